/*
 * Emits an empty Spacer of the given height, so the only thing it adds to the parent layout is
 * vertical space.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpaceComponent(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
