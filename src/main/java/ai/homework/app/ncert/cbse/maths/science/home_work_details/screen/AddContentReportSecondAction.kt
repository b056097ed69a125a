/*
 * Same adapter shape as AddContentReportAction: a (String) -> Unit whose every call forwards the
 * question id to the view model's addContentReport.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal class AddContentReportSecondAction(
    private val viewModel: HomeworkReportViewModel,
) : (String) -> Unit {
    override fun invoke(questionId: String) {
        viewModel.addContentReport(questionId)
    }
}
