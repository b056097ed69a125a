/*
 * Holds one student's worksheet submission as the server sends it, with Gson matching each field
 * to the snake_case key in its @SerializedName. Ids, counts, time and duration all arrive as
 * Strings, and the extension in WorksheetTeacherSubmissionResponseDTO.kt copies each of them
 * unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is non-nullable and has no default, so building one in code needs all eight values.
 */
data class WorksheetTeacherSubmissionDataDTO(
    @SerializedName("student_name") @Expose
    var studentName: String,
    @SerializedName("student_id") @Expose
    var studentId: String,
    @SerializedName("student_homework_id") @Expose
    var studentHomeworkId: String,
    @SerializedName("total_mcq_correct") @Expose
    var totalMcqCorrect: String,
    @SerializedName("total_attempted") @Expose
    var totalAttempted: String,
    @SerializedName("submitted_at") @Expose
    var submittedAt: String,
    @SerializedName("duration") @Expose
    var duration: String,
    @SerializedName("worksheets") @Expose
    var worksheets: List<WorksheetTeacherSubmissionWorksheetsDTO>
) : Serializable
