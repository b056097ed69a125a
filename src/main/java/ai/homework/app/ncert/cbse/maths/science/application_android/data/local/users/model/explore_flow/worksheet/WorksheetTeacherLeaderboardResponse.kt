/*
 * Holds a teacher's worksheet leaderboard as two lists: learning-time entries and ranking entries.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetTeacherLeaderboardResponse(
    val learningTime: List<WorksheetTeacherLeaderboardLearningTime>,
    val leaderboard: List<WorksheetTeacherLeaderboardLeaderboard>
)
