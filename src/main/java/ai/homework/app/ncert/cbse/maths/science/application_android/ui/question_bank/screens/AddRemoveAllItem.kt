/*
 * Renders a lazy list item showing a panel built from the current added-all flag and the question
 * count, wired to two view model calls and followed by fixed spacing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AddRemoveAllItem(
    private val isAllAdded: State<Boolean>,
    private val questions: List<Question>,
    private val questionBankViewModel: QuestionBankViewModel
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope){
        // Reading isAllAdded.value during composition makes this item recompose when that state
        // changes. Only the list's size is passed, not the questions themselves.
        AddRemoveAllPanel(
            isAllAdded.value,
            questions.size,
            { questionBankViewModel.removeAddedQuestionBeforeAddingAllQuestions() },
            { questionBankViewModel.removeAllQuestionFromTopic() }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
