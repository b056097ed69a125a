/*
 * Holds four fixed composable blocks for the homework screens. The first stacks a 12 dp gap, a
 * note card about late submissions and a 6 dp gap. The second renders that block inside
 * AppandroidTheme. The third shows a screen saying submissions are not supported for interactive
 * quizzes, and the fourth wraps it in the theme the same way.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.NoteCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightYellow100
import ai.homework.app.ncert.cbse.maths.science.home_work_details.screen.NotSupportedScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ComposableSingletonsHomeworkFragment {
    /**
     * The Column uses top arrangement and start alignment, so the card sits left-aligned between
     * the two spacers.
     */
    val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(12.dp))

            // The message says that an asterisk beside a student's name marks a submission made
            // after the deadline.
            NoteCard(
                message = "You are accepting late submissions in this assignment.\nStudents with * against their name have submitted post deadline",
                textColor = eggplant,
                backgroundColor = lightYellow100
            )

            Spacer(modifier = Modifier.height(6.dp))
        }

    }
    /**
     * Calls lambda_1 only when composed, so this lambda adds nothing but the theme around it.
     */
    val lambda_2: @Composable () -> Unit = 
        { AppandroidTheme { lambda_1() } }
    /**
     * painterResource may only be called during composition, which is why the mipmap image is
     * resolved inside this lambda.
     */
    val lambda_3: @Composable () -> Unit = {
        NotSupportedScreen(
            title = "Submissions are not supported",
            description = "For interactive quizzes, coming soon...",
            imageResId = painterResource(id = R.mipmap.ic_submission_not_supported),
            imageSize = 120.dp,
            horizontalPadding = 24.dp
        )
    }
    val lambda_4: @Composable () -> Unit =
        { AppandroidTheme { lambda_3() } }
}
