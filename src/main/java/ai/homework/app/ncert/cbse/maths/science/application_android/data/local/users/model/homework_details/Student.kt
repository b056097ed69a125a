/*
 * Holds one student's record as plain values: contact details, a consent flag, integer badge,
 * point and streak counts, and creation times kept as unparsed strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details

data class Student(
    val addedOn: String,
    val apiVersion: String,
    val badges: Int,
    val createDatetime: String,
    val createMode: String,
    val email: String,
    val gender: String,
    val isTeacherApp: Boolean,
    val name: String,
    val parentPhoneNumber: String,
    val phoneNumber: String,
    val points: Int,
    val streak: Int,
    val studentId: String,
    val whatsappConsent: Boolean,
    val type: String

)
