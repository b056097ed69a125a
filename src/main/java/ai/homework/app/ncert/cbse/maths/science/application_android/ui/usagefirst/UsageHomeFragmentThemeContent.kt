package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets.HomePageShimmer
import androidx.compose.runtime.Composable

// Home page shimmer wrapped in the app theme with its default dark mode setting
internal object UsageHomeFragmentThemeContent {
    /**
     * The invoke operator lets callers render this as UsageHomeFragmentThemeContent() like a plain
     * composable function.
     */
    @Composable
    operator fun invoke() {
        AppandroidTheme(
            content = {
            HomePageShimmer()
        })
    }
}
