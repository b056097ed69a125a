/*
 * An initial vertical offset of 300 pixels below, whatever full height is passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object VerticalSlideInOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 300
    }
}
