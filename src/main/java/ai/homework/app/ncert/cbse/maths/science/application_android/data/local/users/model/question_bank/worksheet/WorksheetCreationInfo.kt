/*
 * Describes a worksheet to create: class, name, subject, shipped flag and chapters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

data class WorksheetCreationInfo(
    val className: String,
    val name: String,
    val shipped: Boolean,
    val subject: String,
    val chapters: List<WorksheetChapter>
)
