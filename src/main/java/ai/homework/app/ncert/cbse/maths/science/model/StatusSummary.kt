package ai.homework.app.ncert.cbse.maths.science.model

/**
 * Pairs how many students viewed an item with the total number of students.
 */
data class StatusSummary(
    val student_viewed: Int,
    val no_of_students: Int,
)
