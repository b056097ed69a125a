/*
 * Turns leaderboard response models into string rows for display tables. Full rows hold the name,
 * the correct count and a trophy label, and student rows leave out trophies. toLeaderBoardData
 * ranks the rows and wraps them with the totals in InteractiveLeaderBoard, while toStudentData
 * keeps the response order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.leaderboard_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.InteractiveLeaderBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

fun LeaderBoardData.toGetBelow100(): ArrayList<String> {
    val rawData = ArrayList<String>()
    rawData.add(AttributionUtil.getFormattedName(student?.name ?: ""))
    rawData.add("$countCorrect")
    // A positive trophy count shows as a count, so 3 becomes 3x; zero or null shows --.
    rawData.add(
        if (trophies != null && trophies > 0)
            "${trophies}x"
        else "--"
    )
    return rawData
}

fun LeaderBoardData.toGetStudent(): ArrayList<String> {
    val rawData = ArrayList<String>()
    rawData.add(AttributionUtil.getFormattedName(student?.name ?: ""))
    rawData.add("$countCorrect")
    return rawData
}

/**
 * Null data yields an empty list and missing totals become 0; null trophies or counts sort after
 * all numbers.
 */
fun LeaderBoardBodyData.toLeaderBoardData(): InteractiveLeaderBoard {
    // Stable sorts: trophies first, ties keep the order by correct answers
    val list = data
        ?.sortedByDescending { it.countCorrect }
        ?.sortedByDescending { it.trophies }
        ?.map {
            it.toGetBelow100()
        }
    return InteractiveLeaderBoard(list ?: arrayListOf(), totalCount ?: 0, totalTrophies ?: 0)
}

fun LeaderBoardBodyData.toStudentData(): List<ArrayList<String>> {
    return data?.map {
        it.toGetStudent()
    } ?: arrayListOf()
}
