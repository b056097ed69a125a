/*
 * Returns a callback that sets the view model's content-reported state back to false.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal fun getResetContentReportedState(viewModel : HomeworkReportViewModel) = {
    viewModel.contentReportedState.value = false
}
