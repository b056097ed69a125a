/*
 * Pairs one ImprovementCollectionData with student rows, where each row is a list of strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class ImprovementBoard(
    val improvementCollectionData: ImprovementCollectionData,
    val students: List<List<String>>
)
