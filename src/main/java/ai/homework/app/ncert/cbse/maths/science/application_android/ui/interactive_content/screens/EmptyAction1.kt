/*
 * Shared singleton callback that takes no arguments and does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

object EmptyAction1 : () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
