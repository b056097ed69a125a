package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

/**
 * Ignores its argument; returns -300 pixels regardless of input.
 */
private object QuestionNavigation_1_37_1 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -300
    }

}
