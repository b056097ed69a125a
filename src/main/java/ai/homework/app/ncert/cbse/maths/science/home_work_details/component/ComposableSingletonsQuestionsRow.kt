/*
 * Holds two composable lambdas for lazy-list item content. Each emits a 24 dp wide Spacer. They
 * produce identical gaps, so changing the spacing means editing both.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsQuestionsRow {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.width(24.dp))
    }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.width(24.dp))
    }
}
