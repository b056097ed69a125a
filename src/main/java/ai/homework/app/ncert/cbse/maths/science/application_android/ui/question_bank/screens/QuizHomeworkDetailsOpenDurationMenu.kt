/*
 * Open callback for the duration menu; it sets the shared expanded flag to true, which the close
 * and select callbacks reset.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class QuizHomeworkDetailsOpenDurationMenu(
    private val quizDurationExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        quizDurationExpanded.value = true
    }
}
