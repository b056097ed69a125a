/*
 * Wraps a no-argument callback as a Function0 that forwards each invocation unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

private class ElseCallbackAction(
    private val elseCallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        elseCallback()
    }
}
