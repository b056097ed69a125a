/*
 * Holds one student's result for a set: answer counts, duration, and trophies earned out of the
 * total.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class InteractiveSubmissionStudent(
    val id: Int,
    val duration: Int,
    val countTotal: Int,
    val countCorrect: Int,
    val studentId: Int,
    val submissionStudent: SubmissionStudent,
    val trophiesEarned: Int,
    val trophiesTotal: Int,
    val setId: Int
)
