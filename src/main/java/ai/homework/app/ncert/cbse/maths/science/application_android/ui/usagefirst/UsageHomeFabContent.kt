package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import androidx.compose.runtime.Composable

/**
 * Content showing the FAB with its dark backdrop.
 */
internal class UsageHomeFabContent(
    private val fragment: UsageHomeFragment
) : @Composable () -> Unit {
    /**
     * A thin wrapper that draws the fragment's FAB and backdrop.
     */
    @Composable
    override fun invoke() = fragment.UsageHomeFabWDarkBg()
}
