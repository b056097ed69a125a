/*
 * Gson-mapped payload holding two lists from the response body: named learning durations under
 * "learning_time" and named question tallies under "leaderboard".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherLeaderboardDataDTO(

    @SerializedName("learning_time")
    @Expose
    var learningTime: MutableList<WorksheetTeacherLeaderboardLearningTimeDTO>,

    @SerializedName("leaderboard")
    @Expose
    var leaderboard: MutableList<WorksheetTeacherLeaderboardLeaderboardDTO>
) : Serializable
