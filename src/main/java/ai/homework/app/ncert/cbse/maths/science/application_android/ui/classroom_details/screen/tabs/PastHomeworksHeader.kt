/*
 * Draws the "Past Homeworks" title bar as a single lazy-list item: a full-width box with rounded
 * top corners in a background color supplied by the caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PastHomeworksHeader(
    private val inActiveListBackgroundColor: Color,
) {
    @Composable
    operator fun invoke(headerScope: LazyItemScope) {
        // Clipping comes before background, so the color follows the rounded top corners while the
        // bottom corners stay square. The 20 dp vertical padding comes after background, so it
        // sits inside the colored area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(inActiveListBackgroundColor)
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 10 dp start inset is set on the text itself, since the box has only vertical
            // padding.
            Text(
                text = "Past Homeworks",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = darkGrey.copy(alpha = 0.5f),
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}
