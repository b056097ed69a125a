/*
 * Click handler for the solved-example Excel option: after logging the click, it records the
 * request type on the view model and then opens the Excel bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal class SolvedExampleExcelClick(
    private val viewModel: HomeworkReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("solved_example_read")
        )
        viewModel.excelReportRequestType = "solved_example_read"
        viewModel.toggleExcelBottomSheet(true)
    }
}
