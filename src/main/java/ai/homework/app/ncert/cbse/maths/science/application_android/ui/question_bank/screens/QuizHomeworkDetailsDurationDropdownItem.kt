/*
 * Composable lambda that draws the quiz duration dropdown from shared Compose states. It reads the
 * option list, the expanded flag and the selected index, and hands them to the dropdown component
 * with three callbacks. The open and close callbacks both write to the same expanded state. The
 * select callback also updates the index and the view model. Because the values are read during
 * composition, changing any of these states recomposes this item.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ComposeDropDownMenu_JI0L4Pw
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.sourceInformation

internal class QuizHomeworkDetailsDurationDropdownItem(
    private val quizDurationExpanded: MutableState<Boolean>,
    private val selectedDurationIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val quizDuration: MutableState<List<String>>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Under Compose change flags, (changed and 0xb) xor 0x2 is zero only when the masked bits
        // equal 2. For example, changed = 2 gives 2 xor 2 = 0. In that case, if the composer is
        // also skipping, the else branch skips the whole group.
        if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
            // Remembered so the callbacks are only recreated when the expanded state changes
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val expandChanged = composer.changed(quizDurationExpanded)
            // On first composition rememberedValue returns Composer.Empty, which forces a new
            // callback to be created and stored.
            var onExpand = composer.rememberedValue()
            if (expandChanged || onExpand === Composer.Empty) {
                onExpand = QuizHomeworkDetailsOpenDurationMenu(quizDurationExpanded)
                composer.updateRememberedValue(onExpand)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3686930)
            sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val dismissChanged = composer.changed(quizDurationExpanded)
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === Composer.Empty) {
                onDismiss = QuizHomeworkDetailsCloseDurationMenu(quizDurationExpanded)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceableGroup()
            // The remembered values come back untyped, so they are cast to Function0. The onSelect
            // callback is not remembered and is built fresh on every recomposition.
            @Suppress("UNCHECKED_CAST")
            ComposeDropDownMenu_JI0L4Pw(
                options = quizDuration.value,
                expanded = quizDurationExpanded.value,
                selectedIndex = selectedDurationIndex.value,
                onExpand = onExpand as Function0<Unit>,
                onDismiss = onDismiss as Function0<Unit>,
                onSelect = QuizHomeworkDetailsDurationSelected(selectedDurationIndex,
                        quizDurationExpanded,
                        questionBankViewModel,
                        quizDuration),
                null,
                null,
                0.0f,
                false,
                0L,
                composer,
                8,
                0,
                1984,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
