/*
 * Maps a DocumentResponseDTO to the DocumentResponse domain model; JvmName sets the name of the
 * Java class that holds this top-level function.
 */
@file:JvmName("DocumentResponseDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.toDocumentCtaAction

fun DocumentResponseDTO.toDocumentResponseDTO(): DocumentResponse =
    DocumentResponse(
        id = data.id,
        fileName = data.fileName,
        url = data.url,
        type = data.type,
        ctaText = data.ctaText,
        ctaAction = data.ctaAction.toDocumentCtaAction(),
        previewImages = data.previewImages
    )
