/*
 * Draws the heading block for the worksheet share screen inside a lazy list item: a top gap, a
 * left-aligned bold title and a faint divider beneath it. The title is read from the observed
 * config State, so it updates when that state changes and falls back to a fixed label while the
 * config is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WorksheetShareHeader(
    private val modifier: Modifier,
    private val config: State<HomeExploreRCInfo?>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any null along the chain, from the config value itself down to the subtitle, yields
            // the fixed label.
            Text(
                text = config.value?.worksheet?.worksheetShareScreen?.subTitle
                    ?: "Worksheets",
                color = DarkGrey,
                fontSize = 20.sp,
                fontWeight = FontWeight.W800,
                lineHeight = 20.sp
            )
        }
        // Unlike the spacer and column, the divider builds on the caller's modifier, so anything
        // set there also applies to it; its 21dp inset differs from the title's 24dp.
        Divider(
            modifier = modifier.padding(horizontal = 21.dp, vertical = 2.dp),
            color = Color.Black.copy(alpha = 0.1f),
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
