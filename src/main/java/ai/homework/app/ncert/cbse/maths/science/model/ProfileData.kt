/*
 * Wraps a list of Student records under student_to_classroom.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class ProfileData(
    val student_to_classroom: List<Student>,
)
