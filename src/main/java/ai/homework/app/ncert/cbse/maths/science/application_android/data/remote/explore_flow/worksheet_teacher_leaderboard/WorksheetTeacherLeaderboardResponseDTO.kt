package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response envelope. Status and code report the outcome, error carries failure details, and data
 * holds the payload. Unlike its payload, this class is not Serializable.
 */
data class WorksheetTeacherLeaderboardResponseDTO(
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
    var data: WorksheetTeacherLeaderboardDataDTO
)
