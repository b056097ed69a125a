/*
 * Pairs a student profile with attempted and correct counts; only type can be reassigned.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentReport(
    var type: String,
    val attempted: Int,
    val correct: Int,
    val student_id: String,
    val student_profile: StudentProfile
) : Serializable
