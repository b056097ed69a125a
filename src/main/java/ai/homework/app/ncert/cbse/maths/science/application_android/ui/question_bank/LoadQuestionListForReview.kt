/*
 * Rebuilds the selection from a loaded list. The old selection is cleared and each question
 * re-added, then on the main thread the cards recompose and the review list is set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuestionBankViewModel.loadQuestionListForReview(result: Resource<List<Question>>) {
    clearSelectedQuestions()
    result.data?.forEach { addOrUpdateQuestion(it) }
    withContext(Dispatchers.Main) {
        recomposeQuestionCardState.value += 1

        // Prefers the selected-question map's values, falling back to the raw result and then to
        // an empty list.
        val selectedQuestions = selectedQuestionLiveData.value?.values?.toList()
        _questionListForReview.value = UIState(
            false,
            data = selectedQuestions ?: result.data ?: emptyList()
        )
    }
}
