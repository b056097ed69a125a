/*
 * Wraps a single TeacherQuestion so it moves around as one serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class AddTeacherQuestion(
    val question: TeacherQuestion
):Serializable
