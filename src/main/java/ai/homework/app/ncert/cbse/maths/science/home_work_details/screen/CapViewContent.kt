/*
 * Composes the improvement-in-concept report card from an ImprovementBoard by building its title,
 * subtitle, chart body and two click actions, then handing them all to ReportCards. The title gets
 * two spaces before the first asterisk: a collection titled Fractions gives "Improvement in
 * concept  * Fractions*", and a null title puts the text null there through the string template.
 * The image-download action raises the shared download-clicked flag, which ImprovementCaptureItem
 * watches to start the download. The Excel action opens the view model's Excel bottom sheet
 * instead. Both state flags are read through .value during composition, so a change to either
 * recomposes the card.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

internal class CapViewContent(
    private val improvementBoard: ImprovementBoard,
    private val isImprovementCollectionDownloadCompleted: MutableState<Boolean>,
    private val allowExcelReportsViaEmail: State<Boolean>,
    private val viewModel: HomeworkReportViewModel,
    private val isImprovementCollectionDownloadClicked: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        val downloadCompleted = isImprovementCollectionDownloadCompleted.value
        // The '*' placeholder is replaced by the collection title, wrapped in asterisks
        val title = "Improvement in concept *".replace(
            "*",
            " * ${improvementBoard.improvementCollectionData?.title}*"
        )
        val contentDescription = "(How much student improved by replaying the quiz set on this concept)"
        // Serves as the card's content slot, rendering ImprovementStudentsContent for this board
        // as the card body.
        val chartBitmap: @Composable ColumnScope.() -> Unit = { ImprovementStudentsContent(improvementBoard) }
        val onDownloadClicked = CapViewSaveCollectionAction(
            viewModel,
            improvementBoard,
            isImprovementCollectionDownloadClicked
        )
        val onExcelRequested = CapViewExcelRequestAction(viewModel, improvementBoard)
        // Precondition: students must be non-null, since !! throws a NullPointerException
        // otherwise; an empty list hides the download button.
        val hasStudents = improvementBoard.students!!.isNotEmpty()
        ReportCards(
            title,
            contentDescription,
            chartBitmap,
            onDownloadClicked,
            onExcelRequested,
            modifier,
            downloadCompleted,
            showDownloadButton = hasStudents,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value
        )
    }
}
