/*
 * Renders a scrollable, read-only list of interactive set questions, each drawn as a QuestionCard,
 * with an optional header on top. The single composable maps each InteractiveSetQuestion onto
 * QuestionCard's parameters and forwards the caller's display flags unchanged. Callbacks are fixed
 * to no-ops, marks to zero, and solution, difficulty and flow fields to empty strings. A
 * caller-supplied LazyListState lets the scroll position be shared with or read by the caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSetQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.QuestionFormat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun InteractiveQuestionsLoadingViewLazy(
    modifier: Modifier = Modifier,
    questions: List<InteractiveSetQuestion>? = mutableListOf(),
    navHostController: NavHostController,
    showDetails: Boolean = true,
    headerContent: (@Composable () -> Unit)? = null,
    showQuestionType: Boolean = false,
    showQuestionMarks: Boolean = false,
    showQuestionNumber: Boolean = false,
    showOptions: Boolean = false,
    showSubTopicOptions: Boolean = false,
    showSubQuestions: Boolean = false,
    showCorrectOption: Boolean = false,
    showQuestionDifficulty: Boolean = false,
    questionsListState: LazyListState? = null,
    appBarHeight: Dp = 0.dp,
    isShowSelected: Boolean = false,
    studentName: String = "",
    showCaseStudyTag: Boolean = true,
    showQuestionTypeName: Boolean = false,
) {
    // When questions is null or empty, nothing is emitted at all, including the header and the
    // bottom spacer.
    if (!questions.isNullOrEmpty()) {
        // If questionsListState is null, a locally remembered state is used, and the caller then
        // has no handle on the scroll position.
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = questionsListState ?: rememberLazyListState(),
        ) {
            // Add header if provided
            headerContent?.let {
                // The header takes list item 0, so with a header the first question sits at item 1
                // in the LazyListState, and scroll offsets must account for that.
                item {
                    it()
                }
            }

            // Items are addressed by position only, with no stable key, and questionNumber is
            // index + 1, so the question at index 2 is shown as number 3.
            items(questions.size) { index ->
                val question = questions[index]
                // Every card gets 20dp of space above it inside its own item, so the spacing
                // scrolls together with the card.
                Spacer(modifier = Modifier.height(20.dp))
                if (index == 0) {
                    // Only the first card is pushed down by appBarHeight as well: with a 56dp bar
                    // it gets 76dp above it in total. With the default of 0.dp it gets just the
                    // 20dp.
                    Spacer(modifier = Modifier.height(appBarHeight))
                }

                // Every format other than RE_ORDER is passed as "MCQ". correctOption carries the
                // correct option, and both option indices fall back to -1 when mcq is null.
                QuestionCard(
                    isQuestionSelected = true,
                    showDetails = showDetails,
                    questionNumber = index + 1,
                    flowType = "",
                    selectedQuestionType = if (question.format == QuestionFormat.RE_ORDER) "RE_ORDER" else "MCQ",
                    marks = 0f,
                    tags = question.tags ?: emptyList(),
                    questionFormant = question.format.toString(),
                    questionType = if (question.format == QuestionFormat.RE_ORDER) "RE_ORDER" else "MCQ",
                    questionText = question.text,
                    showQuestionDetails = {},
                    options = question.mcq?.options ?: emptyList(),
                    solution = "",
                    solutionVideo = "",
                    onButtonClick = {},
                    onOptionSelected = {},
                    showQuestionNumber = showQuestionNumber,
                    showQuestionType = showQuestionType,
                    showQuestionMarks = showQuestionMarks,
                    difficulty = "",
                    showQuestionDifficulty = showQuestionDifficulty,
                    showOptions = showOptions,
                    correctOption = question.mcq?.correctOption ?: -1,
                    showSubQuestions = showSubQuestions,
                    subQuestions = emptyList(),
                    showSubTopicOptions = showSubTopicOptions,
                    showCorrectOption = showCorrectOption,
                    addContentReport = {},
                    showContentReportingButton = false,
                    isShowSelected = isShowSelected,
                    selectedOption = question.mcq?.selectedOption ?: -1,
                    studentName = studentName,
                    mcq = question.mcq,
                    status = question.status ?: "",
                    showCaseStudyTag = showCaseStudyTag,
                    showQuestionTypeName = showQuestionTypeName,
                    isCaseStudyMcq = question.isCaseStudy
                )
            }

            // Bottom spacing after the last question
            item {
                // A fixed trailing item extends the scrollable extent 100dp past the last card,
                // independent of how many questions there are.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}
