/*
 * Keyboard action callback that hides the software keyboard and clears focus only when its
 * configured IME action is Done, and does nothing for any other action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

// CONTEXT: Keyboard action handler for the "Done" IME action
internal class CustomTextFieldDoneKeyboardActions(
    private val imeAction: ImeAction,
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit>
{

    override fun invoke(p1: KeyboardActionScope) {
        // The test uses the action given to the constructor, not anything read from the scope
        // passed in.
        if (imeAction == ImeAction.Done) {
            // A null controller skips hiding, but focus is still cleared.
            keyboard?.hide()
            focusManager.clearFocus()
        }
    }
}
