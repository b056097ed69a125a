/*
 * Pairs an integer time with a count of interactive sets.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

data class TotalCount(
    val time: Int,
    val interactiveSets: Int
)
