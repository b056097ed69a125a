/*
 * Gson model for one list entry that pairs an offset_type string with an integer percentage, both
 * marked for exposed serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkLeaderboardRequestListElement(
    @Expose
    @SerializedName("offset_type")
    val offsetType: String,

    @Expose
    @SerializedName("percentage")
    val percentage: Int
)
