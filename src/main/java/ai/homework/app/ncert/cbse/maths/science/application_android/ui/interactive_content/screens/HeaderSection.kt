/*
 * Emits the top of the quiz details list item: an 8 dp gap, a screen header whose back press pops
 * the navigation stack, then a 40 dp gap.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
fun LazyItemScope.HeaderSection(
    navController: NavController,
) {
    Spacer(modifier = Modifier.height(8.dp))
    // A new PopBackAction is built on each composition, and it calls popBackStack only when the
    // back control is pressed.
    ScreenHeader(
        screenHeading = "Set Interactive Quiz Details",
        onBackClick = PopBackAction(navController),
        paddingStart = 16.dp,
        minHeight = 80.dp,
    )
    Spacer(modifier = Modifier.height(40.dp))
}
