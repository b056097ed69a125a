/*
 * Loads worksheet questions into a cleared selection, then on the main thread triggers card
 * recomposition and shows the result for review.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuestionBankViewModel.loadWorksheetQuestions(result: Resource<List<Question>>) {
    clearSelectedQuestions()

    result.data?.forEach {
        addOrUpdateQuestion(it)
    }

    withContext(Dispatchers.Main) {
        recomposeQuestionCardState.value += 1

        // Unlike loadQuestionListForReview, this shows result.data as given, even when it is null.
        _questionListForReview.value = UIState(false, data = result.data)
    }
}
