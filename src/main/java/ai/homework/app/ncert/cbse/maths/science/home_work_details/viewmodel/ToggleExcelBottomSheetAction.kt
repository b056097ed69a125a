package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import kotlinx.coroutines.delay

internal class ToggleExcelBottomSheetAction(
    private val visible: Boolean,
    private val viewModel: HomeworkReportViewModel
) {

    suspend operator fun invoke() {

        when (visible) {
            // Tracking fires on every call, even when the visibility does not change.
            true -> viewModel.trackEmailBottomSheetOpened(viewModel.getReportCardName(viewModel.excelReportRequestType))
            false -> viewModel.trackEmailBottomSheetClosed(viewModel.getReportCardName(viewModel.excelReportRequestType))
        }

        // if we have to show the excel bottom sheet and download bottom
        // sheet is visible then hide it
        if (visible && viewModel._showDownloadBottomSheetState.value) {
            // Passing false keeps the nested toggle from calling back here, and it also clears the
            // download queue.
            viewModel.toggleDownloadBottomSheet(!visible)
            // Wait for the download bottom sheet to close
            delay(200L)
        }
        viewModel._showExcelBottomSheetState.value = visible
    }
}
