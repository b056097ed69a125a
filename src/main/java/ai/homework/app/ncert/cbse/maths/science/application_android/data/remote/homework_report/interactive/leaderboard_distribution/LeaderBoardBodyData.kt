/*
 * Holds the parsed leaderboard response: per-student rows plus overall totals; any field may be
 * absent, and the mappers substitute empty lists or zero.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderBoardBodyData(
    @Expose
    @SerializedName("data")
    val data: List<LeaderBoardData>? = null,
    @Expose
    @SerializedName("count_total")
    val totalCount: Int?,
    @Expose
    @SerializedName("trophies_total")
    val totalTrophies: Int?
)
