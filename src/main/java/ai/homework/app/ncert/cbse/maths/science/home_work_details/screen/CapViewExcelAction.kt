/*
 * Click handler for the Excel button. It logs the click, records attempt_count as the Excel
 * request type on the view model, then opens the Excel bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

class CapViewExcelAction(
    val viewModel: HomeworkReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackReportCardDownloadClicked(
            reportCardName = viewModel.getReportCardName("attempt_count")
        )
        viewModel.excelReportRequestType = "attempt_count"
        viewModel.toggleExcelBottomSheet(true)
    }
}
