package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda

import kotlin.jvm.functions.Function3

/**
 * List item showing the questions more than half of the class answered correctly. The email flag
 * comes from allowExcelReportsViaEmailDelegate.
 */
internal class ReportCardsItem(
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel,
    private val allowExcelReportsViaEmailDelegate: State<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Recompose unless the inputs are unchanged and the composer allows skipping
        if (changed and 81 xor 16 != 0 || !composer.skipping) {
            ReportCards(
                headerText = "Where most of my class * is doing well?*",
                subtitle = "(More than 50% of class got these right)",
                bottomContent = composableLambda(
                    composer,
                    -819984919,
                    true,
                    ReportCardsContent(easyAbove50Delegate, viewModel)
                ),
                onHelpClick = ReportCardsNoOpFirst,
                onShareClick = ReportCardsNoOpSecond,
                modifier = null,
                isReportCardDisable = false,
                isEmailReportCardDisable = false,
                isOptionTypeExcelReport = false,
                isAllowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate.value,
                composer = composer,
                changed = 100663734,
                224
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
