/*
 * Vertical slide-out end: always 300 px down, whatever the height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object SlideOutDownOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        return 300
    }
}
