/*
 * Renders the difficult-questions report card for questions that more than half the class got
 * wrong. DifficultQuestionsContent is passed as the card body, and fixed handler objects are
 * passed for the image and Excel downloads.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Holds the State objects it receives and hands the list on without reading it, so the card itself
 * does not read the list.
 */
internal class DifficultQuestionsCard(
    private val difficult50: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel,
    private val allowExcelReportsViaEmail: State<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The Excel-by-email setting is read through .value during composition, so toggling it
     * recomposes the card, while the list state is read only inside the content body.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // showDownloadButton is always false here, while CapViewContent derives it from the board's
        // student list. The joined title reads "Where most of the class * is getting stuck?*".
        ReportCards(
            title = "Where most of the class * is getting " +
                "stuck?*",
            subtitle = "(More than 50% of class didn\u2019t get these right)",
            content = { DifficultQuestionsContent(difficult50, viewModel)(this) },
            onImageDownloadClicked = DifficultQuestionsImageDownloadNoOp,
            onExcelDownloadClicked = DifficultQuestionsExcelDownloadNoOp,
            showDownloadButton = false,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value
        )
    }
}
