/*
 * Click handler for the correct-question card's image button. It logs the click, then raises the
 * shared flag that CorrectQuestionItem's LaunchedEffect watches to start the capture and save.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.runtime.MutableState

class CapViewDownloadAction(
    val viewModel: HomeworkReportViewModel,
    val correctQuestionDownloadClicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.trackReportCardDownloadClicked(
            reportCardName = viewModel.getReportCardName("attempt_count")
        )
        correctQuestionDownloadClicked.value = true

    }
}
