/*
 * A smaller Serializable student entry with only a name and id, used in the student list of
 * StatusList.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentProfile1(
    val name: String,
    val student_id: String

) : Serializable
