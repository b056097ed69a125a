/*
 * Gson model of the full leaderboard response, with extension functions that convert it and its
 * nested entries into local model objects. Each list is mapped entry by entry, so list order and
 * length carry over unchanged, and null names become empty strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardLeaderboard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardLearningTime
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse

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

/**
 * Arguments are passed by position, so their order must match the local
 * WorksheetTeacherLeaderboardLeaderboard constructor's parameters.
 */
fun WorksheetTeacherLeaderboardLeaderboardDTO.toWorksheetTeacherLeaderboardLeaderboardDTO(): WorksheetTeacherLeaderboardLeaderboard {
    return WorksheetTeacherLeaderboardLeaderboard(
        totalAttempted,
        totalCorrect,
        name ?: "",
        totalQuestions
    )
}

/**
 * Duration is copied as-is, with no unit conversion.
 */
fun WorksheetTeacherLeaderboardLearningTimeDTO.toWorksheetTeacherLeaderboardLearningTimeDTO(): WorksheetTeacherLeaderboardLearningTime {
    return WorksheetTeacherLeaderboardLearningTime(
        duration,
        name ?: ""
    )
}

/**
 * Only data is read here, and status, code and error are dropped, so any check on them must happen
 * before this call.
 */
fun WorksheetTeacherLeaderboardResponseDTO.toWorksheetTeacherLeaderboardResponseDTO(): WorksheetTeacherLeaderboardResponse {
    return WorksheetTeacherLeaderboardResponse(
        data.learningTime.map { it.toWorksheetTeacherLeaderboardLearningTimeDTO() },
        data.leaderboard.map { it.toWorksheetTeacherLeaderboardLeaderboardDTO() }
    )
}
