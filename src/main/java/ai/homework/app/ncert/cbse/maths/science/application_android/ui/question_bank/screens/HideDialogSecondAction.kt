/*
 * Does the same as HideDialogAction: each call sends false to the visibility callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

private class HideDialogSecondAction(
    private val updateDialogVisibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        updateDialogVisibility.invoke(false)
    }
}
