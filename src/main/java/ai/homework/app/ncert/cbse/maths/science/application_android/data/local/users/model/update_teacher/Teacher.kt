/*
 * Carries a teacher profile for an update as an immutable data class whose fields are all required
 * and non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.update_teacher

/**
 * Unlike Tutor, subjects is a plain list and location comes as locationDetail plus locationIds.
 */
data class Teacher(
    val phoneNumber: String,
    val name: String,
    val entity: String,
    val teachingPlace: String,
    val schoolInstitute: String,
    val gender: String,
    val classes: List<String>,
    val subjects: List<String>,
    val teacherId: String,
    val schoolToTeacher: Boolean,
    val email: String,
    val locationDetail: Boolean,
    val locationIds: List<String>,
    val whatsappConsent: Boolean,
    val board: String,
    val medium: String,
    val city: String
)
