/*
 * Three integer counts; total is stored, not computed from subjective and mcq.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class TimelineQuestion(
    val subjective: Int,
    val mcq: Int,
    val total: Int
)
