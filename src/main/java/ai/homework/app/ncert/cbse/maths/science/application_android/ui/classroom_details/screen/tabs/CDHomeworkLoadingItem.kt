/*
 * Renders a full-width list row in the inactive-list colour with a centred circular progress
 * indicator, shown at the end of the inactive homework section while loading.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CDHomeworkLoadingItem (
    val inActiveListBackgroundColor: Color
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) = with(itemScope) {
        // The background is applied before the padding so that the 20 dp top and bottom padding is
        // also filled with the list colour, which keeps the row continuous with its neighbours.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.background(inActiveListBackgroundColor))
                .padding(PaddingValues(horizontal = 0.dp, vertical = 20.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses the eggplant theme colour instead of the default colour.
            CircularProgressIndicator(color = eggplant)
        }
    }
}
