/*
 * Holds a list of timeline events together with one date string.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Timeline(
    val updated_date: String,
    val activites: ArrayList<TimelineEvent>
)
