/*
 * Immutable value holding an integer id and a title string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class ImprovementCollectionData(
    val id: Int,
    val title: String,
)
