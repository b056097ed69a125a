/*
 * A target offset of -300 pixels, which sends exiting content leftward and ignores the full width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object NegativeHorizontalSlideOutOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -300
    }
}
