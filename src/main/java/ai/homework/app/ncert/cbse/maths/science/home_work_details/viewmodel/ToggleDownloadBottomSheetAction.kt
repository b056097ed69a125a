package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import kotlinx.coroutines.delay

internal class ToggleDownloadBottomSheetAction(
    private val visible: Boolean,
    private val viewModel: HomeworkReportViewModel
) {

    suspend operator fun invoke() {
        // if we have to show the bottom sheet and excel bottom shhet is
        // visible then hide it
        if (visible && viewModel._showExcelBottomSheetState.value) {
            // Passing false skips this branch in the nested toggle, so the two actions never call
            // back into each other.
            viewModel.toggleExcelBottomSheet(!visible)
            // Wait for the excel bottom sheet to close
            delay(400L)
        }
        viewModel._showDownloadBottomSheetState.value = visible
        if (!visible) {
            // Hiding the sheet also clears any queued downloads.
            viewModel.removeAllDownloadsFromQueue()
        }
    }
}
