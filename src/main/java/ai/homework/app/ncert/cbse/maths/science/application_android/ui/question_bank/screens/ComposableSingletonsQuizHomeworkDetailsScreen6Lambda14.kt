/*
 * Supplies one shared Int callback object whose body ignores its argument.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

/**
 * No-op callback (type: Function1<Int, Unit>)
 */
internal object ComposableSingletonsQuizHomeworkDetailsScreen6Lambda14 : Function1<Int, Unit> {
    /**
     * Any Int, including zero or negatives, is accepted and dropped.
     */
    override fun invoke(it: Int) {
    }
}
