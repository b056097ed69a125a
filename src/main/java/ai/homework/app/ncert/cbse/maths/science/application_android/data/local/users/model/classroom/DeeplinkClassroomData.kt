/*
 * Holds nine non-null strings describing a classroom and its teacher, so a caller must supply
 * every value to build one.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom

data class DeeplinkClassroomData(
    val classroomId: String,
    val classroomCode: String,
    val className: String,
    val section: String,
    val subject: String,
    val teacherId: String,
    val teacherName: String,
    val teacherPhoneNumber: String,
    val teacherGender: String
)
