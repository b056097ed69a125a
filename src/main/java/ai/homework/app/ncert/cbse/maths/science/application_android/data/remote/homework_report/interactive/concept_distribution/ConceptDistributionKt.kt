/*
 * Turns parsed concept-distribution data into two-column string rows, each the formatted student
 * name and then a count, and wraps the concept rows and the total in a ConceptRead.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

fun ConceptDistributionData.toConceptReadList(): ArrayList<String> {
    val list = ArrayList<String>()
    // A missing student still produces a row, because an empty name is passed to the formatter.
    list.add(AttributionUtil.getFormattedName(student?.name ?: ""))
    list.add(concepts.toString())
    return list
}

fun ConceptDistributionBodyData.toConceptDistributionData(): ConceptRead{
    // Rows are sorted by concept count, highest first, with nulls last and ties kept in server
    // order, so counts 3, null, 7 become 7, 3, null. A null data list gives an empty list, and a
    // null total gives 0.
    return ConceptRead(
        conceptReadList = data
            ?.sortedByDescending { it.concepts }
            ?.map { it.toConceptReadList() } ?: arrayListOf(),
        totalConcepts = totalConcepts ?: 0
    )
}

/**
 * Builds the same row shape as toConceptReadList, but with the solved-example count.
 */
fun ConceptDistributionData.toSolvedExampleReadList(): ArrayList<String> {
    val list = ArrayList<String>()
    list.add(AttributionUtil.getFormattedName(student?.name ?: ""))
    list.add(solvedExamples.toString())
    return list
}
