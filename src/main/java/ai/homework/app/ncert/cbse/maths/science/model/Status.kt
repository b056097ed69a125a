/*
 * Pairs a text with a StatusSummary and, unlike its neighbours, isn't Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Status(
    val text: String,
    val summary_data: StatusSummary
)
