/*
 * Horizontal slide-out end: always 300 px to the right, whatever the width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object SetDetailsPopExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return 300
    }
}
