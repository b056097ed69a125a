/*
 * Holds one homework record as exchanged with the remote API, where each property is mapped to a
 * snake_case JSON key by Gson's SerializedName. Expose only has an effect when the Gson instance
 * is built to exclude fields without that annotation; every field here carries it. Implementing
 * Serializable lets the whole object go through Java serialization, which fails at runtime if a
 * non-null nested value, such as metadata or a distribution list, is not itself serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.CollectionDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults except allowLateSubmission, className, subject and the other
 * leading ones, so there is no no-argument constructor and Gson allocates instances without
 * running this constructor. As a result, the null defaults are never applied during parsing and
 * non-null types are not checked: a response missing "title" leaves title null despite its String
 * type. Kotlin callers must still pass allowLateSubmission, by name if they skip defaulted
 * parameters. The generated equals and hashCode use every property, so changing a var changes the
 * hash.
 */
data class Homework(
    @SerializedName("class_name")
    @Expose
    val className: String,

    @SerializedName("subject")
    @Expose
    val subject: String,

    @SerializedName("teacher_id")
    @Expose
    var teacherId: String,

    @SerializedName("classroom_id")
    @Expose
    var classRoomId: String,

    @SerializedName("homework_id")
    @Expose
    var homeworkId: String,

    @SerializedName("title")
    @Expose
    var title: String,


    @SerializedName("partial_submission")
    @Expose
    var partialSubmission: Boolean,

    @SerializedName("questions_with_type")
    @Expose
    var questionsWithType: List<QuestionWithType>?,


    @SerializedName("deadline")
    @Expose
    var deadline: String,


    @SerializedName("due_time_string")
    @Expose
    var dueTimeString: String,


    @SerializedName("homework_type")
    @Expose
    var homeworkType: String,


    @SerializedName("state")
    @Expose
    var state: String,


    @SerializedName("quiz_duration")
    @Expose
    var quizDuration: Int?,


    @SerializedName("start_date")
    @Expose
    var startDate: String?,


    @SerializedName("start_time_string")
    @Expose
    var startTimeString: String?,


    @SerializedName("show_answer_key_after")
    @Expose
    var showAnswerKeyAfter: String?,


    @SerializedName("ordinal_tag")
    @Expose
    var ordinalTag: String? = null,


    @SerializedName("new_submissions")
    @Expose
    var newSubmission: Int? = null,

    @SerializedName("unviewed_submissions")
    @Expose
    var unViewedSubmission: Int? = null,

    @SerializedName("total_students")
    @Expose
    var totalStudent: Int? = null,

    @SerializedName("total_completed")
    @Expose
    var totalComplete: Int? = null,

    @SerializedName("total_didnt_start")
    @Expose
    var studentsNotStarted: Int? = null,

    @SerializedName("total_submissions")
    @Expose
    var totalSubmission: Int? = null,

    @SerializedName("total_questions")
    @Expose
    var totalQuestion: Int? = null,

    @SerializedName("created_by")
    @Expose
    var createdBy: String? = null,

    @SerializedName("show_score_after_submission")
    @Expose
    var showScoreAfterSubmission: Boolean? = null,


    @SerializedName("submitted_on")
    @Expose
    val submittedOn: String? = null,

    @SerializedName("create_datetime")
    @Expose
    val createDatetime: String? = null,

    @SerializedName("due_timestamp")
    @Expose
    val dueTimestamp: Long? = null,

    @SerializedName("metadata")
    @Expose
    val metadata: HomeworkMetaData? = null,

    @SerializedName("questions_distribution")
    @Expose
    val questionDistributions: List<QuestionsDistribution>? = null,

    @SerializedName("collections_distribution")
    @Expose
    val collectionDistribution: List<CollectionDistribution>? = null,

    @SerializedName("worksheets_distribution")
    @Expose
    val worksheetsDistribution: List<WorksheetsDistribution>? = null,


    @SerializedName("allow_late_submission")
    @Expose
    var allowLateSubmission: Boolean

) : Serializable
