package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the homework report list. It implements Function1 so an instance can be passed directly
 * as LazyColumn content. Items are added in the order they appear here, and that is the on-screen
 * order.
 */
class LazyColumnItemsBuilder(
    private val viewModel: HomeworkReportViewModel,
    private val isInteractive: Boolean,
    private val isWorksheetHw: Boolean,
    private val correctQuestionCountDelegate: State<List<AttemptedQuestionInfo>>,
    private val totalSubmissionsDelegate: State<Int>,
    private val correctQuestionDownloadCompletedDelegate: MutableState<Boolean>,
    private val allowExcelReportsViaEmailDelegate: State<Boolean>,
    private val totalQuestionDelegate: State<Int>,
    private val correctQuestionDownloadClickedDelegate: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val regex: Regex,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val allowLateSubmission: Boolean,
    private val isLeaderboardReportDownloadCompletedDelegate: MutableState<Boolean>,
    private val below100Delegate: State<List<List<String>>>,
    private val worksheetTeacherLeaderboardDelegate: State<UIState<WorksheetTeacherLeaderboardResponse>>,
    private val totalCorrectQuestionDelegate: State<Int>,
    private val totalTrophiesDelegate: State<Int>,
    private val leaderboardDownloadClickedDelegate: MutableState<Boolean>,
    private val islearningTimeReportDownloadCompletedDelegate: MutableState<Boolean>,
    private val learningTimeDownloadClickedDelegate: MutableState<Boolean>,
    private val learningTimeDelegate: State<List<List<String>>?>,
    private val isLearningTimeDownloadCompletedDelegate: MutableState<Boolean>,
    private val isLearningTimeDownloadClickedDelegate: MutableState<Boolean>,
    private val conceptReadDelegate: State<ConceptRead?>,
    private val isConceptReadDownloadCompletedDelegate: MutableState<Boolean>,
    private val isConceptReadDownloadClickedDelegate: MutableState<Boolean>,
    private val solvedExampleReadDelegate: State<ConceptRead?>,
    private val isSolvedExampleReadDownloadCompletedDelegate: MutableState<Boolean>,
    private val isSolvedExampleReadDownloadClickedDelegate: MutableState<Boolean>,
    private val improvementBoardDelegate: State<List<ImprovementBoard>?>,
    private val isImprovementCollectionDownloadCompletedDelegate: MutableState<Boolean>,
    private val isImprovementCollectionDownloadClickedDelegate: MutableState<Boolean>,
    private val difficult50Delegate: State<List<DifficultQuestionInfo>?>,
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>?>,
    private val isAbove80DownloadCompletedDelegate: MutableState<Boolean>,
    private val above80Delegate: State<List<List<String>>?>,
    private val above80DownloadClickedDelegate: MutableState<Boolean>,
    private val isBelow30DownloadCompletedDelegate: MutableState<Boolean>,
    private val below30Delegate: State<List<List<String>>?>,
    private val below30DownloadClickedDelegate: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    // Every condition below is checked each time this runs, so which items appear depends on the
    // state values at that moment. The worksheet leaderboard item and the bottom spacer are always
    // added. The other items depend on homework type, questionStat and isInteractive.
    override fun invoke(lazyColumn: LazyListScope) {
        /**
         * Item : Quiz Summary
         */
        if ((viewModel.homeworkType == "quiz" && viewModel.questionStat != null) || isInteractive) {
            // A quiz shows its summary only once questionStat is non-null. Interactive homework
            // shows the summary even while questionStat is still null.
            lazyColumn.item(
                content = {
                    QuizSummaryItem(isInteractive = isInteractive,
                        correctQuestionCountDelegate = correctQuestionCountDelegate,
                        totalSubmissionsDelegate = totalSubmissionsDelegate,
                        correctQuestionDownloadCompletedDelegate = correctQuestionDownloadCompletedDelegate,
                        allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate,
                        totalQuestionDelegate = totalQuestionDelegate,
                        viewModel = viewModel,
                        correctQuestionDownloadClickedDelegate = correctQuestionDownloadClickedDelegate,
                        coroutine = coroutine,
                        regex = regex,
                        context = context,
                        permissionRequestState = permissionRequestState)(this)
                }
            )
        }
        /**
         * Item : Worksheet Leaderboard
         */
        lazyColumn.item(
            content = {
                WorksheetLeaderboardItem(viewModel = viewModel,
                    isInteractive = isInteractive,
                    isWorksheetHw = isWorksheetHw,
                    allowLateSubmission = allowLateSubmission,
                    isLeaderboardReportDownloadCompletedDelegate = isLeaderboardReportDownloadCompletedDelegate,
                    below100Delegate = below100Delegate,
                    worksheetTeacherLeaderboardDelegate = worksheetTeacherLeaderboardDelegate,
                    totalCorrectQuestionDelegate = totalCorrectQuestionDelegate,
                    totalTrophiesDelegate = totalTrophiesDelegate,
                    leaderboardDownloadClickedDelegate = leaderboardDownloadClickedDelegate,
                    coroutine = coroutine,
                    regex = regex,
                    context = context,
                    permissionRequestState = permissionRequestState,
                    allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
            }
        )
        /**
         * Item : Worksheet Learning Time Report
         */
        if (isWorksheetHw) {
            // Added only for worksheet homework. It reuses the worksheet leaderboard state rather
            // than learningTimeDelegate.
            lazyColumn.item(
                content = {
                    WorksheetLearningTimeItem(allowLateSubmission = allowLateSubmission,
                        islearningTimeReportDownloadCompletedDelegate = islearningTimeReportDownloadCompletedDelegate,
                        isInteractive = isInteractive,
                        viewModel = viewModel,
                        learningTimeDownloadClickedDelegate = learningTimeDownloadClickedDelegate,
                        coroutine = coroutine,
                        regex = regex,
                        context = context,
                        permissionRequestState = permissionRequestState,
                        worksheetTeacherLeaderboardDelegate = worksheetTeacherLeaderboardDelegate,
                        allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                }
            )
        }

        // The reports in this block appear only for interactive homework. Each one is also skipped
        // while its data delegate is null.
        if (isInteractive) {
            /**
             * Item : Learning Time Report
             */
            if (learningTimeDelegate.value != null) {
                // Only a null value hides this item. An empty list still adds it.
                lazyColumn.item(
                    content = {
                        LearningTimeItem(isLearningTimeDownloadCompletedDelegate = isLearningTimeDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isLearningTimeDownloadClickedDelegate = isLearningTimeDownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            learningTimeDelegate = learningTimeDelegate,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Concept Read Report
             */
            if (conceptReadDelegate.value != null && !QuestionBankConstants.isRapidQuiz(
                    viewModel.homeworkType)
            ) {
                // Rapid quizzes never show this report, even when concept-read data is present.
                lazyColumn.item(
                    content = {
                        ConceptReadItem(
                            isConceptReadDownloadCompletedDelegate = isConceptReadDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isConceptReadDownloadClickedDelegate = isConceptReadDownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            conceptReadDelegate = conceptReadDelegate,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Solved Example Read Report
             */
            if (solvedExampleReadDelegate.value != null && !QuestionBankConstants.isRapidQuiz(
                    viewModel.homeworkType)
            ) {
                // Follows the same rule as the concept-read report: it needs non-null data and a
                // homework type that is not a rapid quiz.
                lazyColumn.item(
                    content = {
                        SolvedExampleReadItem(isSolvedExampleReadDownloadCompletedDelegate = isSolvedExampleReadDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isSolvedExampleReadDownloadClickedDelegate = isSolvedExampleReadDownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            solvedExampleReadDelegate = solvedExampleReadDelegate,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Improvement Collection Report
             */
            if (improvementBoardDelegate.value != null && improvementBoardDelegate.value!!
                    .isNotEmpty()
            ) {
                // Adds one list item per board entry that has improvementCollectionData. For
                // example, 3 entries with one null give 2 items. All of these items share the same
                // download clicked and completed states.
                for(item in improvementBoardDelegate.value!!){
                    item.improvementCollectionData?.let {
                        lazyColumn.item(
                            content = {
                                ImprovementCollectionItem(improvementBoard = item,
                                    isImprovementCollectionDownloadCompletedDelegate = isImprovementCollectionDownloadCompletedDelegate,
                                    allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate,
                                    viewModel = viewModel,
                                    isImprovementCollectionDownloadClickedDelegate = isImprovementCollectionDownloadClickedDelegate,
                                    coroutine = coroutine,
                                    regex = regex,
                                    context = context,
                                    permissionRequestState = permissionRequestState)(this)
                            }
                        )
                    }
                }

            }
        }
        /**
         * Item : Difficult Questions Report
         */
        if (viewModel.homeworkType == "quiz" || isInteractive) {
            // The outer check already passes for interactive homework. This inner check stops a
            // quiz without questionStat from showing anything. For example, homeworkType "quiz"
            // with questionStat null and isInteractive false adds none of the four reports.
            if (viewModel.questionStat != null || isInteractive) {
                lazyColumn.item(
                    content = {
                        Difficult50Item(difficult50Delegate = difficult50Delegate,
                            viewModel = viewModel,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Easy above 50 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                lazyColumn.item(
                    content = {
                        EasyAbove50Item(easyAbove50Delegate = easyAbove50Delegate,
                            viewModel = viewModel,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Above80 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                // Above80 and Below30 take the download states and permission state, so they can
                // export. Difficult50 and EasyAbove50 get only the email setting.
                lazyColumn.item(
                    content = {
                        Above80Item(viewModel = viewModel,
                            isAbove80DownloadCompletedDelegate = isAbove80DownloadCompletedDelegate,
                            above80Delegate = above80Delegate,
                            above80DownloadClickedDelegate = above80DownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Below30 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                lazyColumn.item(
                    content = {
                        Below30Item(viewModel = viewModel,
                            isBelow30DownloadCompletedDelegate = isBelow30DownloadCompletedDelegate,
                            below30Delegate = below30Delegate,
                            below30DownloadClickedDelegate = below30DownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
        }
        /**
         * Item : Empty Space
         */
        lazyColumn.item(
            content = { Spacer(modifier = Modifier.height(100.dp)) }
        )
    }
}
