/*
 * Draws an empty full-width strip in the inactive-list colour with square top corners and 8 dp
 * rounded bottom corners, so it joins flush under rows of the same colour.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CDHomeworkListBackgroundItem (
    val inActiveListBackgroundColor: Color
) {

    // Rounded bottom edge that closes the inactive list background
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) = with(itemScope) {
        // Clipping is applied before the background so that the colour is cut to the rounded
        // shape. With no content, the 10 dp vertical padding alone gives the Box its 20 dp height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.clip(
                    RoundedCornerShape(
                        0.dp, 0.dp, 8f.dp, 8f.dp
                    )
                ))
                .then(Modifier.background(inActiveListBackgroundColor))
                .padding(PaddingValues(horizontal = 0.dp, vertical = 10.dp))
        )
    }
}
