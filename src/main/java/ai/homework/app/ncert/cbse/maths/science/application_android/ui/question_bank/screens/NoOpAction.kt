/*
 * Singleton no-argument callback that does nothing when invoked; one shared instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

object NoOpAction : () -> Unit {
    override fun invoke() { /* intentionally does nothing */ }
}
