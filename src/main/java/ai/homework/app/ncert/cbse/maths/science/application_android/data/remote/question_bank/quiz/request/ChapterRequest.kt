/*
 * Carries one chapter's quiz request as Gson snake_case JSON: the chapter id, optional per-mark
 * question counts, optional per-topic counts that default to null, and an iterator string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChapterRequest(
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String,

    @Expose
    @SerializedName("marks_request")
    var marksRequest: ArrayList<MarksRequest>?,

    @Expose
    @SerializedName("topics_request")
    var topicsRequest: ArrayList<TopicRequest>? = null,

    @Expose
    @SerializedName("iterator")
    var iteratorType: String
)
