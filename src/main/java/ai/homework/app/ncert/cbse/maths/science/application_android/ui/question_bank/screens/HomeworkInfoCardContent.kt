package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HomeworkInfoCardContent(private val questionBankViewModel: QuestionBankViewModel, private val modifier: Modifier) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Runs the body unless the change bits report no change and the composer allows skipping.
        if (value and 0x0b != 2 || !composer.skipping) {
            // Read the start date, due date, title etc. from the view model
            val startDate = this.questionBankViewModel.selectedStartDateDisplayValue
            val dueDate = this.questionBankViewModel.selectedDueDateDisplayValue
            val title = this.questionBankViewModel.homeworkTitleState.value as String
            // A missing duration shows as 0 and a missing start time as an empty string.
            val duration = this.questionBankViewModel.quizDuration ?: 0
            val startTime = this.questionBankViewModel.startTimeString ?: ""
            val dueTime = this.questionBankViewModel.dueTimeString
             val partialSubmission = this.questionBankViewModel.partialSubmission
            // Interactive quiz flows pass the flow type itself; every other flow passes the
            // homework type instead.
            val flowType = if ((QuestionBankConstants.isInteractiveQuizFlow(this.questionBankViewModel.flowType))) {
                this.questionBankViewModel.flowType
            } else {
                this.questionBankViewModel.homeworkType
            }
            HomeworkInfoCard(
                dueTime = dueTime,
                partialSubmission = partialSubmission,
                flowType = flowType,
                modifier = this.modifier.fillMaxWidth().aspectRatio(1.714f),
                selectedStartDateDisplayValue = startDate,
                selectedDueDateDisplayValue = dueDate,
                homeworkTitle = title,
                quizDuration = duration,
                startTime = startTime,
                composer = composer,
                changed = 0,
                changed1 = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
