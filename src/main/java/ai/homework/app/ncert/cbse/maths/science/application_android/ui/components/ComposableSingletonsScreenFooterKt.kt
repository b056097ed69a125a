/*
 * Holds one shared composable lambda that renders ScreenFooter with a click handler that does
 * nothing, created once and reused wherever this field is read.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ScreenFooterKt` {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -985531558,
        false, @Composable { ScreenFooter(onClick = { }) },
    ) as @Composable () -> Unit
}
