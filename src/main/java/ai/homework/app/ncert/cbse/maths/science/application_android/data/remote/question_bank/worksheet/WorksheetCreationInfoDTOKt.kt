/*
 * Flattens the response into WorksheetCreationInfo. Worksheet fields come from worksheetInfo and
 * chapters come from chapterInfo, while bookId and message are not carried over.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetCreationInfo

fun WorksheetCreationInfoDTO.toWorksheetCreationInfo() = WorksheetCreationInfo(
    className = worksheetInfo?.className.orEmpty(),
    name = worksheetInfo?.name.orEmpty(),
    shipped = worksheetInfo?.shipped ?: false,
    subject = worksheetInfo?.subject.orEmpty(),
    chapters = chapterInfo?.chapters?.map { it.toWorksheetChapter() } ?: emptyList(),
)
