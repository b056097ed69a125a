/*
 * Reads the server's reply for worksheet submissions and turns it into local
 * WorksheetTeacherSubmissionResponse objects. Gson fills status, code, error and the list of
 * per-student DTOs. The extension then copies each DTO field by field and converts its nested
 * worksheets through their own mapping.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse

/**
 * The mapping below reads only data and ignores status, code and error, so callers check them
 * first.
 */
data class WorksheetTeacherSubmissionResponseDTO(
    @SerializedName("status")
    @Expose
    var status: Boolean,
    @SerializedName("code")
    @Expose
    var code: String,
    @SerializedName("error")
    @Expose
    var error: NetworkError,
    @SerializedName("data")
    @Expose
    var data: List<WorksheetTeacherSubmissionDataDTO>
)

/**
 * Maps each server entry to a local row; a score reads as totalMcqCorrect out of totalAttempted.
 */
fun WorksheetTeacherSubmissionResponseDTO.toWorksheetTeacherSubmissionResponseDTO():List<WorksheetTeacherSubmissionResponse>{
    /**
     * The output keeps the server's order and size: three entries give three results, and an empty
     * list gives an empty list.
     */
    return this.data.map { data ->
        WorksheetTeacherSubmissionResponse(
            studentName = data.studentName,
            studentId = data.studentId,
            studentHomeworkId = data.studentHomeworkId,
            totalMcqCorrect = data.totalMcqCorrect,
            totalAttempted = data.totalAttempted,
            submittedAt = data.submittedAt,
            duration = data.duration,
            worksheets = data.worksheets.map { it.toWorksheetTeacherSubmissionWorksheetsDTO() }
        )
    }
}
