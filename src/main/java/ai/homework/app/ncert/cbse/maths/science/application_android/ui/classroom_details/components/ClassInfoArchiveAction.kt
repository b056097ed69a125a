/*
 * Wraps the archive callback as a click handler that just calls it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

class ClassInfoArchiveAction(
    private val onArchiveTextButtonClicked: () -> Unit
): () -> Unit {
    override operator fun invoke() {
        onArchiveTextButtonClicked()
    }
}
