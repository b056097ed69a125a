/*
 * Describes one homework record as Gson reads it from JSON, with each property bound to the
 * snake_case key named in its SerializedName annotation. The toHomework extension turns a parsed
 * record into the Homework type used elsewhere. Each questions_with_type entry becomes a
 * QuestionsWithTypeDTO, which toQuestionWithType converts in turn.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, bypassing Kotlin null checks. A key absent from the
 * JSON leaves a non-null String or List holding null, and leaves an Int, Long or Boolean as 0 or
 * false.
 */
data class HomeworkDTO(
    @SerializedName("classroom_id")
    val classroomId: String,
    @SerializedName("create_datetime")
    val createDatetime: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("deadline")
    val deadline: String,
    @SerializedName("due_timestamp")
    val dueTimestamp: Long,
    @SerializedName("file_images")
    val fileImages: List<Any>,
    @SerializedName("homework_id")
    val homeworkId: String,
    @SerializedName("homework_type")
    val homeworkType: String,
    @SerializedName("new_submissions")
    val newSubmissions: Int,
    @SerializedName("no_of_students")
    val noOfStudents: Int,
    @SerializedName("ordinal_tag")
    val ordinalTag: String,
    @SerializedName("partial_submission")
    val partialSubmission: Boolean,
    @SerializedName("questions")
    val questions: List<Any>,
    @SerializedName("questions_with_type")
    val questionsWithTypeDTO: List<QuestionsWithTypeDTO>,
    @SerializedName("show_answer_key_after")
    val showAnswerKeyAfter: String,
    @SerializedName("show_score_after_submission")
    val showScoreAfterSubmission: Boolean,
    @SerializedName("submitted_on")
    val submittedOn: String,
    @SerializedName("synced")
    val synced: Boolean,
    @SerializedName("teacher_id")
    val teacherId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("total_questions")
    val totalQuestions: Int,
    @SerializedName("total_submissions")
    val totalSubmissions: Int,
    @SerializedName("quiz_duration")
    val quizDuration:Int,
    @SerializedName("start_date")
    val startDate:String,
    @SerializedName("allow_late_submission")
    val allowLateSubmission: Boolean
)
