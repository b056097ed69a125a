/*
 * Student name and id with a start timestamp held as a Long.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class TimelineStudent(
    val name: String,
    val student_id: String,
    val started_timestamp: Long
)
