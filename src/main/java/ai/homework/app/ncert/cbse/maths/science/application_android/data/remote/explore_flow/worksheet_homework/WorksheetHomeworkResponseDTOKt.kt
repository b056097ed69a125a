/*
 * Turns the worksheet homework network reply into the local model: the response mapper walks
 * data.worksheets and maps each entry with the worksheet mapper, keeping order and count, so an
 * empty list stays empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkWorksheet

fun WorksheetHomeworkWorksheetDTO.toWorksheetHomeworkWorksheetDTO(): WorksheetHomeworkWorksheet {
    return WorksheetHomeworkWorksheet(
        id = this.id,
        banner = this.banner,
        title =  this.title ?: "",
        subTitle =  this.subTitle ?: "",
        versionId = this.versionId,
    )
}


fun WorksheetHomeworkResponseDTO.toWorksheetHomeworkResponseDTO(): WorksheetHomeworkResponse {
    return WorksheetHomeworkResponse(
        worksheets = this.data.worksheets.map {
            it.toWorksheetHomeworkWorksheetDTO()
        }
    )
}
