/*
 * Collects one quiz report from concept reads, a leaderboard, improvement boards, several
 * string-row tables and two DifficultQuestionInfo lists shaped like DifficultQuestionReport's.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

/**
 * Only solvedExampleRead is nullable; every other field must be passed non-null, since no defaults
 * exist.
 */
data class InteractiveQuizReport(
    val conceptRead: ConceptRead,
    val solvedExampleRead: ConceptRead?,
    val learningDuration: List<List<String>>,
    val leaderBoard: InteractiveLeaderBoard,
    val improvementBoard: List<ImprovementBoard>,
    val above80: List<List<String>>,
    val below30: List<List<String>>,
    val correctQuestion: CorrectQuestion,
    val below50 : List<DifficultQuestionInfo>,
    val above50 : List<DifficultQuestionInfo>,
)
