/*
 * Wraps the create callback as a click handler that just calls it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

class ClassInfoCreateAction(
    private val onCreateTextButtonClicked: () -> Unit
): () -> Unit {
    override operator fun invoke() {
        onCreateTextButtonClicked()
    }
}
