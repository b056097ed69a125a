/*
 * Applies a loaded homework to the view model, but only when the resource carries data. Its
 * questions become the review list, and classroom and homework details are copied into state.
 * Selection counters are zeroed, each question is re-added, and then the recompose counter is
 * bumped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.HomeworkWithQuestionSourceData
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

internal suspend fun QuestionBankViewModel.applyHomeworkWithQuestionSource(
    result: Resource<HomeworkWithQuestionSourceData>
) {
    if (result.data != null) {
        // Update question list for review
        _questionListForReview.value = UIState(false, data = result.data!!.questions)

        // Update state
        subject = result.data!!.classroom.subject
        className = result.data!!.classroom.className
        homeworkTitleState.value = result.data!!.homework.title
        // flowType also takes the homework type; applySubTopicQuestions checks flowType for
        // quiz_manual.
        flowType = result.data!!.homework.homeworkType
        homeworkType = result.data!!.homework.homeworkType
        totalSelectedQuestion.value = 0
        totalMarksSelected.value = 0f

        result.data?.questions?.forEach {
            addOrUpdateQuestion(it)
        }

        // Trigger recompose
        recomposeQuestionCardState.value += 1
    }
}
