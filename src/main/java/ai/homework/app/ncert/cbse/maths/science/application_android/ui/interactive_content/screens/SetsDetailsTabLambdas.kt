/*
 * Supplies one lazy-list item lambda that adds a blank 64 dp vertical gap, created once in an
 * object field so each use shares it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SetsDetailsTabLambdas {
    @JvmField
    internal val spacer64dpItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp))
    }
}
