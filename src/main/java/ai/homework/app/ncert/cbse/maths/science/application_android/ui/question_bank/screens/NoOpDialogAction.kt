/*
 * Singleton no-argument callback that does nothing when invoked, same as NoOpAction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

object NoOpDialogAction : () -> Unit {
    override fun invoke() { /* intentionally does nothing */ }
}
