/*
 * Returns a callback that saves an email id and shows an error when the stored id is empty.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.runtime.MutableState

/**
 * The error reads emailId back from the view model rather than from the argument, so it reflects
 * whatever saveEmailId stored.
 */
private fun getSaveEmailIdAction(
    viewModel : HomeworkReportViewModel,
    excelReportShowError : MutableState<Boolean>
) = { id : String ->
    viewModel.saveEmailId(id)
    excelReportShowError.value = viewModel.emailId.value.isEmpty()
}
