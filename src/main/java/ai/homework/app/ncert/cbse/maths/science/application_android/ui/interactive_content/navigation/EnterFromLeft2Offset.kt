/*
 * Gives -300 px, placing entering content 300 px left at any width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object EnterFromLeft2Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -300
}
