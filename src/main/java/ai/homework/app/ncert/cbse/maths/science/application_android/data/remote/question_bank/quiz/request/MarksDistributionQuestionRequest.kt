/*
 * Outermost quiz request: when serialized, the whole body sits nested under a single data key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarksDistributionQuestionRequest(
    @Expose
    @SerializedName("data")
    val data: MarkDistributionQuestionRequestBody
)
