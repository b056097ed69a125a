/*
 * Wraps the distribution payload with an app tag that defaults to android. This object is what the
 * outer request places under its data key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkDistributionQuestionRequestBody(
    @Expose
    @SerializedName("distribution")
    val distribution: MarksDistributionQuestionRequestData,

    @Expose
    @SerializedName("app")
    val appType: String = "android"
)
