/*
 * Top-level leaderboard reply that pairs a status flag, a code and a NetworkError with a
 * LeaderboardDTO payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a JSON key that is missing leaves its field null
 * despite the non-null type.
 */
data class LeaderBoardResponseBody (
    @Expose @SerializedName("status") var status: Boolean,
    @Expose @SerializedName("code") var code: String,
    @Expose @SerializedName("error") var error: NetworkError,
    @Expose @SerializedName("data") var data: LeaderboardDTO
)
