/*
 * Lazy-list item that shows the quiz name text field with a 20 dp gap below it. The label depends
 * on isInteractiveQuiz, and the displayed text comes from quizName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.ExperimentalComposeUiApi

internal class QuizHomeworkDetailsNameItem(
    private val isInteractiveQuiz: Boolean,
    private val quizName: MutableState<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Typed text goes to the view model's homeworkTitleState through the title callback, not
        // into quizName, so the shown value changes only when quizName itself changes.
        CustomTextField(
            text = if (isInteractiveQuiz) "Interactive rapid-quiz name" else "Quiz Name",
            value = quizName.value,
            onValueChanged = QuizHomeworkDetailsTitleChanged(questionBankViewModel),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
