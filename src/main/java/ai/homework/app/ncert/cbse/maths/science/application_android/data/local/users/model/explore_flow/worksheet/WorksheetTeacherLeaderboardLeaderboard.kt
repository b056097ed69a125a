/*
 * Holds one leaderboard row: a name with counts of attempted, correct and total questions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetTeacherLeaderboardLeaderboard(
    val totalAttempted: Int,
    val totalCorrect: Int,
    val name: String,
    val totalQuestions: Int,
)
