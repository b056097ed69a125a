/*
 * One leaderboard row as parsed by Gson: a name with attempted, correct and total question counts.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherLeaderboardLeaderboardDTO(
    @SerializedName("total_attempted")
    @Expose
    var totalAttempted: Int,

    @SerializedName("total_correct")
    @Expose
    var totalCorrect: Int,

    @SerializedName("name")
    @Expose
    var name: String?,

    @SerializedName("total_questions")
    @Expose
    var totalQuestions: Int
) : Serializable
