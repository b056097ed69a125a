/*
 * Returns a fixed -300 pixel start offset, ignoring the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object SlideInFromLeftOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -300
    }
}
