/*
 * Holds two composable lambdas for lazy list items. One is an empty-state block built from
 * NoDataFoundErrorState with a heading, a two-line message and the no-homework drawable; the other
 * is a fixed 24 dp spacer. Both extend LazyItemScope, so they can only run as lazy list item
 * content. Because each is a val in an object, every access returns the same lambda instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.NoDataFoundErrorState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object `ComposableSingletons$CDHomeworkTabKt` {

    // Empty state shown when the classroom has no homework
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        NoDataFoundErrorState(
            heading = "No active homework",
            message = "Create new homework, publish it \nand share it with your entire class",
            imgResId = painterResource(R.drawable.ic_no_homework_found),
        )
    }

    /**
     * Draws nothing; it only takes up 24 dp of height as its own list item.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(24.dp),
        )
    }
}
