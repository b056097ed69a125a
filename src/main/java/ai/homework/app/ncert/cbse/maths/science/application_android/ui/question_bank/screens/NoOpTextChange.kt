/*
 * A string callback that ignores its argument and does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal object NoOpTextChange : Function1<String, Unit> {
    override operator fun invoke(value: String) {
    }
}
