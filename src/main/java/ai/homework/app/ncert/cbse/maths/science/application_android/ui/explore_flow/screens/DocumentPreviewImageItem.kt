/*
 * Draws one document preview page inside a lazy list: a faint 1 dp divider, then the image at
 * items[index], loaded with Coil and stretched to full width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

internal class DocumentPreviewImageItem(
    private val items: List<String>,
    private val modifier: Modifier) {
    // One preview page: a thin divider followed by the full-width image.
    @Composable
    fun invoke(
        index: Int,
    ) {
        // get throws for an index outside items. Callers pass indices from items(size), which stay
        // in range.
        val it = items.get(index)
        Divider(
            modifier = modifier.padding(vertical = 2.dp),
            color = Color.Black.copy(alpha = .1f),
            thickness = 1.dp)
        // OriginalSize loads the bitmap unscaled. FillWidth then scales it so its width matches
        // the row while keeping its aspect ratio.
        Image(
            painter = rememberImagePainter(
                data = it,
                builder = {
                    size(OriginalSize)
                    scale(Scale.FILL)
                }),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth)
    }
}
