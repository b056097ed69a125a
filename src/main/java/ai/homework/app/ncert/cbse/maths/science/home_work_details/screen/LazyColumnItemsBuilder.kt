/*
 * Builds the ordered list of report cards for the homework report screen inside a lazy column. An
 * instance is created with the view model, screen flags and many Compose state holders, then used
 * as the content lambda, and each call appends items to the given LazyListScope. The flags and the
 * view model's homework type and question stats decide which cards are added. The state holders
 * are handed through to the card classes unread, along with a shared coroutine scope, regex,
 * context and permission-request state. Download progress is tracked by clicked and completed
 * MutableState pairs that the cards receive.
 */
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
 * Fields ending in Delegate are State or MutableState holders kept as holders rather than values,
 * so a card reads the current value when it composes and can write back to the MutableState
 * download flags; isInteractive, isWorksheetHw and allowLateSubmission are plain Booleans fixed at
 * construction.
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
    private val learningTimeDelegate: State<List<List<String>>>,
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
    private val difficult50Delegate: State<List<DifficultQuestionInfo>>,
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>>,
    private val isAbove80DownloadCompletedDelegate: MutableState<Boolean>,
    private val above80Delegate: State<List<List<String>>>,
    private val above80DownloadClickedDelegate: MutableState<Boolean>,
    private val isBelow30DownloadCompletedDelegate: MutableState<Boolean>,
    private val below30Delegate: State<List<List<String>>>,
    private val below30DownloadClickedDelegate: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    // Appends cards in a fixed order: quiz summary, worksheet leaderboard, worksheet learning
    // time, the interactive-only reports, the four question-difficulty reports, then a 100dp
    // spacer. The leaderboard card and the spacer are added unconditionally, so every call adds at
    // least two items. No item gets a key, so items are tracked by position, and a card that
    // appears or disappears shifts every card after it. Every condition reads the view model and
    // state values at the moment this runs.
    override fun invoke(lazyColumn: LazyListScope) {
        /**
         * Item : Quiz Summary
         */
        if ((viewModel.homeworkType == "quiz" && viewModel.questionStat != null) || isInteractive) {
            // The CorrectQuestionItem instance is called with this, the LazyItemScope, so it
            // composes inside the item.
            lazyColumn.item(
                content = {
                    CorrectQuestionItem(isInteractive = isInteractive,
                        correctQuestionCount = correctQuestionCountDelegate,
                        totalSubmissions = totalSubmissionsDelegate,
                        correctQuestionDownloadCompleted = correctQuestionDownloadCompletedDelegate,
                        allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate,
                        totalQuestion = totalQuestionDelegate,
                        viewModel = viewModel,
                        correctQuestionDownloadClicked = correctQuestionDownloadClickedDelegate,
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
                CaptureReportItem(viewModel = viewModel,
                    isInteractive = isInteractive,
                    isWorksheetHw = isWorksheetHw,
                    allowLateSubmission = allowLateSubmission,
                    isLeaderboardReportDownloadCompleted = isLeaderboardReportDownloadCompletedDelegate,
                    below100 = below100Delegate,
                    worksheetTeacherLeaderboard = worksheetTeacherLeaderboardDelegate,
                    totalCorrectQuestion = totalCorrectQuestionDelegate,
                    totalTrophies = totalTrophiesDelegate,
                    leaderboardDownloadClicked = leaderboardDownloadClickedDelegate,
                    coroutine = coroutine,
                    regex = regex,
                    context = context,
                    permissionRequestState = permissionRequestState,
                    allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)(this)
            }
        )
        /**
         * Item : Worksheet Learning Time Report
         */
        if (isWorksheetHw) {
            // Worksheet homework gets an extra learning-time card with its own flag pair
            // (islearningTimeReportDownloadCompletedDelegate,
            // learningTimeDownloadClickedDelegate), separate from the interactive learning-time
            // card below; it shares the teacher leaderboard state with the leaderboard card.
            lazyColumn.item(
                content = {
                    learningTimeReportItem(allowLateSubmission = allowLateSubmission,
                        isLearningTimeDownloadCompleted = islearningTimeReportDownloadCompletedDelegate,
                        isInteractive = isInteractive,
                        viewModel = viewModel,
                        isLearningTimeDownloadClicked = learningTimeDownloadClickedDelegate,
                        coroutineScope = coroutine,
                        regex = regex,
                        context = context,
                        permissionRequestState = permissionRequestState,
                        worksheetTeacherLeaderboard = worksheetTeacherLeaderboardDelegate,
                        allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)(this)
                }
            )
        }

        // The learning-time, concept-read, solved-example and improvement cards are all limited to
        // interactive homework; non-interactive homework skips this whole block.
        if (isInteractive) {
            /**
             * Item : Learning Time Report
             */
            if (learningTimeDelegate.value != null) {
                // Uses the isLearningTime flag pair, distinct from the pair given to the worksheet
                // learning-time card, so the two learning-time cards track download progress
                // independently.
                lazyColumn.item(
                    content = {
                        LearningTimeReportItem(isLearningTimeDownloadCompleted = isLearningTimeDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isLearningTimeDownloadClicked = isLearningTimeDownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            learningTime = learningTimeDelegate,
                            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)
                    }
                )
            }
            /**
             * Item : Concept Read Report
             */
            if (conceptReadDelegate.value != null && !QuestionBankConstants.isRapidQuiz(
                    viewModel.homeworkType)
            ) {
                // Added only when concept-read data has arrived and isRapidQuiz returns false for
                // the homework type; null data or a rapid quiz leaves the card out.
                lazyColumn.item(
                    content = {
                        ConceptReadDownloadItem(
                            isConceptReadDownloadCompleted = isConceptReadDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isConceptReadDownloadClicked = isConceptReadDownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            conceptRead = conceptReadDelegate,
                            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Solved Example Read Report
             */
            if (solvedExampleReadDelegate.value != null && !QuestionBankConstants.isRapidQuiz(
                    viewModel.homeworkType)
            ) {
                // The same gating as the concept-read card, applied to the solved-example data,
                // with its own download flag pair.
                lazyColumn.item(
                    content = {
                        ItemCaptureContent(isSolvedExampleReadDownloadCompleted = isSolvedExampleReadDownloadCompletedDelegate,
                            viewModel = viewModel,
                            isSolvedExampleReadDownloadClicked = isSolvedExampleReadDownloadClickedDelegate,
                            scope = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            solvedExampleRead = solvedExampleReadDelegate,
                            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)
                    }
                )
            }
            /**
             * Item : Improvement Collection Report
             */
            if (improvementBoardDelegate.value != null && improvementBoardDelegate.value!!
                    .isNotEmpty()
            ) {
                // Iterates the board list as read at build time; every entry's card gets the same
                // single clicked/completed flag pair, so download progress is not tracked per
                // entry.
                for(item in improvementBoardDelegate.value!!){
                    // Entries with null improvementCollectionData are skipped; for example, a list
                    // of three boards where one lacks collection data yields two cards.
                    item.improvementCollectionData?.let {
                        // The loop variable item is captured by the item lambda, so each card
                        // composes with its own board even though the lambda runs later.
                        lazyColumn.item(
                            content = {
                                ImprovementCaptureItem(improvementBoard = item,
                                    isImprovementCollectionDownloadCompleted = isImprovementCollectionDownloadCompletedDelegate,
                                    allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate,
                                    viewModel = viewModel,
                                    isImprovementCollectionDownloadClicked = isImprovementCollectionDownloadClickedDelegate,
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
            // The question-difficulty cards are considered for quiz or interactive homework; each
            // one also needs question stats unless the homework is interactive. For example, a
            // non-interactive quiz with stats gets all four cards, while one with null stats gets
            // none.
            if (viewModel.questionStat != null || isInteractive) {
                // Receives only the hardest-questions list, the view model and the email flag; it
                // has no download flag pair.
                lazyColumn.item(
                    content = {
                        DifficultQuestionsCard(difficult50 = difficult50Delegate,
                            viewModel = viewModel,
                            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Easy above 50 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                // Like the difficult-questions card, it gets the easy list without any download
                // flags.
                lazyColumn.item(
                    content = {
                        ReportCardsItem(easyAbove50Delegate = easyAbove50Delegate,
                            viewModel = viewModel,
                            allowExcelReportsViaEmailDelegate = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Above80 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                // Carries its own above-80 clicked/completed flags and the shared permission state
                // for downloading this report.
                lazyColumn.item(
                    content = {
                        Above80ReportItem(viewModel = viewModel,
                            isAbove80DownloadCompleted = isAbove80DownloadCompletedDelegate,
                            above80 = above80Delegate,
                            above80DownloadClicked = above80DownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            allowExcelReportsViaEmail = allowExcelReportsViaEmailDelegate)(this)
                    }
                )
            }
            /**
             * Item : Below30 Report
             */
            if (viewModel.questionStat != null || isInteractive) {
                // This CaptureReportItem call takes the below-30 data and flags, using parameter
                // names that differ from the leaderboard card built under the same name above.
                lazyColumn.item(
                    content = {
                        CaptureReportItem(viewModel = viewModel,
                            isBelow30DownloadCompletedState = isBelow30DownloadCompletedDelegate,
                            below30State = below30Delegate,
                            below30DownloadClickedState = below30DownloadClickedDelegate,
                            coroutine = coroutine,
                            regex = regex,
                            context = context,
                            permissionRequestState = permissionRequestState,
                            allowExcelReportsViaEmailState = allowExcelReportsViaEmailDelegate)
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
