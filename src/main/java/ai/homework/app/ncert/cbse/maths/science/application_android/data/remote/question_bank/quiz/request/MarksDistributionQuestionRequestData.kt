/*
 * Groups per-chapter requests under chapters_request alongside a homework type. The list reference
 * is val, so callers add chapters to the default empty list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarksDistributionQuestionRequestData(

    @Expose
    @SerializedName("type")
    var homeworkType: String = "",

    @Expose
    @SerializedName("chapters_request")
    val questionRequests: ArrayList<ChapterRequest> = arrayListOf(),
)
