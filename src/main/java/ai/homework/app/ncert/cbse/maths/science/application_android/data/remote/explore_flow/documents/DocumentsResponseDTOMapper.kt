@file:JvmName("DocumentsResponseDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse

// extension function
fun DocumentsResponseDTO.toDocumentsResponseDTO(): DocumentsResponse {
    // Null entries map to null, so list sizes and positions stay as received.
    val mappedDocumentsBanner = data.banners.map { it?.toDocumentsBanner() }
    val mappedAccordion = data.accordions.map { it?.toAccordions() }
    // A missing subTitle becomes "" and a missing createHomeworkFlow becomes false.
    return DocumentsResponse(
        tabId = data.tabId,
        banners = mappedDocumentsBanner,
        title = data.title,
        accordions = mappedAccordion,
        subTitle = data.subTitle ?: "",
        createHomeworkFlow = data.createHomeworkFlow ?: false
    )
}
