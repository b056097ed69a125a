/*
 * Renders a full-width button, padded 4 dp vertically, whose click sets the view model's
 * correctOptionErrorState to false, the same reset AddOwnQuestionScreenClearCorrectOptionError
 * performs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AddOwnQuestionScreenCorrectOptionButton(
    private val questionBankViewModel: QuestionBankViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label is whatever okTextButtonContent draws; the click only flips the flag, so
        // hiding the error display is left to whatever observes that state.
        TextButton(onClick = { questionBankViewModel.correctOptionErrorState.value = false }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), content = okTextButtonContent)
    }
}
