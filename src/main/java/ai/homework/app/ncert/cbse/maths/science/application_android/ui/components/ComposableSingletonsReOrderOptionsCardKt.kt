/*
 * Keeps one shared composable lambda whose body draws nothing, built once via
 * composableLambdaInstance so every reader of the field gets the same object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ReOrderOptionsCardKt` {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -985536192, false,
        @Composable {
        },
    ) as @Composable () -> Unit
}
