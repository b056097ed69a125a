/*
 * Supplies a fixed downward offset of 300 pixels, ignoring the height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SlideInOffset4 : (Int) -> Int {
    override fun invoke(fullHeight: Int) = 300
}
