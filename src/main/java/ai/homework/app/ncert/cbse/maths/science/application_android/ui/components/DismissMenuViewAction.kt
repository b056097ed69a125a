/*
 * Wraps a no-argument callback as a named function object that forwards each call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal class DismissMenuViewAction(
    private val onDismissMenuView: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissMenuView.invoke()
    }
}
