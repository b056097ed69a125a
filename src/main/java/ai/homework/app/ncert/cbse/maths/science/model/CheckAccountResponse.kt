/*
 * Bundles a success flag with a teacher account and a student profile.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class CheckAccountResponse (
    val success: Boolean,
    val teacher_account: TeacherAccount,
    val student_profile: Student
)
