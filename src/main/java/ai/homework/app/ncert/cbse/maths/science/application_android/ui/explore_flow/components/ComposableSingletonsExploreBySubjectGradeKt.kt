/*
 * Holds four composable lambdas that run in a LazyItemScope, so each can be passed directly as a
 * lazy list item's content. They are mutable vars, so whatever is assigned last is what callers
 * receive.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared lazy list item contents for the explore-by-subject/grade screen.
internal object ComposableSingletonsExploreBySubjectGradeKt {
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
      Spacer(
        modifier = Modifier.height(4.dp)
      )
  }

  /**
   * The 50dp vertical padding is applied before ComingSoon's own fill and side padding, giving the
   * placeholder room above and below.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
      ComingSoon(
        modifier = Modifier.padding(
        vertical = 50.dp
      )
      )
  }

  /**
   * This and the next lambda are identical 10dp horizontal gaps, suited to separating items in a
   * row.
   */
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
      Spacer(
        modifier = Modifier.width(10.dp)
      )
  }

  internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
      Spacer(
        modifier = Modifier.width(10.dp)
      )
  }
}
