/*
 * Stacks an optional divider, a bold title and the caller's content in a full-width column. The
 * column has 24 dp side padding and 32 dp top padding but no bottom padding, so the caller decides
 * the space after the content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A bold section title over the caller's content, laid out like InteractiveBookAbout; a divider above when asked. */
@Composable
fun InteractiveTextLayout(
    title: String,
    showDivider: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 32.dp, end = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When showDivider is false, the divider and its 16 dp spacer are both skipped, so the
        // title sits directly under the 32 dp top padding.
        if (showDivider) {
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
        }
        Text(text = title, lineHeight = 19.2.sp, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(6.dp))
        // The content is start-aligned, 6 dp below the title.
        content()
    }
}
