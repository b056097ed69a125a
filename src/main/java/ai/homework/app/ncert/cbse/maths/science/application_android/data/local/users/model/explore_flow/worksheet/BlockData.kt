/*
 * Content of one worksheet block: index, image, video and text strings, plus nullable question
 * payloads.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class BlockData (
    val index: Int?,
    val image: String,
    val video: String,
    val text: String,
    val subjective: WorksheetSubjective?,
    val mcq: WorksheetMcq?,
    val caseStudy: WorksheetCaseStudy?
)
