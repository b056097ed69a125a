/*
 * Converts a server reply into local WorksheetBooksResponse models, one per book and in the same
 * order, while @file:JvmName fixes the Java class name.
 */
@file:JvmName("WorksheetBooksResponseDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_books

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBooksResponse

fun WorksheetBooksResponseDTO.toWorksheetBooksResponseDTO(): List<WorksheetBooksResponse> {

    // An empty books list gives an empty result, and each null field becomes an empty string, so a
    // book without a cover maps to an empty cover.
    return this.data.books.map {
        WorksheetBooksResponse(
            id = it.id ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            cover = it.cover ?: "",
            tabId = it.tabId ?: "",
            childType = it.childType ?: "",
            subTitle = it.subTitle ?: ""
        )
    }
}
