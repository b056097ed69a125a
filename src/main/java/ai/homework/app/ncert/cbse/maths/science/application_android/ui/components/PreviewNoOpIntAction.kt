/*
 * Singleton Int-taking function that ignores its argument and does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object PreviewNoOpIntAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
