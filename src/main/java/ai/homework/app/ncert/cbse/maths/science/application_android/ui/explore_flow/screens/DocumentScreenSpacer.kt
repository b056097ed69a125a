/*
 * Adds a fixed 80dp blank gap as lazy list item content; the LazyItemScope receiver means it is
 * called from inside a list item.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DocumentScreenSpacer(){
    // The height is hard-coded, so each call adds the same 80dp to the list's scrollable length.
    Spacer(Modifier.height(80.dp))
}
