/*
 * Holds one question's id and its type label, mapped by Gson from the keys question_id and type,
 * and Java-serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestionWithType(
    @Expose
    @SerializedName("question_id")
    val questionId: String,
    @Expose
    @SerializedName("type")
    val type: String
): Serializable
