/*
 * Request payload naming a homework by id, with a leaderboards list typed Any so Gson writes each
 * element by its runtime type; sendReportAt goes out as send_email.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderBoardRequestData(
    @Expose
    @SerializedName("homework_id")
    val homeworkId: String,

    @Expose
    @SerializedName("leaderboards")
    val leaderboards: List<Any>,

    @Expose
    @SerializedName("send_email")
    val sendReportAt: String? = null,
)
