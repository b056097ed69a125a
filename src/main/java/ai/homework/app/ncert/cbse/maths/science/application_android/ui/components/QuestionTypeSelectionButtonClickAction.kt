/*
 * Wraps a no-argument click callback in a class whose invoke forwards directly to it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionTypeSelectionButtonClickAction(private val onButtonClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onButtonClick()
    }
}
