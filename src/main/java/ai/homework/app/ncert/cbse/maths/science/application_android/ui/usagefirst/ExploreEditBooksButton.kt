/*
 * Composable slot that HomeExploreSectionContent hands to HomePageView, drawing the fragment's
 * EditBooksButton each time it is invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import androidx.compose.runtime.Composable

/**
 * Edit books button slot for HomePageView.
 */
internal class ExploreEditBooksButton(
    private val fragment: UsageHomeFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.EditBooksButton()
    }
}
