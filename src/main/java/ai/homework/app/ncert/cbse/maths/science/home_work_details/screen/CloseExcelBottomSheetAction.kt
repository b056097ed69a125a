/*
 * Callable action that closes the Excel bottom sheet by telling the view model to set it hidden.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

class CloseExcelBottomSheetAction(
    private val viewModel: HomeworkReportViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleExcelBottomSheet(false)
    }
}
