/*
 * Describes one student's full record: streak, points and badge counters, identity and contact
 * fields, and lists of classroom ids and class names, with the creation time kept as a string.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Student(
    val streak: Int,
    val points: Int,
    val badges: Int,
    val name: String,
    val gender: String,
    val student_id: String,
    val classroom_id: String,
    val phone_number: String,
    val email: String,
    val parent_phone_number: String,
    val whatsapp_consent: String,
    val create_datetime: String,
    val classrooms: List<String>,
    val classnames: List<String>
)
