/*
 * Holds the error dialog's composable lambdas as values of one object. Each value is built once
 * when the object is first used, and every caller shares that same instance. Six of the values
 * wrap lambda classes that are defined elsewhere. The seventh arranges two cards, and it draws
 * their contents from the third and sixth values, so editing either of those changes what the
 * cards show.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsErrorDialogKt {
  /**
   * Typed as a function with a RowScope receiver that also takes a Composer and an Int, so it fits
   * content slots scoped to a row. The same shape is used for lambda_4.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-985530489, false, `ComposableSingletons$ErrorDialogKt$1`.INSTANCE)
          as Function3<RowScope, Composer, Int, Unit>

  /**
   * Takes no receiver, unlike lambda_1 and lambda_4. Passing false as the second argument of
   * composableLambdaInstance marks the lambda as not tracked.
   */
  internal val lambda_2: @Composable () -> Unit =
      composableLambdaInstance(-985530409, false, `ComposableSingletons$ErrorDialogKt$2`.INSTANCE)
          as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit =
      composableLambdaInstance(-985531220, false, `ComposableSingletons$ErrorDialogKt$3`.INSTANCE)
          as @Composable () -> Unit

  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-985538171, false, `ComposableSingletons$ErrorDialogKt$4`.INSTANCE)
          as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_5: @Composable () -> Unit =
      composableLambdaInstance(-985538091, false, `ComposableSingletons$ErrorDialogKt$5`.INSTANCE)
          as @Composable () -> Unit

  internal val lambda_6: @Composable () -> Unit =
      composableLambdaInstance(-985530749, false, `ComposableSingletons$ErrorDialogKt$6`.INSTANCE)
          as @Composable () -> Unit

  // Two elevated cards stacked in a padded full-width column
  internal val lambda_7: @Composable () -> Unit =
      composableLambdaInstance(-985531384, false) @Composable {
        Column(Modifier.fillMaxWidth().padding(10.dp)) {
          // The first card's content is lambda_3 and the second's is lambda_6.
          Card(elevation = 16.dp, content = lambda_3)
          Spacer(Modifier.height(10.dp))
          Card(elevation = 16.dp, content = lambda_6)
        }
      } as @Composable () -> Unit
}
