/*
 * Holds two shared composable lambdas, each built once by composableLambdaInstance under its own
 * integer key: one has an empty body, and the other shows an OptionsMenu over two fixed labels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.OptionsMenu

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ScreenHeaderKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -985532992,
            false, @Composable {
            }) as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            -985538055,
            false, @Composable {
                val items = listOf("Option 1", "Option 2")
                // The menu gets expanded = false and callbacks that ignore their input; the
                // trailing lambda receives an item index and renders items[index], so any index it
                // is given must stay within the two-entry list.
                OptionsMenu(
                    items = items,
                    onSelected = { },
                    onExpandedChange = { },
                    expanded = false,
                ) { index ->
                    Text(text = items[index])
                }
            }) as @Composable () -> Unit
}
