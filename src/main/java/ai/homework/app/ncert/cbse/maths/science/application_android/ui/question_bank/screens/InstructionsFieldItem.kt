/*
 * Renders the homework-instructions text field as a lazy-list row, followed by 20dp of space. The
 * value shown is always homeworkInstructions.value, read during composition. Each edit goes
 * through the nested handler to the view model's updateHomeworkInstructions. Typed text therefore
 * reaches the screen only when that State changes as a result of the update.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The caller supplies the instructions State; this class never writes it, only reads it.
 */
class InstructionsFieldItem(
    private val homeworkInstructions: State<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Int.MAX_VALUE removes the line cap so long text grows the field, and the minimum height
        // keeps it 100dp tall even when empty.
        CustomTextField(
            text = "Instructions for students",
            value = homeworkInstructions.value,
            onValueChanged = InstructionsTextChangeHandler(questionBankViewModel),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            maxLines = Int.MAX_VALUE,
            minCardHeight = 100.dp,
            imeAction = ImeAction.Default
        )
        Spacer(Modifier.height(20.dp))
    }

    companion object {
        /**
         * Not remembered at the call site, so a fresh handler instance is created on every
         * recomposition of the field.
         */
        class InstructionsTextChangeHandler(
            private val questionBankViewModel: QuestionBankViewModel,
        ) : Function1<String, Unit> {
            /**
             * Forwards each edit unchanged, including an empty string when the field is cleared.
             */
            override fun invoke(it: String) {
                questionBankViewModel.updateHomeworkInstructions(it)
            }
        }
    }
}
