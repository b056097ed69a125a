/*
 * Response wrapper holding the created question under the JSON key question.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import com.google.gson.annotations.SerializedName

data class AddTeacherQuestionResponseBody(
    @SerializedName("question")
    val question: TeacherQuestionDTO
)
