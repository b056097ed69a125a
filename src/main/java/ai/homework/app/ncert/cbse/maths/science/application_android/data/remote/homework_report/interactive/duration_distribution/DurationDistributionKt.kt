/*
 * Turns the duration distribution response into string table rows, one per student, ordered from
 * the longest duration to the shortest.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.duration_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

/**
 * Class entity to board object
 */
fun DurationDistributionData.toDurationDistributionList(): ArrayList<String> {
    val list = ArrayList<String>()
    // A missing student or name is passed to the formatter as an empty string.
    list.add(AttributionUtil.getFormattedName(this.student?.name ?: ""))
    // For example, 5 becomes "5 minutes", while a null duration shows as "---".
    list.add(duration?.let { "$it minutes" } ?: "---")
    return list
}


/**
 * Converts each [DurationDistributionData] value to board row object
 */
fun DurationDistributionBodyData.toDurationDistributionData(): List<List<String>> {
    // Null durations sort last under the descending order, and a null data list yields an empty
    // list.
    return this.data?.sortedByDescending { it.duration }?.map { task ->
        task.toDurationDistributionList()
    } ?: arrayListOf()
}
