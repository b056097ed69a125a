/*
 * Holds two integer counts: total_corrected and no_of_students, both immutable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class CorrectedSummary(
    val total_corrected: Int,
    val no_of_students: Int
)
