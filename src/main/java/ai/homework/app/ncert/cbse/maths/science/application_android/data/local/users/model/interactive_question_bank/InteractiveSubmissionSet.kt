/*
 * Summarizes a student's plays of one set: duration, total and correct counts, play count and best
 * play index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class InteractiveSubmissionSet(
    val id: Int,
    val duration: Int,
    val countTotal: Int,
    val countCorrect: Int,
    val studentId: Int,
    val collectionId: Int,
    val collection: InteractiveSet,
    val bestPlayIndex: Int,
    val playCount: Int,
    val setId: Int,
    val improvements: List<Improvement>? = null
)
