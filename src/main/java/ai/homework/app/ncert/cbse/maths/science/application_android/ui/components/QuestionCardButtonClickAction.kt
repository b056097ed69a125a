/*
 * Wraps a no-argument callback as a class whose invoke forwards straight to it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionCardButtonClickAction(private val onButtonClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onButtonClick()
    }
}
