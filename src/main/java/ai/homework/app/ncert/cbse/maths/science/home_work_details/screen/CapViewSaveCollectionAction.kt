/*
 * Handles the image-download click on the improvement card: saves the collection, logs the click,
 * then raises the shared download-clicked flag.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.runtime.MutableState

internal class CapViewSaveCollectionAction(
    private val viewModel: HomeworkReportViewModel,
    private val improvementBoard: ImprovementBoard,
    private val isImprovementCollectionDownloadClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveCollection(improvementBoard.improvementCollectionData)
        viewModel.trackReportCardDownloadClicked(
            viewModel.getReportCardName("improvement_collection")
        )
        // ImprovementCaptureItem keys a LaunchedEffect on this flag, so changing it starts the
        // download launcher for the captured card.
        isImprovementCollectionDownloadClicked.value = true
    }
}
