/*
 * Keyboard action handler that hides the software keyboard when invoked, ignoring the action scope
 * it receives.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal class AddOwnQuestionScreenKeyboardDoneAction(
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The controller is nullable, and when it is null the safe call makes this a no-op.
        keyboardController?.hide()
    }
}
