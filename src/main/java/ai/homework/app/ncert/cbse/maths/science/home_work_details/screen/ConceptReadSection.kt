/*
 * Renders the concept-read leaderboard as a report card. The body is either a two-column table or
 * an empty-state message, chosen from the current ConceptRead state. The download buttons only
 * signal intent. The image button raises isConceptReadDownloadClicked for
 * launchConceptReadDownloadIfClicked to pick up. The Excel button records concept_read as the
 * requested report type and opens the Excel bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Reads conceptRead, the completion flag and the Excel-by-email flag through their .value
 * properties, so the card recomposes whenever any of these states change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConceptReadSection(
    isConceptReadDownloadCompleted: MutableState<Boolean>,
    viewModel: HomeworkReportViewModel,
    isConceptReadDownloadClicked: MutableState<Boolean>,
    conceptRead: State<ConceptRead?>,
    allowExcelReportsViaEmail: State<Boolean>
) {
    // The table and showDownloadButton both need a non-empty conceptReadList, so a null or empty list shows
    // only the empty message and no image.
    ReportCards(
        title = "Student\u2019s leaderboard on reading the concept explanation",
        subtitle = "",
        content = {
            if (conceptRead.value?.conceptReadList != null && conceptRead.value?.conceptReadList?.isEmpty() == false) {
                // The second header embeds totalConcepts by string interpolation; with a total of
                // 12 its second line reads (Out of 12), and a null total is printed as the text
                // null.
                val headers =
                    listOf(
                        "Name",
                        "Read concept explantion\n(Out of ${conceptRead.value?.totalConcepts})"
                    )
                val contents = conceptRead.value?.conceptReadList ?: ArrayList()
                // The table spans the card width with 16dp side padding, matching the empty
                // message in the else branch.
                ReportContentTable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    data = contents,
                    headers = headers,
                    textWeight = 0.28f
                )
            } else {
                // Shown for a null ConceptRead as well as for a null or empty list, since the safe
                // calls in the condition make it false in each of these cases.
                EmptyReport(message = "No students in the list", modifier = Modifier.padding(horizontal = 16.dp))
            }
        },
        onImageDownloadClicked = {
            viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName("concept_read"))
            isConceptReadDownloadClicked.value = true
        },
        onExcelDownloadClicked = {viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName("concept_read")); viewModel.excelReportRequestType = "concept_read";viewModel.toggleExcelBottomSheet(true)},
        modifier = Modifier.fillMaxWidth(),
        isDownloadingCompleted = isConceptReadDownloadCompleted.value,
        false,
        showDownloadButton = conceptRead.value != null && conceptRead.value?.conceptReadList?.isNotEmpty()==true,
        allowExcelReportsViaEmail = allowExcelReportsViaEmail.value
    )
}
