/*
 * Lays out a bold title above a smaller body paragraph in a full-width, left-aligned column.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun InteractiveBookAbout(
    title: String,
    about: String,
    modifier: Modifier = Modifier
) {
    // The column has 24 dp of padding on each side and 32 dp on top, with none at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 32.dp, end = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            lineHeight = 19.2.sp,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(6.dp))

        // This line height is 1.5 times the 14 sp font size (14 × 1.5 = 21), so the body text is
        // spaced more loosely than the title.
        Text(
            text = about,
            lineHeight = 21.sp,
            fontSize = 14.sp
        )
    }
}
