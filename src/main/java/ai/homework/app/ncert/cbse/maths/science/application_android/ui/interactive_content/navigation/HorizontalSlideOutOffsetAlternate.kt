/*
 * Returns a fixed 300-pixel target offset, the same value as HorizontalSlideOutOffset.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object HorizontalSlideOutOffsetAlternate : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 300
    }
}
