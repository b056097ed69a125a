/*
 * Lays out a bold 20 sp title above a 14 sp subtitle, both in darkGrey, and puts an 18 dp star
 * icon to the left of the title when asked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title block of a list of teacher-original content, with an optional star before the title.
 */
@Composable
fun TeacherOriginalTab(
    modifier: Modifier = Modifier,
    mainTitle: String,
    subTitle: String,
    type: TeacherOriginalType,
    isShowStarIcon: Boolean = false,
) {
    Column(modifier = modifier) {
        // Centres the small star vertically against the taller title text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When isShowStarIcon is false, neither the star nor its 8 dp spacer is composed, so
            // the title starts flush with the column's left edge.
            if (isShowStarIcon) {
                // The enum constant's name, for example EXPLORE_TEACHER, becomes the star's
                // content description.
                Image(painter = painterResource(R.drawable.ic_star_dark), contentDescription = type.name, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = mainTitle, color = darkGrey, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Text(text = subTitle, color = darkGrey, fontSize = 14.sp)
    }
}
