/*
 * Wraps a String callback as a class whose invoke passes the selected option id through unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionCardOptionSelectedAction(private val onOptionSelected: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(selectedOptionId: String) {
        onOptionSelected(selectedOptionId)
    }
}
