/*
 * Renders the question-picking screen from view model state: a header, an optional error line, a
 * lazy list of chapter cards, a totals panel and a Next footer, with a spinner overlaid while
 * loading. The expanded card and the open dropdown are held in the view model as indices, with -1
 * meaning none, so all cards share that state. Menu picks write counts back to the view model, and
 * its count map and totals then drive the cards, panel and footer.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuizChapterCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Quiz and worksheet question picking: one card per chapter of the loaded quiz info, where the
 * number of questions is chosen per marks (or per topic). Next generates the questions and opens
 * the review screen.
 */
@Composable
fun QuestionSelectionScreen(navController: NavHostController, questionBankViewModel: QuestionBankViewModel) {
    // If the context is not a QuestionBankComposeActivity, the safe cast yields null and the back
    // click does nothing.
    val context = LocalContext.current
    val quizInfo = questionBankViewModel.getQuizInfo.value
    // observeAsState recomposes the screen when the count map changes; before any value arrives it
    // is null, so the empty map makes every card show 0.
    val countMap = questionBankViewModel.selectedQuestionCountMap.observeAsState().value ?: emptyMap()
    val selectedCount = questionBankViewModel.selectedNoOfQuestionQuiz.value
    Box(modifier = Modifier.fillMaxSize().background(lightPeach)) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenHeader(
                screenHeading = "Select Questions",
                onBackClick = { (context as? QuestionBankComposeActivity)?.onBackPressed() },
                paddingStart = 16.dp,
                minHeight = 70.dp
            )
            // Blank or whitespace-only errors are not shown, and an error does not hide the list
            // or the spinner.
            if (quizInfo.error.isNotBlank()) {
                Text(text = quizInfo.error, modifier = Modifier.padding(16.dp))
            }
            // weight(1f) gives the list only the leftover height, keeping the panel and footer
            // pinned at the bottom.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // A null data or chapter list yields no cards; the index doubles as the chapter
                // number passed to each card.
                itemsIndexed(quizInfo.data?.chapters ?: emptyList()) { index, chapter ->
                    val expanded = questionBankViewModel.expandedQuizCardAt.value == index
                    // Tapping the expanded card sets -1 and collapses it; tapping another card
                    // moves the index there, e.g. from 2 to 4, so at most one card is expanded.
                    // Each tap also closes any dropdown, and collapsed cards always get -1. A menu
                    // pick records the count first, then the chapter entry; difficulty shows if
                    // any marks row has a non-blank difficulty.
                    QuizChapterCard(
                        quizChapterTagsList = chapter.tagsList ?: emptyList(),
                        quizChapter = chapter,
                        chapterNumber = index,
                        showExpandedState = expanded,
                        selectedQuestionCount = countMap[chapter.chapterId] ?: 0,
                        showDropDownAt = if (expanded) questionBankViewModel.showQuizDropDownAt.value else -1,
                        mapOfSelectedChapters = countMap,
                        onCardClick = {
                            questionBankViewModel.expandedQuizCardAt.value = if (expanded) -1 else index
                            questionBankViewModel.showQuizDropDownAt.value = -1
                        },
                        updateExpandedState = { questionBankViewModel.showQuizDropDownAt.value = it },
                        onMenuItemClick = { count, chapterId, marks, isSubtopic, topicName ->
                            questionBankViewModel.selectNumberOfQuestions(count, chapterId, marks, isSubtopic, topicName)
                            questionBankViewModel.addChapterNameToSet(chapter.chapterName, chapterId, topicName, count, marks)
                        },
                        dropDownOptionsLimit = QuestionBankConstants.QUIZ_DROPDOWN_OPTION_LIMIT,
                        showTopicCards = chapter.hasTopics,
                        showDifficulty = chapter.marksDistribution.any { it.difficulty.isNotBlank() }
                    )
                }
            }
            // Total marks are formatted by AttributionUtil with " marks" appended.
            TotalQuestionPanel(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
                count = selectedCount,
                showSecondaryInfo = true,
                secondaryInfo = AttributionUtil.convertMarksForUIText(questionBankViewModel.totalQuizMarksState.value) + " marks"
            )
            // A flowType of "worksheet" runs generateWorksheet and any other value runs
            // generateQuestionList; navigation to the review screen follows in the same click.
            ScreenFooter(
                enabled = selectedCount > 0,
                onButtonClick = {
                    if (questionBankViewModel.flowType == "worksheet") questionBankViewModel.generateWorksheet()
                    else questionBankViewModel.generateQuestionList()
                    navController.navigate(QuestionBankScreens.QuestionReviewScreen.route)
                }
            )
        }
        // Drawn after the Column inside the Box, so the spinner sits centered above the content.
        if (quizInfo.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
