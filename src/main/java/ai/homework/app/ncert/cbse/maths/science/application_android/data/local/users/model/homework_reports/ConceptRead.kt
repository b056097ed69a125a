/*
 * Holds concepts read as nested string lists, with a separate total-concepts count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class ConceptRead(
    val conceptReadList: List<List<String>>,
    val totalConcepts: Int
)
