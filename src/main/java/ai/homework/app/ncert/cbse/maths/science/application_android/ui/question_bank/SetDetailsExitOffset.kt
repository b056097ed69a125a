/*
 * Horizontal slide-out end: always 300 px to the left, whatever the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object SetDetailsExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -300
    }
}
