/*
 * Describes one homework as the server sends it, for Gson to build from JSON. Each @SerializedName
 * gives the snake_case key a property is read from and written to, and @Expose marks every
 * property for a Gson instance that filters on that annotation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some parameters have no default, so the class has no no-argument constructor, and Gson normally
 * allocates it without running the constructor. Keys missing from the JSON then leave fields null
 * or zero instead of taking the defaults shown here. questionsWithType stays an unparsed JsonArray
 * for callers to read.
 */
data class HomeworkResponse(
    @Expose @SerializedName("teacher_id")
    var teacherId: String,

    @Expose @SerializedName("classroom_id")
    var classRoomId: String,

    @Expose @SerializedName("homework_id")
    var homeworkId: String,

    @Expose @SerializedName("title")
    var title: String,

    @Expose @SerializedName("partial_submission")
    var partialSubmission: Boolean,

    @Expose @SerializedName("questions_with_type")
    var questionsWithType: JsonArray,

    @Expose @SerializedName( "deadline")
    var deadline: String,

    @Expose @SerializedName( "due_timestamp")
    var dueTimestamp: Long = 0,

    @Expose @SerializedName( "due_time_string")
    var dueTimeString: String = "",

    @Expose @SerializedName("homework_type")
    var homeworkType: String,

    @Expose @SerializedName( "state")
    var state: String = "",

    @Expose @SerializedName( "quiz_duration")
    var quizDuration: Int = 0,

    @Expose @SerializedName( "start_date")
    var startDate: String = "",

    @Expose @SerializedName("start_time_string")
    var startTimeString: String,

    @Expose @SerializedName("ordinal_tag")
    var ordinalTag: String,

    @Expose @SerializedName("submitted_on")
    var submittedOn: String = "",

    @Expose @SerializedName("create_datetime")
    var createDateTime: String,

    @Expose @SerializedName("file_url")
    var homeworkFile: String = "",

    @Expose @SerializedName("show_answer_key_after")
    var showAnswerKeyAfter: String = "",
)
