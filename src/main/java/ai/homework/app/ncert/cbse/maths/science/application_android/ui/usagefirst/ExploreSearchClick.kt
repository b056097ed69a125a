/*
 * Click callback given to HomePageView that runs the fragment's search handler.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

/**
 * Search click for HomePageView.
 */
internal class ExploreSearchClick(
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() = fragment.handleOpenSearch()
}
