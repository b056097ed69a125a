/*
 * Holds one shared composable that renders HeaderWithDropDown with a fixed title, 0, false, two
 * test labels and three empty callbacks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$HeaderWithDropDownKt` {
  internal val lambda_1: @Composable () -> Unit =
      composableLambdaInstance(-985531476, false) @Composable {
        HeaderWithDropDown("Show Answer Key After", 0, false, listOf("Test 1", "Test 2"),
            {}, {}, {})
      } as @Composable () -> Unit
}
