/*
 * Wraps a toolbar option as a click handler that hands that option string to the callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

class ClassDetailToolBarOptionAction(
    private val onOptionClicked: (String) -> Unit,
    private val option: String
): () -> Unit {
    override operator fun invoke() {
        onOptionClicked(option)
    }
}
