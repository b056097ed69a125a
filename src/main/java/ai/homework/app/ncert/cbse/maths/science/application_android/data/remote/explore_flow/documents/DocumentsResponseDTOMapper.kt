/*
 * Maps the DTO's data payload into the local DocumentsResponse model, dropping status, code and
 * error; @file:JvmName names the Java class holding this function DocumentsResponseDTOKt.
 */
@file:JvmName("DocumentsResponseDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse

// extension function
fun DocumentsResponseDTO.toDocumentsResponseDTO(): DocumentsResponse {
    // Null entries are left out; the others keep the order received.
    val mappedDocumentsBanner = data.banners.mapNotNull { it?.toDocumentsBanner() }
    val mappedAccordion = data.accordions.mapNotNull { it?.toAccordions() }
    // A null subTitle becomes an empty string and a null createHomeworkFlow becomes false.
    return DocumentsResponse(
        tabId = data.tabId,
        banners = mappedDocumentsBanner,
        title = data.title,
        accordions = mappedAccordion,
        subTitle = data.subTitle ?: "",
        createHomeworkFlow = data.createHomeworkFlow ?: false
    )
}
