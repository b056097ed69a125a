package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.height_3ABfNKs
import androidx.compose.foundation.layout.`padding_VpY3zN4$default`
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Name field item; its label depends on whether the quiz is an interactive one.
 */
internal class QuizHomeworkDetailsNameItem(
    private val isInteractiveQuiz: Boolean,
    private val quizName: MutableState<String>,
    private val questionBankViewModel: QuestionBankViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Same skip rule as the header: changed and 0x51 must equal exactly 0x10.
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The field shows quizName, but edits are written to the view model's title state.
            CustomTextField_wyLfAM4(
                label = if (isInteractiveQuiz) "Interactive rapid-quiz name" else "Quiz Name",
                text = quizName.value,
                onValueChange = QuizHomeworkDetailsTitleChanged(questionBankViewModel),
                modifier = `padding_VpY3zN4$default`(Modifier.Companion, Dp.constructor_impl(16f), 0.0f, 2, null),
                0,
                0.0f,
                0.0f,
                0,
                composer,
                16780288,
                240,
            )
            Spacer(
                modifier = height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20f)),
                composer,
                6,
            )
        }
    }
}
