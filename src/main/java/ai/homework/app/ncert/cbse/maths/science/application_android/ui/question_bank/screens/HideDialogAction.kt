/*
 * Hides the dialog by passing false to the visibility callback on every call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

private class HideDialogAction(
    private val updateDialogVisibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        updateDialogVisibility.invoke(false)
    }
}
