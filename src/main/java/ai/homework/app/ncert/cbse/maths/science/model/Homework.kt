/*
 * Holds one homework record as a data class whose snake_case property names double as Gson JSON
 * keys, while the two nullable trailing fields map to explicitly named keys. Because it is
 * Serializable, it can travel whole with its nested HomeworkMetaData, which is Serializable too.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * activity_type, indicators_home, isIndicatorShown and show_answer_key_after are var, so every
 * holder of the same instance sees changes to them; the other fields are fixed, and copy() gives
 * altered versions.
 */
data class Homework(
    val ordinal_tag : String,
    var activity_type: String,
    val classroom_id: String,
    val deadline: String,
    val due_timestamp: Long,
    val questions: List<String>,
    val title: String,
    val create_datetime: String,
    val homework_id: String,
    val teacher_id: String,
    val submitted_on: String,
    val total_students: Int,
    val total_completed: Int,
    val total_didnt_start: Int,
    val total_submissions: Int,
    var indicators_home: Int,
    var isIndicatorShown: Boolean,
    val new_submissions: Int,
    val unviewed_submissions: Int = 0,
    val homework_type: String,
    val start_date: String,
    val start_timestamp: Long,
    var show_answer_key_after: String,
    val quiz_duration: Int,
    val file_url: String = "",

    @Expose
    @SerializedName("metadata")
    val metadata: HomeworkMetaData? = null,
    @Expose
    @SerializedName("allow_late_submission")
    val allowLateSubmission: Boolean? = null,

    ): Serializable
