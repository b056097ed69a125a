/*
 * Gson model of a homework question that pairs the answer state (question id, selected option,
 * type and correctness) with the full question data, plus its mapping into the local Question
 * model. toQuestion draws nearly every field from questionData but takes the question id and the
 * selection label from the outer record.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study.toSubQuestion

data class HomeworkQuestion(
    @SerializedName("question_id") @Expose val questionId: String,
    @SerializedName("option_selected") @Expose val optionSelected: Int,
    @SerializedName("type") @Expose val type: String,
    @SerializedName("correct") @Expose val correct: Boolean,
    @SerializedName("question_data") @Expose val questionData: QuestionDTO
)

fun HomeworkQuestion.toQuestion(): Question {
    /**
     * Nullable strings in questionData become empty and nullable lists become empty lists.
     * questionType falls back to "SUBJECTIVE" when questionData.type is null, and sub-questions
     * are converted by toSubQuestion. difficulty is always empty. The outer type is matched
     * exactly, so a type of "mcq" yields selectedQuestionType "SUBJECTIVE" and isCaseStudyQuestion
     * false.
     */
    return Question(
        active = this.questionData.active,
        bookId = this.questionData.bookId ?: "",
        chapterId = this.questionData.chapterId,
        correctOption = this.questionData.correctOption,
        marks = this.questionData.marks,
        optionCount = this.questionData.optionCount,
        options = this.questionData.options ?: emptyList(),
        questionId = this.questionId,
        solution = this.questionData.solution ?: "",
        solutionVideo = this.questionData.solutionVideo ?: "",
        subTopicName = this.questionData.subTopicName,
        tags = this.questionData.tags ?: emptyList(),
        text = this.questionData.text ?: "",
        questionType = this.questionData.type ?: "SUBJECTIVE",
        questionFormat = this.questionData.questionFormat ?: "",
        selectedQuestionType = when (this.type) {
            "SUBJECTIVE" -> "SUBJECTIVE"
            "MCQ" -> "MCQ"
            "CASE_STUDY" -> "CASE_STUDY"
            else -> "SUBJECTIVE"
        },
        subQuestions = this.questionData.subQuestions?.map {
            // The label for selectedQuestionType and isCaseStudyQuestion comes from the outer type, not
            // questionData.type. Any unrecognised type is labelled "SUBJECTIVE".
            it.toSubQuestion()
        } ?: emptyList(),
        isCaseStudyQuestion = this.type == "CASE_STUDY",
        difficulty = ""

    )
}
