/*
 * Named, versioned timeline entry carrying EventData, text and date and time strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class TimelineEvent(
    val event_name: String,
    val event_data: EventData,
    val updated_time: String,
    val text: String,
    val event_version: Int,
    val updated_date: String
)
