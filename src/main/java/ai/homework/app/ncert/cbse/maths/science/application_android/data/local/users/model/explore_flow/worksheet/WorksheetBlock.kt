/*
 * Describes one worksheet block as a tree node, with its kind, tags, optional child blocks,
 * content and submission.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetBlock (
    val id: String,
    val type: WorksheetBlockType,
    val tags: List<String>,
    val children: List<WorksheetBlock>?,
    val blockData: BlockData?,
    val submission: WorksheetBlockSubmission?
)
