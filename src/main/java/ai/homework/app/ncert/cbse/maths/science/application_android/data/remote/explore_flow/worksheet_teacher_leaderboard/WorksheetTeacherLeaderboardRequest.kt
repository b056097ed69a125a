/*
 * Outer request envelope that nests the leaderboard request fields under a "data" key; data stays
 * null until a caller sets it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherLeaderboardRequest(
    @SerializedName("data")
    @Expose
    var data: WorksheetTeacherLeaderboardDataRequest? = null
) : Serializable
