/*
 * Describes a fetched worksheet and its blocks, and maps raw block type strings to
 * WorksheetBlockType values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

/**
 * Only duration and submitted are nullable, so parsing must supply every other field.
 */
data class WorksheetResponse(
    val id: String,
    val title: String,
    val type: String,
    val tags: List<String>,
    val blocks: List<WorksheetBlock>,
    val createHomeworkFlow: Boolean,
    val questionCount: Int,
    val duration: String?,
    val submitted: Boolean?,
)

/**
 * Matching is exact and case-sensitive: "case_study" and "caseStudy" both give CASE_STUDY, while
 * "MCQ" or any other unknown string falls to UnSupported.
 */
fun String.toWorksheetBlockType(): WorksheetBlockType {
    return when (this) {
        "case_study", "caseStudy" -> WorksheetBlockType.CASE_STUDY
        "subjective" -> WorksheetBlockType.SUBJECTIVE
        "mcq" -> WorksheetBlockType.MCQ
        "text" -> WorksheetBlockType.TEXT
        "image" -> WorksheetBlockType.IMAGE
        "video" -> WorksheetBlockType.VIDEO
        else -> WorksheetBlockType.UnSupported
    }
}
