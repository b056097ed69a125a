package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item for choosing when the answer key is shown. Selection and open state live in the
 * passed MutableStates.
 */
class AnswerKeyDropdownItem(
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val answerKeyExpandedState: MutableState<Boolean>,
    private val listOfAnswerKeyOptions: List<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            // When the inputs are unchanged, the dropdown and spacer are skipped, and so are both
            // remembered groups.
            composer.skipToGroupEnd()
        } else {
            // Remembered so the callbacks keep their identity across recompositions
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val expandChanged = composer.changed(answerKeyExpandedState)
            var onExpand = composer.rememberedValue()
            // A new action is built only on first composition or when a different state object is
            // passed. Otherwise the stored one is reused.
            if (expandChanged || onExpand === Composer.Empty) {
                onExpand = ExpandAnswerKeyAction(answerKeyExpandedState)
                composer.updateRememberedValue(onExpand)
            }
            composer.endReplaceableGroup()
            // Each remembered callback needs its own group and slot, even though both are keyed on
            // the same state.
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val collapseChanged = composer.changed(answerKeyExpandedState)
            var onCollapse = composer.rememberedValue()
            if (collapseChanged || onCollapse === Composer.Empty) {
                onCollapse = CollapseAnswerKeyAction(answerKeyExpandedState)
                composer.updateRememberedValue(onCollapse)
            }
            composer.endReplaceableGroup()
            // onItemSelected is built anew on every composition, unlike the remembered expand and
            // collapse callbacks.
            HeaderWithDropDown(
                title = "Show Answer Key After",
                selectedIndex = selectedAnswerKeyIndex.value,
                isExpanded = answerKeyExpandedState.value,
                items = listOfAnswerKeyOptions,
                onExpand = onExpand as () -> Unit,
                onCollapse = onCollapse as () -> Unit,
                onItemSelected = AnswerKeyOptionSelectedAction(
                    listOfAnswerKeyOptions,
                    selectedAnswerKeyIndex,
                    answerKeyExpandedState,
                    questionBankViewModel
                ),
                modifier = Modifier.padding(horizontal = 16.dp), enabled = false, composer = composer, changed = 12582918, mask = 256
            )
            Spacer(Modifier.height(20.dp), composer, 6)
        }
    }
}
