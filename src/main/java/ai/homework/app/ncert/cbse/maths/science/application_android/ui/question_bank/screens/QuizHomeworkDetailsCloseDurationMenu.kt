/*
 * Dismiss callback for the quiz duration menu; it sets the shared expanded state to false, undoing
 * the open callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class QuizHomeworkDetailsCloseDurationMenu(
    private val quizDurationExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        quizDurationExpanded.value = false
    }
}
