/*
 * Renders the report card for questions most of the class answered correctly, as a callable item
 * that a lazy list can invoke with its item scope. It hands the easy-question state and view model
 * to ReportCardsContent and reads the email-export flag from state.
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
 * Holding State objects rather than plain values lets invoke read them during composition, so
 * changes to them recompose the card.
 */
internal class ReportCardsItem(
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel,
    private val allowExcelReportsViaEmailDelegate: State<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ReportCards(
            title = "Where most of my class * is doing well?*",
            subtitle = "(More than 50% of class got these right)",
            content = { ReportCardsContent(easyAbove50Delegate, viewModel)(this) },
            onImageDownloadClicked = EasyQuestionsImageDownloadNoOp,
            onExcelDownloadClicked = EasyQuestionsExcelDownloadNoOp,
            showDownloadButton = false,
            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate.value
        )
    }
}
