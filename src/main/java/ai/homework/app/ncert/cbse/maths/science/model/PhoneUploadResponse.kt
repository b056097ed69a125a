/*
 * Response shape with a success flag plus teacher and student account objects.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Serializing this needs TeacherAccount and StudentProfileData to be serializable too.
 */
data class PhoneUploadResponse(
    val success: Boolean,
    val teacher_account: TeacherAccount,
    val student_account: StudentProfileData
) : Serializable
