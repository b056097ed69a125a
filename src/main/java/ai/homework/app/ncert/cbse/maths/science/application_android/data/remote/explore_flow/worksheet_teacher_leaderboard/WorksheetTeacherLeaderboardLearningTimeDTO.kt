/*
 * Gson model for one "learning_time" entry: a name paired with an integer duration, where a null
 * name becomes an empty string once mapped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherLeaderboardLearningTimeDTO(
    @SerializedName("duration")
    @Expose
    var duration: Int,
    @SerializedName("name")
    @Expose
    var name: String?
) : Serializable
