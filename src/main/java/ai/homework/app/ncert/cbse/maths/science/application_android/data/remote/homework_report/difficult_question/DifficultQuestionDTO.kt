/*
 * Gson-mapped payload holding the questions_difficulty object, which toDifficultQuestionReport
 * splits into below-50 and above-50 question lists.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DifficultQuestionDTO(
    @Expose
    @SerializedName("questions_difficulty")
    val questionsDifficulty: QuestionsDifficulty
)
