/*
 * Turns a tapped index in the answer-key dropdown into a choice: it stores the index, collapses
 * the menu, and copies the matching option string to the view model's showAnswerKeyAfter. Any
 * index outside the option list is ignored.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.MutableState

// CONTEXT: Answer key selection handler
internal class AnswerKeySelectionHandler(
    private val listAnswerKeyOptions: List<String>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // With three options, indices 0 to 2 pass, while -1 or 3 leave all three values untouched.
        if(it in 0 .. listAnswerKeyOptions.size -1){
            selectedAnswerKeyIndex.value = it
            showAnswerKeyAfterExpanded.value = false
            questionBankViewModel.showAnswerKeyAfter = listAnswerKeyOptions[it]
        }
    }
}
