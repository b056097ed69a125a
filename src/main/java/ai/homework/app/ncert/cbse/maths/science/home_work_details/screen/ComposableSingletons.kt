/*
 * Top-level composable lambdas, created once, for use as lazy-list item content and as button row
 * content.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fills 160 dp of empty height; its LazyItemScope receiver lets it serve directly as a lazy list
 * item.
 */
val bottomSpacerItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Spacer(Modifier.height(160.dp))
}
val permissionButtonLabel: @Composable (RowScope.() -> Unit) = @Composable {

    Text(text = "Okay")
}
/**
 * Renders the same text as permissionButtonLabel but is a separate lambda instance.
 */
val requestPermissionButtonLabel: @Composable (RowScope.() -> Unit) = @Composable {

    Text(text = "Okay")
}
