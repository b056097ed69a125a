/*
 * Handles a tap on an answer-key option. An index inside the list is stored, the menu is closed,
 * and the chosen label is mapped to a view-model value. Any other index is ignored.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.MutableState

class AnswerKeyOptionSelectedAction(
    private val listOfAnswerKeyOptions: List<String>,
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val answerKeyExpandedState: MutableState<Boolean>,
    private val questionBankViewModel: QuestionBankViewModel,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // With two options, only 0 and 1 pass; for -1 or 2 the selection, menu and view model stay
        // untouched.
        if (it in listOfAnswerKeyOptions.indices) {
            selectedAnswerKeyIndex.value = it
            answerKeyExpandedState.value = false
            // Only the exact label "Just after submission" gives "submission"; every other label,
            // including a reworded one, gives "deadline".
            questionBankViewModel.showAnswerKeyAfter =
                if (listOfAnswerKeyOptions[it] == "Just after submission") "submission" else "deadline"
        }
    }
}
