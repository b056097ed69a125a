/*
 * Forwards a selected option to its callback, but drops it when the option list has one entry or
 * none.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

/**
 * @suppress
 */
internal class QuestionTypeSelectionOptionAction(
    private val list: List<String>,
    private val onOptionSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(selectedOption: String) {
        if (list.size > 1) {
            onOptionSelected(selectedOption)
        }
    }
}
