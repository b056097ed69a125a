/*
 * Carries a student's name, gender, phone number and id, and is Serializable so it can be passed
 * intact.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentProfile(
    val name: String,
    val gender: String,
    val phone_number: String,
    val student_id: String

) : Serializable
