/*
 * Wraps a no-argument callback as a named function object that forwards each invocation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal class UpdateExpandedStateAction(
    private val updateExpandedState: () -> Unit
) : () -> Unit {
    override fun invoke() {
        updateExpandedState.invoke()
    }
}
