/*
 * Shows a painter image inside a Material IconButton so callers get a clickable icon with an
 * optional description; the preview renders only a full-width peach surface.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CustomIconButton(painter: Painter,
                     onClick: () -> Unit,
                     modifier: Modifier = Modifier,
                     contentDescription: String = ""){
    // remember keyed on onClick keeps one wrapper lambda across recompositions and builds a new
    // one only when a different onClick is passed.
    IconButton(modifier = modifier, onClick = remember(onClick) { { onClick() } }, content = {
        Image(painter = painter, contentDescription = contentDescription, modifier = Modifier)
    })
}

@Preview
@Composable
private fun Preview(){
    // The surface has no content, so the preview shows just its background colour.
    Surface(modifier = Modifier.fillMaxWidth(), color = lightPeach) {

    }
}
