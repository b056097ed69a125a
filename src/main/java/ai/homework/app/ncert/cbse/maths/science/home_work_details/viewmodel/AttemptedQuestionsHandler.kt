/*
 * Applies one network Resource carrying an attempted-question report to HomeworkReportViewModel
 * state. Success clears the loading flag and publishes the question list and totals, error clears
 * loading and shows the error snackbar, and loading raises the flag. When enableExcelReport is
 * true, success only calls showEmailSnackBarDialog and loading leaves the flag alone, so the
 * report fields keep their earlier values.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptQuestionReport
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

internal class AttemptedQuestionsHandler(
    private val enableExcelReport: Boolean,
    private val viewModel: HomeworkReportViewModel
) {

    suspend operator fun invoke(resource: Resource<AttemptQuestionReport>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (!enableExcelReport) {
                    viewModel._isAttemptedQuestionLoading.value = false
                    // Missing data falls back to an empty list and zero totals, so observers never
                    // receive null.
                    viewModel._attemptQuestionReport.value = resource.data?.questionAttempts ?: emptyList()
                    viewModel._totalQuestion.value = resource.data?.totalQuestion ?: 0
                    viewModel._totalSubmissions.value = resource.data?.totalSubmission ?: 0
                } else {
                    viewModel.showEmailSnackBarDialog()
                }
            }

            Status.ERROR -> {
                viewModel._isAttemptedQuestionLoading.value = false
                viewModel.showErrorSnackBarDialog()
            }

            Status.LOADING -> {
                if (!enableExcelReport) {
                    viewModel._isAttemptedQuestionLoading.value = true
                }
            }

            else -> {}
        }
    }
}
