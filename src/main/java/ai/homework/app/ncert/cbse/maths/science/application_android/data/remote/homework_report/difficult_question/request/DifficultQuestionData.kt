/*
 * Request payload that pairs a homework id with the difficulty bands Gson writes under the
 * questions_difficulty key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DifficultQuestionData(
    @Expose
    @SerializedName("homework_id")
    val homeworkId: String,
    @Expose
    @SerializedName("questions_difficulty")
    val questionDifficulties: List<QuestionDifficulty>,
)
