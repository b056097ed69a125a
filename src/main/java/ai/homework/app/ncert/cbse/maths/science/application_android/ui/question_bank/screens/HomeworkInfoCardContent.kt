/*
 * Renders HomeworkInfoCard from the view model's selected dates, times, title, quiz duration,
 * partial-submission setting and homework type. It reads these values each time it composes, so
 * the card shows whatever the view model holds at that moment.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HomeworkInfoCardContent(private val questionBankViewModel: QuestionBankViewModel, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        // Interactive quiz flows pass the flow type itself; every other flow passes the homework
        // type instead. A missing duration shows as 0 and a missing start time as an empty string.
        val homeworkType = if (QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType)) {
            questionBankViewModel.flowType
        } else {
            questionBankViewModel.homeworkType
        }
        // The card fills the available width and keeps a 1.714 width-to-height ratio, so a card
        // 350 dp wide is about 204 dp tall. The end time is passed as it is, with no empty-string
        // default like the one the start time gets.
        HomeworkInfoCard(
            modifier = modifier.fillMaxWidth().aspectRatio(1.714f),
            startDate = questionBankViewModel.selectedStartDateDisplayValue,
            endDate = questionBankViewModel.selectedDueDateDisplayValue,
            homeworkName = questionBankViewModel.homeworkTitleState.value,
            duration = questionBankViewModel.quizDuration ?: 0,
            startTime = questionBankViewModel.startTimeString ?: "",
            endTime = questionBankViewModel.dueTimeString,
            partialSubmission = questionBankViewModel.partialSubmission,
            homeworkType = homeworkType
        )
    }
}
