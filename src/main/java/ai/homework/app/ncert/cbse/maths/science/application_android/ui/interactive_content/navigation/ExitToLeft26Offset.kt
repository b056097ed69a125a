/*
 * Always yields -300, so exiting content ends 300 px left.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object ExitToLeft26Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -300
}
