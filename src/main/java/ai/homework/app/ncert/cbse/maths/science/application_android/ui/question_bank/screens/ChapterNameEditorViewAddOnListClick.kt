/*
 * Wraps the add-on-list selection as a no-argument function object that runs the callback, then
 * hides the keyboard and clears focus.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ChapterNameEditorViewAddOnListClick(
    val onAddOnListSelected: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        onAddOnListSelected()
        // A null controller skips only the hiding.
        keyboardController?.hide()

        // Clear focus, which should remove the cursor
        focusManager.clearFocus(force = false)
    }
}
