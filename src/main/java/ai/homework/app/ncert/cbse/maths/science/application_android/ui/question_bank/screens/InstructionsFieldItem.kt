package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Lazy list item for the multi-line instructions field. It only reads homeworkInstructions and
 * hands edits to the view model, so the text changes on screen only when the view model updates
 * that state.
 */
class InstructionsFieldItem(
    private val homeworkInstructions: State<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            // Example: changed = 0x10 gives (0x10 and 0x51) xor 0x10 = 0, so a skipping composer
            // jumps past both the field and the spacer.
            composer.skipToGroupEnd()
        } else {
            // Int.MAX_VALUE removes the line cap so long text grows the field, and minHeight keeps
            // it 100dp tall even when empty.
            CustomTextField(placeholder = "Instructions for students", text = homeworkInstructions.value, onValueChange = InstructionsTextChangeHandler(questionBankViewModel), modifier = Modifier.fillMaxWidth().padding(
                    horizontal = 16.dp), maxLines = Int.MAX_VALUE, minHeight = 100.dp, bottomPadding = 0f, imeAction = ImeAction.Default, composer = composer, changed = 17001478, mask = 64)
            Spacer(Modifier.height(20.dp), composer, 6)
        }
    }

    companion object {
        class InstructionsTextChangeHandler(
            private val questionBankViewModel: QuestionBankViewModel,
        ) : Function1<String, Unit> {
            override fun invoke(it: String) {
                // Every edit is forwarded as is, including an empty string when the field is
                // cleared.
                questionBankViewModel.updateHomeworkInstructions(it)
            }
        }
    }
}
