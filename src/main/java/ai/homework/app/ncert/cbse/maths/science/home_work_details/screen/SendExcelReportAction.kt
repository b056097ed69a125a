/*
 * Returns the Send action for the Excel report email sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The click is tracked before the loading check, so taps made during an in-flight request are
 * still logged. A request starts only when nothing is loading and the stored email passes
 * validation. An invalid email sets the error flag, and this code never clears it.
 */
internal fun getOnSendReport(
    viewModel : HomeworkReportViewModel,
    excelReportRequestLoading: State<Boolean>,
    excelReportShowError: MutableState<Boolean>
) = {
    viewModel.trackEmailBottomSheetSendReportClicked(viewModel.getReportCardName(viewModel.excelReportRequestType),viewModel.emailId.value)

    if(!excelReportRequestLoading.value){
        if(viewModel.isValidEmail(viewModel.emailId.value)){
            viewModel.handleExcelReportRequest()
        }else{
            excelReportShowError.value = true
        }
    }
}
