/*
 * Describes a student by integer id, mobile, name and mongoId strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class SubmissionStudent(
    val id: Int,
    val mobile: String,
    val name: String,
    val mongoId: String
)
