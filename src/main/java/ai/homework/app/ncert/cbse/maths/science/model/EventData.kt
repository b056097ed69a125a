/*
 * Every field has a default, so EventData() yields an empty students list with zero and blank
 * values; unlike the other models it is not Serializable, and copy() shares the same mutable
 * students list.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class EventData(
    val students: MutableList<TimelineStudent> = mutableListOf(),
    val no_of_students: Int = 0,
    val total_submissions: Int = 0,
    val due_timestamp: Long = 0L,
    val deadline: String = "",
    val previous_due_timestamp: Long = 0L,
    val previous_deadline: String = "",
    val previous_date_time: String = "",
    val date_time: String = "",
    val total_count: Int = 0,
    val hours_left: Int = 0
)
