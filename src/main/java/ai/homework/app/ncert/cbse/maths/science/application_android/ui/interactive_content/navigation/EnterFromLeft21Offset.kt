/*
 * Returns a fixed -300 px start offset, whatever the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object EnterFromLeft21Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -300
}
