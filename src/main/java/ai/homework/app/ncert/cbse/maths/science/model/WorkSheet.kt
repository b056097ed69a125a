/*
 * Pairs worksheet and chapter details; Java serialization also needs ChapterInfos to be
 * Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class WorkSheet(
        var worksheet_info: WorksheetInfo,
        var chapter_info: ChapterInfos
) : Serializable
