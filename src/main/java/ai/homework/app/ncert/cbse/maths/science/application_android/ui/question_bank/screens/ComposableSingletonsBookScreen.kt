package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Each value is one shared instance that captures nothing, so passing it keeps the argument
 * identical across recompositions. lambda_1 fixes the search icon at 16dp; lambda_2 draws one
 * shimmer placeholder item; lambda_3 and lambda_4 wire no-op callbacks, so taps do nothing.
 */
object `ComposableSingletons$BookScreenKt` {

    /**
     * Lambda-1: composable lambda (type: Function3<RowScope, Composer, Int, Unit>)
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "search",
        )
    }

    /**
     * Lambda-2: composable lambda (type: Function3<LazyItemScope, Composer, Int, Unit>)
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        ShimmerBookCard()
    }

    /**
     * Lambda-3: composable lambda (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_3: @Composable () -> Unit = {
        IconButton(
            onClick = {},
        ) {}
    }

    /**
     * Lambda-4: composable lambda (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_4: @Composable () -> Unit = {
        DismissButton(
            isModalView = false,
            onDialogDismiss = {},
            onBackPress = {},
        )
    }
}
