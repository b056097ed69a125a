/*
 * Supplies a fixed leftward offset of 300 pixels, ignoring the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SlideInOffset6 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -300
}
