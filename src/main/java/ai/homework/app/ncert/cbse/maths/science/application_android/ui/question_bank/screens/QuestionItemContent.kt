/*
 * Draws one question of a lazy list as a QuestionCard followed by 24dp of space. First it decides
 * whether the question shows as selected, from recomposeCard and the shared map of selected
 * questions keyed by questionId. It then picks the question type to show. The selection state goes
 * both to the card and to ToggleQuestionAction, so the toggle button acts on what is displayed.
 * Each other user action on the card goes to its own action object, built from the view model and
 * this question.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class QuestionItemContent(
    private val questions: List<Question>,
    private val recomposeCard: Int,
    private val mapOfSelectedQuestion: HashMap<String, Question>?,
    private val questionBankViewModel: QuestionBankViewModel,
    private val modifier: Modifier,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val q = questions[index]
        // A negative recomposeCard marks the question selected without consulting the map.
        // Otherwise the lookup is left to QuestionBankConstants.checkIfQuestionIsSelected.
        val checkIfQuestionIsSelected = if (recomposeCard < 0) {
            true
        } else {
            QuestionBankConstants.checkIfQuestionIsSelected(
                mapOfSelectedQuestion,
                q.questionId
            )
        }
        // Case study questions always show "MCQ". For a selected question, the type stored in the
        // map wins, and the question's own type is used when the map is null or has no entry for
        // this questionId.
        val selectedType = if (q.isCaseStudyQuestion) {
            "MCQ"
        } else if (checkIfQuestionIsSelected) {
            mapOfSelectedQuestion?.get(q.questionId)?.selectedQuestionType ?: q.selectedQuestionType
        } else {
            q.selectedQuestionType
        }
        // The action objects are built anew at each composition, and questionNumber is 1-based, so
        // index 0 shows as question 1. The question type is hidden in the interactive quiz flow.
        QuestionCard(
            modifier = modifier.fillMaxWidth(),
            isQuestionSelected = checkIfQuestionIsSelected,
            questionNumber = index + 1,
            flowType = questionBankViewModel.flowType,
            selectedQuestionType = selectedType,
            marks = q.marks,
            tags = q.tags,
            questionFormant = q.questionFormat,
            questionType = q.questionType,
            questionText = q.text,
            showQuestionDetails = QuestionDetailsAction(questionBankViewModel, q, navHostController),
            options = q.options,
            solution = q.solution,
            solutionVideo = q.solutionVideo,
            onButtonClick = ToggleQuestionAction(checkIfQuestionIsSelected, questionBankViewModel, q),
            onOptionSelected = QuestionTypeAction(questionBankViewModel, q),
            showQuestionNumber = true,
            showQuestionType = !QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType),
            showQuestionMarks = true,
            difficulty = q.difficulty,
            showQuestionDifficulty = true,
            subQuestions = q.subQuestions,
            addContentReport = ContentReportAction(questionBankViewModel, q)
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
