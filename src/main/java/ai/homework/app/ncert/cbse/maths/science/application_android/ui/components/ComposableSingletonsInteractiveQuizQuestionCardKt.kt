/*
 * Holds one shared composable with a LazyItemScope receiver, so it can be placed as an item inside
 * a lazy list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$InteractiveQuizQuestionCardKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(-985537970, false, {
        // Only a spacer is emitted, so the item takes 100 dp of height but draws nothing. Changing
        // this height changes the gap it leaves.
        Spacer(Modifier.height(100.dp))
      } as @Composable LazyItemScope.() -> Unit) as @Composable LazyItemScope.() -> Unit
}
