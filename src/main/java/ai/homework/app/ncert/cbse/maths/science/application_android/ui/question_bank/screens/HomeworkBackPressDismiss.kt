/*
 * Closes the back-press confirmation dialog by clearing its shared visibility flag, which leaves
 * the user on the screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class HomeworkBackPressDismiss(private val showBackPressDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.showBackPressDialog.value = false
    }
}
