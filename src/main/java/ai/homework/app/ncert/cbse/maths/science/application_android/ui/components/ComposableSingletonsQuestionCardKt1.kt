/*
 * Wraps a stored composable that adds 100dp of empty height, and runs it as a lazy list item
 * function; invoke forwards the item scope, composer and flags unchanged to that lambda.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an object, one instance serves every call.
 */
internal object ComposableSingletonsQuestionCardKt1 :
    Function3<LazyItemScope, Composer, Int, Unit> {
  /**
   * Only the spacer is emitted, so the item takes up height but shows nothing.
   */
  private val content: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(100.dp))
  }

  // A composable lambda is compiled to a Function3 taking the composer and change flags
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(
    item: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(item, `$composer`, `$changed`)
  }
}
