/*
 * Singleton no-argument function that does nothing, for previews needing a callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object PreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
