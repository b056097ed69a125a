/*
 * Publishes subtopic questions when the resource has data. In the quiz_manual flow only MCQ and
 * CASE_STUDY questions are kept; otherwise the list passes through unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

internal suspend fun QuestionBankViewModel.applySubTopicQuestions(result: Resource<Questions>) {
    result.data?.let {
        if (flowType == "quiz_manual") {
            // Filter out questions that are not MCQs or CASE_STUDY
            val filteredQuestion = it.list.filter { question ->
                question.questionType == "MCQ" ||
                        question.questionType == "CASE_STUDY"
            }
            _subTopicQuestionsState.value =
                UIState(false, data = Questions(filteredQuestion.toMutableList()))
        } else {
            _subTopicQuestionsState.value = UIState(false, data = result.data)
        }
        // Runs after either branch has set the state, and is skipped entirely when data is null.
        checkIfAllTopicQuestionsAreSelected()
    }
}
