/*
 * Adapts the view model's content-report call into a plain (String) -> Unit callback, forwarding
 * each question id unchanged to addContentReport.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal class AddContentReportAction(
    private val viewModel: HomeworkReportViewModel,
) : (String) -> Unit {
    override fun invoke(questionId: String) {
        viewModel.addContentReport(questionId)
    }
}
