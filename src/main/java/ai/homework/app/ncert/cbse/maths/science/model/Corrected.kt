/*
 * Pairs a text value with a CorrectedSummary holding two count fields.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Corrected(
    val text: String,
    val summary_data: CorrectedSummary
)
