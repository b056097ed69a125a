/*
 * Returns a fixed -300 pixel end offset, upward, ignoring the height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object SlideOutUpOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        return -300
    }
}
