/*
 * Inner request body that Gson writes as homework_id, build_number and platform;
 * WorksheetTeacherLeaderboardRequest wraps it under the "data" key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherLeaderboardDataRequest(

    @SerializedName("homework_id")
    @Expose
    var homeworkId: String,

    @SerializedName("build_number")
    @Expose
    var buildNumber: Int,

    @SerializedName("platform")
    @Expose
    var platform: String
) : Serializable
