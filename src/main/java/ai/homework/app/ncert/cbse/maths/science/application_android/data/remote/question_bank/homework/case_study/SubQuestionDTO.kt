/*
 * Maps the JSON of one sub-question, keyed by snake_case names, into Kotlin fields.
 * SubQuestionDTOKt turns it into the local SubQuestion model and checks its type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only options is nullable, and the mapper turns a null list into an empty one.
 */
data class SubQuestionDTO(
    @SerializedName("correct_option")
    @Expose
    val correctOption: Int,

    @SerializedName("marks")
    @Expose
    val marks: Float,

    @SerializedName("option_count")
    @Expose
    val optionCount: Int,

    @SerializedName("options")
    @Expose
    val options: List<String>?,

    @SerializedName("question_id")
    @Expose
    val questionId: String,

    @SerializedName("tags")
    @Expose
    val tags: List<String>,

    @SerializedName("text")
    @Expose
    val questionText: String,

    @SerializedName("type")
    @Expose
    val questionType: String,
) {
}
