/*
 * Holds one worksheet chapter, with its marks split still in the remote DTO type and its topics as
 * WorksheetTopic, ready for conversion to quiz form.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet.MarksDistributionDTO

data class WorksheetChapter(
    val chapterCount: Int,
    val chapterId: String,
    val chapterName: String,
    val marksDistribution: List<MarksDistributionDTO>,
    val shipped: Boolean,
    val topics: List<WorksheetTopic>
)
