/*
 * Starts entering content 300 px to the right, independent of width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SetDetailEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = 300
}
