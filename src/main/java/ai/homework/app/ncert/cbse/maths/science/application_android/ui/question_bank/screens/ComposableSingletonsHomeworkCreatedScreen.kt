/*
 * Keeps one composable lambda that draws a HomeworkInfoCard padded 10 dp on every side, with fixed
 * dates, times and name, 15 attempts, includeCalculatedScores set to true and card type quiz.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The object creates the lambda once, so all references reuse the same instance.
 */
object `ComposableSingletons$HomeworkCreatedScreenKt` {

    /**
     * Lambda-1: sample homework info card (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_1: @Composable () -> Unit = {
        HomeworkInfoCard(
            modifier = Modifier.padding(all = 10.dp),
            startDate = "23, Jan 2002",
            dueDate = "24, Jan 2002",
            name = "Homework Name Here...",
            attempts = 15,
            startTime = "12:23 AM",
            endTime = "12:23 PM",
            includeCalculatedScores = true,
            cardType = "quiz",
        )
    }
}
