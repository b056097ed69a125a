/*
 * Links a student id to that student's ProfileData.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class StudentProfileData(
    val student_id: String,
    val profile_data: ProfileData
)
