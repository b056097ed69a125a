/*
 * Wraps a Students list as a single Java-serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassStudents(
    val students: List<Students>
) : Serializable
