/*
 * Shows the "Show Answer Key After" dropdown header inside a lazy list item, followed by a 20dp
 * gap. The caller owns the expanded flag and the selected index as MutableState, and this item
 * both reads and writes them. Opening and dismissing the menu only flip the expanded flag. Picking
 * a valid option stores its index, closes the menu and copies the option text into the view
 * model's showAnswerKeyAfter.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AnswerKeyHeaderItem(
    private val listAnswerKeyOptions: List<String>,
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>,
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
        // The open and dismiss lambdas are remembered and keyed on the expanded state object, so
        // they keep the same instance across recompositions. The click lambda is built again on
        // each composition.
        HeaderWithDropDown(
            title = "Show Answer Key After",
            selectedIndex = selectedAnswerKeyIndex.value,
            isExpanded = showAnswerKeyAfterExpanded.value,
            list = listAnswerKeyOptions,
            updateExpandedState = remember(showAnswerKeyAfterExpanded) { { showAnswerKeyAfterExpanded.value = true } },
            onDismissMenuView = remember(showAnswerKeyAfterExpanded) { { showAnswerKeyAfterExpanded.value = false } },
            onMenuItemClick = { index: Int ->
                if (index < 0 || index > listAnswerKeyOptions.size - 1) {
                    // A click whose index is outside the options is ignored, and the menu stays
                    // open. With three options, index 3 or -1 changes nothing. Index 0 to 2 goes
                    // on to update the state and the view model.
                    return@HeaderWithDropDown
                }
                selectedAnswerKeyIndex.value = index
                showAnswerKeyAfterExpanded.value = false

                val selectedAnswerKey = listAnswerKeyOptions[index]
                questionBankViewModel.showAnswerKeyAfter = selectedAnswerKey
            },
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
