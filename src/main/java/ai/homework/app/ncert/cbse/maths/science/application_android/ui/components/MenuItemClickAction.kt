/*
 * Wraps an Int callback as a named function object, passing each index through unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal class MenuItemClickAction(
    private val onMenuItemClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onMenuItemClick.invoke(index)
    }
}
