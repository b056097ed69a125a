/*
 * Maps a parsed chapter to the local WorksheetChapter, so that code reading the result never has
 * to handle null lists.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetChapter

fun ChapterWorksheetDTO.toWorksheetChapter() = WorksheetChapter(
    chapterCount = chapterCount,
    chapterId = chapterId,
    chapterName = chapterName,
    marksDistribution = marksDistribution ?: emptyList(),
    shipped = shipped,
    topics = topics?.map { it.toWorksheetTopic() } ?: emptyList()
)
