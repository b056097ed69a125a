/*
 * Renders a one-line score summary in a start-aligned, vertically centered row: an optional trophy
 * icon, the trophy count text, then a marks label.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A gold (perfect score) or silver trophy with the trophy count, then the marks when given. */
@Composable
fun TrophyDisplay(
    modifier: Modifier = Modifier,
    trophies: String,
    marks: String = "",
    isPerfectScore: Boolean = false,
    showTrophy: Boolean
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // showTrophy false hides only the icon. The trophies text still shows, so a count of "3"
        // appears without an image.
        if (showTrophy) {
            // isPerfectScore only picks the drawable. A null contentDescription marks the image as
            // decorative for accessibility services.
            Image(
                painter = painterResource(if (isPerfectScore) R.drawable.gold_trophy else R.drawable.silver_trophy),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(20.dp)
            )
        }
        Text(text = trophies, color = darkGrey, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Blank marks, including the default "", omit the label. Marks "8/10" renders "Marks:
        // 8/10", 12 dp after the count.
        if (marks.isNotBlank()) {
            Text(text = "Marks: $marks", color = darkGrey, fontSize = 14.sp, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
