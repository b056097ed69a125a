/*
 * Shows the title of one homework type option as a single bold 16 sp line in dark grey.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class FirstHomeworkCreateOptionTitle (
    val hwType: HomeworkTypeConfig
) {

    @Composable
    operator fun invoke() {
        // With maxLines set to 1, longer titles are cut to one line, and the 16 dp side and 24 dp
        // top and bottom padding set the option's spacing around the text.
        Text(
            text = hwType .title,

            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            color = darkGrey,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp,
            maxLines = 1
        )
    }
}
