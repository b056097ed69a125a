/*
 * Routes one Resource<LeaderBoard> into HomeworkReportViewModel. On success it clears the loading
 * flag and publishes the below100, below30 and above80 lists. On error it clears loading and shows
 * the error snackbar, and on loading it raises the flag. With enableReport true, success only
 * shows the email snackbar and loading leaves the flag untouched.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.LeaderBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

internal class LeaderboardReportHandler(
    private val enableReport: Boolean,
    private val viewModel: HomeworkReportViewModel
) {

    suspend operator fun invoke(resource: Resource<LeaderBoard>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (!enableReport) {
                    viewModel._isLeaderBoardReportLoading.value = false
                    // A null payload or null list becomes an empty list.
                    viewModel._below100.value = resource.data?.below100 ?: emptyList()
                    viewModel._below30.value = resource.data?.below30 ?: emptyList()
                    viewModel._above80.value = resource.data?.above80 ?: emptyList()
                } else {
                    viewModel.showEmailSnackBarDialog()
                }
            }

            // Error clears the flag even when enableReport is true, where loading never raised it.
            Status.ERROR -> {
                viewModel._isLeaderBoardReportLoading.value = false
                viewModel.showErrorSnackBarDialog()
            }

            Status.LOADING -> {
                if (!enableReport) {
                    viewModel._isLeaderBoardReportLoading.value = true
                }
            }

            else -> {}
        }
    }

}
