/*
 * Holds one question reference, its id and type, parsed from a questions_with_type entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import com.google.gson.annotations.SerializedName

data class QuestionsWithTypeDTO(
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("type")
    val type: String
)
