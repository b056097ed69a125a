/*
 * Renders one entry of a lazy question list. It picks the question by index, works out whether the
 * question is selected and which question type to show, then draws a spacer and a QuestionCard.
 * The card's behaviours are built here as small action objects bound to this question, the view
 * model and the nav controller, so each card's callbacks act only on its own question. The display
 * flags are fixed at construction and passed through to every card unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * @suppress
 */
internal class QuestionsLoadingItemContent(
    private val questions: List<Question>,
    private val questionsMap: HashMap<String, Question>?,
    private val questionBankViewModel: QuestionBankViewModel,
    private val modifier: Modifier,
    private val showDetails: Boolean,
    private val showQuestionNumber: Boolean,
    private val showQuestionType: Boolean,
    private val showQuestionMarks: Boolean,
    private val showQuestionDifficulty: Boolean,
    private val showOptions: Boolean,
    private val showSubQuestions: Boolean,
    private val showSubTopicOptions: Boolean,
    private val showCorrectOption: Boolean,
    private val navHostController: NavHostController
) {
    /**
     * Called once per index; item must lie within questions, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, item: Int) {
        val question = questions[item]
        // questionsMap may be null. This one result sets the card's selected look and also decides
        // whether the toggle action removes or adds the question.
        val isQuestionSelected =
            QuestionBankConstants.checkIfQuestionIsSelected(questionsMap, question.questionId)
        // Case study questions are always shown as MCQ; selected ones use the type stored in the map
        val selectedQuestionType = if (question.isCaseStudyQuestion) {
            "MCQ"
        } else if (isQuestionSelected) {
            // If a selected question has no map entry or no stored type, this falls back to the
            // question's own type. For example, a map entry holding type X shows X even when the
            // list copy says Y.
            questionsMap?.get(question.questionId)?.selectedQuestionType
                ?: question.selectedQuestionType
        } else {
            question.selectedQuestionType
        }
        // A fixed 20 dp gap goes before every card, including the first.
        Spacer(modifier = Modifier.height(20.dp))
        // Named and positional arguments are mixed, so the positional ones must stay in
        // QuestionCard's parameter order. item + 1 passes a one-based position, so index 0 becomes
        // 1.
        QuestionCard(
            modifier = modifier,
            isQuestionSelected,
            showDetails = showDetails,
            item + 1,
            questionBankViewModel.flowType,
            selectedQuestionType,
            question.marks,
            question.tags,
            question.questionFormat,
            question.questionType,
            question.text,
            QuestionsLoadingNavigateAction(questionBankViewModel, question, navHostController),
            question.options,
            question.solution,
            question.solutionVideo,
            QuestionsLoadingToggleSelectionAction(
                isQuestionSelected,
                questionBankViewModel,
                question
            ),
            QuestionsLoadingTypeSelectedAction(questionBankViewModel, question),
            showQuestionNumber,
            showQuestionType,
            showQuestionMarks,
            question.difficulty,
            showQuestionDifficulty,
            showOptions,
            question.correctOption,
            showSubQuestions,
            question.subQuestions,
            showSubTopicOptions = showSubTopicOptions,
            showCorrectOption = showCorrectOption,
            addContentReport = QuestionsLoadingReportAction(questionBankViewModel, question)
        )
    }
}
