/*
 * Pairs one class name with one subject as a plain immutable value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class Classroom(
    val className: String,
    val subject: String
)
