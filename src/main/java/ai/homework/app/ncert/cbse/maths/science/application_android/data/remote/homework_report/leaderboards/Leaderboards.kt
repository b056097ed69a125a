/*
 * Groups leaderboard results into three score bands, each a nullable ReportInfo.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys begin with digits, so each one is mapped onto a legal Kotlin name.
 */
data class Leaderboards (
    @Expose @SerializedName("80_above") val above80: ReportInfo?,
    @Expose @SerializedName("30_below") val below30: ReportInfo?,
    @Expose @SerializedName("100_below") val below100: ReportInfo?
)
