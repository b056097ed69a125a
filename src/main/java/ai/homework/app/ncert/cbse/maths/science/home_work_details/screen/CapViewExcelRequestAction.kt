/*
 * Handles the Excel request on the improvement card: saves the collection, logs the click under
 * the improvement_collection card name, then opens the Excel sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

internal class CapViewExcelRequestAction(
    private val viewModel: HomeworkReportViewModel,
    private val improvementBoard: ImprovementBoard,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveCollection(improvementBoard.improvementCollectionData)
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("improvement_collection")
        )
        // The request type is assigned before the sheet is shown, so it is already set when
        // toggleExcelBottomSheet(true) runs.
        viewModel.excelReportRequestType = "improvement_collection"
        viewModel.toggleExcelBottomSheet(true)
    }
}
