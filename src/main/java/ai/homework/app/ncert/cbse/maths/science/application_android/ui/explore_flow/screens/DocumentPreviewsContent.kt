/*
 * Fills a LazyListScope with one row per preview image URL from the DocumentResponse, followed by
 * a trailing spacer. It serves as the content lambda of a lazy list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DocumentPreviewsContent(
    private val response: DocumentResponse,
    private val modifier: Modifier
) : Function1<LazyListScope, Unit> {


    override fun invoke(listScope: LazyListScope) {
        val previewImages = response.previewImages
        // A new DocumentPreviewImageItem is built for each row, sharing the same list and
        // modifier. An empty list yields only the spacer.
        listScope.items(previewImages.size) { index ->
            DocumentPreviewImageItem(previewImages, modifier).invoke(index)
        }
        // Trailing space below the last preview page.
        listScope.item { DocumentScreenSpacer() }
    }
}
