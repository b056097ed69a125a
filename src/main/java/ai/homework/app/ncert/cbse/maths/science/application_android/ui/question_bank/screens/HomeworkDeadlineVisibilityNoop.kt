/*
 * Accepts a deadline visibility change and ignores it, for callers that require such a callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal object HomeworkDeadlineVisibilityNoop : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {}
}
