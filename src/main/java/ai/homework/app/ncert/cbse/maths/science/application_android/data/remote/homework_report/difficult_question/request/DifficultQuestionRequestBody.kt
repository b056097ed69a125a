/*
 * Outermost request object, which makes Gson nest the DifficultQuestionData under a top-level data
 * key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DifficultQuestionRequestBody(
    @Expose
    @SerializedName("data")
    val difficultQuestionData: DifficultQuestionData
)
