/*
 * Groups a summary, an activity list, a question and an event count; all four are required.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class HomeWorkTimeline(
    val summary: Summary,
    val activity: List<Timeline>,
    val question: TimelineQuestion,
    val total_events: Int
)
