package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementCollectionData
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

/**
 * Class entity to board object
 */
fun CollectionData.toCollectionDataList(): ArrayList<String> {
    val list = ArrayList<String>()
    list.add(AttributionUtil.getFormattedName(this.student?.name ?: ""))
    list.add(playCount.toString())
    list.add(improvement?.let {
        // A zero or negative improvement shows as "NA", the same as null; 25 shows as "25%".
        if (it > 0) "$it%" else "NA"
    } ?: "NA")
    return list
}

/**
 * Converts the improvement distribution data to an improvement board.
 *
 * @return An [ImprovementBoard] object representing the improvement board.
 */
fun ImprovementDistributionData.toDistributionList(): ImprovementBoard {
    // A missing collection gives id 0 and an empty title instead of null.
    val data = ImprovementCollectionData(
        id = collection?.id ?: 0,
        title = collection?.title ?: ""
    )
    // Both sorts are stable, so rows end up by improvement descending with ties broken by play
    // count descending; nulls go last.
    val items = collectionData
        ?.sortedByDescending { it.playCount }
        ?.sortedByDescending { it.improvement }
    val list = items?.map { data ->
        data.toCollectionDataList()
    } ?: arrayListOf()
    return ImprovementBoard(data, list)
}

/**
 * Converts each [ImprovementDistributionData] value to the board row object.
 *
 * @return A list of [ImprovementBoard] objects sorted by collection order.
 */
fun ImprovementDistributionBodyData.toImprovementDistributionData(): List<ImprovementBoard> {
    val data: List<ImprovementDistributionData>? = this.data
    val improvements = data
        ?.sortedBy { it.collection?.getOrderValue() }
    return improvements?.map { board ->
        board.toDistributionList()
    } ?: arrayListOf()
}

/**
 * Extension function to get the order value of a collection.
 *
 * @return The order as an integer, or 0 in case of an error.
 */
private fun Collection.getOrderValue(): Int {
    // first() throws on an empty list, so a collection with no sets sorts as order 0.
    return try {
        // Attempt to get the first set's order value
        val firstOrderData = sets.first()

        // Return the order value
        firstOrderData.order
    } catch (e: Exception) {
        // In case of any exception, return 0 as the default value
        0
    }
}
