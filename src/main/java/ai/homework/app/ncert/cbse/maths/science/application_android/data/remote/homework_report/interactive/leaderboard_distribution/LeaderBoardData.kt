/*
 * Gson model for one leaderboard row: the student, how many answers were correct, and the trophies
 * earned.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.StudentData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; the display mapper shows null or zero trophies as --.
 */
data class LeaderBoardData(
    @Expose
    @SerializedName("student")
    val student: StudentData? = null,
    @Expose
    @SerializedName("count_correct")
    val countCorrect: Int?,
    @Expose
    @SerializedName("trophies_earned")
    val trophies: Int?
)
