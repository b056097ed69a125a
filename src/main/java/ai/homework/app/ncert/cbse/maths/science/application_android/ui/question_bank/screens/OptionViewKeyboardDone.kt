/*
 * Handles the keyboard Done action by hiding the software keyboard and leaves focus as it is.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class OptionViewKeyboardDone(
    val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Does nothing when no controller exists.
        keyboardController?.hide()
    }
}
