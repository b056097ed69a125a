package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets.HomePageShimmer
import androidx.compose.runtime.Composable

/**
 * Called like a function through invoke; it draws HomePageShimmer and adds no theme of its own.
 */
internal object UsageHomeFragmentShimmerContent {
    @Composable
    operator fun invoke() {
        HomePageShimmer()
    }
}
