/*
 * Fixed offset: ignores its argument and always returns -300 pixels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

private object HomeworkCreatedPopEnterOffset : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -300
    }

}
