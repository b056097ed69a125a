/*
 * Holds a start and an end time as unparsed strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SlotsUnAvailable(
    val start_time: String,
    val end_time: String,
)
