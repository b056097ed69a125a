/*
 * Holds one student's homework record as Gson parses it from a JSON response. It pairs the
 * progress counts and marks with identifiers, question lists and display text. A nested Submission
 * carries the attempt state and the answer images. Every property has @Expose, so all are read
 * even when Gson skips unannotated fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.model.Questions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys are snake_case except "marksObtained", which must match the JSON exactly. Gson ignores
 * Kotlin nullability, so a missing key can leave a non-null property null, or a count at 0.
 */
data class StudentHomework(
    @Expose
    @SerializedName("total_viewed")
    val totalViewed: Int,

    @Expose
    @SerializedName("total_attempted")
    val totalAttempted: Int,

    @Expose
    @SerializedName("total_corrected")
    val totalCorrected: Int,

    @Expose
    @SerializedName("total_marks")
    val totalMarks: Int,

    @Expose
    @SerializedName("marksObtained")
    val marksObtained: Int,

    @Expose
    @SerializedName("student_homework_id")
    val studentHomeworkId: String,

    @Expose
    @SerializedName("student_id")
    val studentId: String,

    @Expose
    @SerializedName("classroom_id")
    val classroomId: String,

    @Expose
    @SerializedName("homework_id")
    val homeworkId: String,

    @Expose
    @SerializedName("ordinal_tag")
    val ordinalTag: String,

    @Expose
    @SerializedName("questions_with_type")
    val questionWithType: List<QuestionWithType>,

    @Expose
    @SerializedName("create_datetime")
    val createDateTime: String,

    @Expose
    @SerializedName("questions")
    val questions: List<Questions>,

    @Expose
    @SerializedName("submission")
    val submission: Submission,

    @Expose
    @SerializedName("file_url")
    val fileUrl: String,

    @Expose
    @SerializedName("homework_title")
    val homeworkTitle: String,

    @Expose
    @SerializedName("homework_type")
    val homeworkType: String,

    @Expose
    @SerializedName("student_name")
    val studentName: String,

    @Expose
    @SerializedName("student_phone_number")
    val studentPhoneNumber: String
)
