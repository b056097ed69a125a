/*
 * Builds the click callback for the learning-time email option, which uses the Excel sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

/**
 * The request type is stored before the Excel sheet is opened, and the click is tracked the same
 * way as a download.
 */
fun learningTimeEmailClick(
        viewModel: HomeworkReportViewModel,
    ): () -> Unit =
    {
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("learning_time")
        )
        viewModel.excelReportRequestType = "learning_time"
        viewModel.toggleExcelBottomSheet(true)
    }
