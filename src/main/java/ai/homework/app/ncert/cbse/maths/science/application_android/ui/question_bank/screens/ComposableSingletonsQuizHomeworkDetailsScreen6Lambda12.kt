/*
 * Supplies one shared Boolean callback object whose body does nothing with its argument.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

/**
 * No-op callback (type: Function1<Boolean, Unit>)
 */
internal object ComposableSingletonsQuizHomeworkDetailsScreen6Lambda12 : Function1<Boolean, Unit> {
    /**
     * True and false are handled alike; nothing is stored or returned.
     */
    override fun invoke(it: Boolean) {
    }
}
