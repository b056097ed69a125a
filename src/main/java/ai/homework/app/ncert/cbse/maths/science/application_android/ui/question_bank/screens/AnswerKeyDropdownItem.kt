/*
 * Renders the "Show Answer Key After" setting as a lazy-list row: a header with a dropdown, then a
 * 20dp gap. The selected index and the expanded flag are MutableState objects owned by the caller.
 * The dropdown reads them on each composition, and the action objects write them back, which
 * triggers recomposition. Expanding and dismissing change only the flag. Picking an option also
 * sets the view model's showAnswerKeyAfter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Holds only references to the caller's states and list, so any writes the actions make are seen
 * by every other reader of those same states.
 */
class AnswerKeyDropdownItem(
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val answerKeyExpandedState: MutableState<Boolean>,
    private val listOfAnswerKeyOptions: List<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The expand and collapse callbacks are remembered per state object; onMenuItemClick is
        // built anew on every composition.
        HeaderWithDropDown(
            title = "Show Answer Key After",
            selectedIndex = selectedAnswerKeyIndex.value,
            isExpanded = answerKeyExpandedState.value,
            list = listOfAnswerKeyOptions,
            updateExpandedState = remember(answerKeyExpandedState) { ExpandAnswerKeyAction(answerKeyExpandedState) },
            onDismissMenuView = remember(answerKeyExpandedState) { CollapseAnswerKeyAction(answerKeyExpandedState) },
            onMenuItemClick = AnswerKeyOptionSelectedAction(
                listOfAnswerKeyOptions,
                selectedAnswerKeyIndex,
                answerKeyExpandedState,
                questionBankViewModel
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            isElevation = false
        )
        // Keeps a fixed 20dp gap between this row and the next list item.
        Spacer(Modifier.height(20.dp))
    }
}
