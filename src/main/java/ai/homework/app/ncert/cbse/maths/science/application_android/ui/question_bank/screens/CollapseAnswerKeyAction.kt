/*
 * No-argument callback that sets the shared answer-key expanded flag to false, closing any
 * dropdown reading it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

class CollapseAnswerKeyAction(
    private val answerKeyExpandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        answerKeyExpandedState.value = false
    }
}
