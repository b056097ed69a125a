/*
 * Leaderboard data: string rows in below100 plus integer totals for count and trophies.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class InteractiveLeaderBoard(
    val below100: List<List<String>>,
    val totalCount: Int,
    val totalTrophies: Int,
)
