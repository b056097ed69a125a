package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope around the submission rows: status, code and error sit beside data, so check status
 * before reading the list.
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
