/*
 * Supplies one fixed lazy-list item, a blank 30 dp vertical gap, kept in an object field so the
 * same lambda instance is reused.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object InteractiveBooksScreenLambdas {
    @JvmField
    internal val spacer30dpItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(30.dp)
        )
    }
}
