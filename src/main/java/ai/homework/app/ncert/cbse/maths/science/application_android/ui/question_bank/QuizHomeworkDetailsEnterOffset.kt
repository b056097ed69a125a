/*
 * Fixed offset: ignores fullWidth and always returns 300 pixels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

object QuizHomeworkDetailsEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return 300
    }
}
