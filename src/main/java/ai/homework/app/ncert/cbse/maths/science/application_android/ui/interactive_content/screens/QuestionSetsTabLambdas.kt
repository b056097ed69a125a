/*
 * Provides two lazy-list item lambdas, a loading block and a blank 20 dp gap, each created once in
 * an object field and reused.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object QuestionSetsTabLambdas {
    /**
     * Centered progress indicator.
     */
    @JvmField
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Box fills the width, is 200 dp tall and centres its content, so the spinner sits
            // in the middle of that block rather than at the list's top edge.
            CircularProgressIndicator()
        }
    }

    @JvmField
    internal val spacer20dpItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
