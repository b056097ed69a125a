/*
 * Describes one document by its file name, URL, type and preview image strings, and pairs
 * call-to-action text with a DocumentCtaAction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.DocumentCtaAction

data class DocumentResponse(
    val id: String,
    val fileName: String,
    val url: String,
    val type: String,
    val ctaText: String,
    val ctaAction: DocumentCtaAction,
    val previewImages: List<String>,
)
