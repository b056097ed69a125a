/*
 * Turns a parsed worksheet block tree into the app's WorksheetBlock model, recursing once per
 * nested child.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.toWorksheetBlockType

fun BlockDTO.toBlock(): WorksheetBlock {
    // A missing id becomes an empty string, and missing tags or children become empty lists, while
    // data and submission stay null. For example, a leaf with children null yields an empty
    // children list.
    return WorksheetBlock(
        id = id ?: "",
        type = type.toWorksheetBlockType(),
        tags = tags ?: emptyList(),
        blockData = blockData?.toBlockData(),
        children = blockChildren?.map { it.toBlock() } ?: emptyList(),
        submission = submission?.toBlockSubmissionDTO()
    )
}
