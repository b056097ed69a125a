/*
 * The slide-out target offset is 300 pixels, whatever full width is passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object HorizontalSlideOutOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 300
    }
}
