/*
 * Returns a no-argument callback that hides the download bottom sheet by passing false to the view
 * model.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal fun getCloseDownloadBottomSheet(viewModel : HomeworkReportViewModel) = {
    viewModel.toggleDownloadBottomSheet(false)
}
