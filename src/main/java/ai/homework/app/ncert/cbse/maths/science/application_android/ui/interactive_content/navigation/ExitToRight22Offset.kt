/*
 * Yields 300, moving exiting content 300 px right regardless of width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object ExitToRight22Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = 300
}
