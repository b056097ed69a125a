/*
 * An initial offset of -300 pixels, which places entering content left of its resting position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object NegativeHorizontalSlideInOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -300
    }
}
