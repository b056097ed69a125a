/*
 * Binds one chapter suggestion to a selection callback as a no-argument function object, so each
 * dropdown row can carry its own handler; invoking it reports that suggestion, then hides the
 * keyboard and clears focus.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ChapterNameEditorViewDropdownItemClick(
    val onDropdownItemSelected: (chapterSuggestion: ChapterSuggestion) -> Unit,
    val chapterSuggestion: ChapterSuggestion,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : () -> Unit{
    override fun invoke() {
        // The suggestion captured at construction is passed unchanged.
        onDropdownItemSelected(chapterSuggestion)

        // Hide the software keyboard
        keyboardController?.hide()

        // Clear focus, which should remove the cursor
        focusManager.clearFocus(force = false)
    }
}
