/*
 * Click handler for the solved-example PNG button: it logs the click under the report card's name,
 * then sets the shared flag that the download launcher checks.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.runtime.MutableState

internal class SolvedExampleDownloadClick(
    private val viewModel: HomeworkReportViewModel,
    private val isSolvedExampleReadDownloadClicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("solved_example_read")
        )
        isSolvedExampleReadDownloadClicked.value = true
    }
}
