/*
 * Leaderboard payload made of the grouped Leaderboards plus a message; both are nullable, so
 * either may be absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderboardDTO(
    @Expose @SerializedName("leaderboards") val leaderboards: Leaderboards?,
    @Expose @SerializedName("message") val message: String?,
)
