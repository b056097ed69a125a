/*
 * Click callback given to HomePageView that opens the profile through the fragment.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

/**
 * Profile click for HomePageView.
 */
internal class ExploreProfileClick(
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() = fragment.openProfile()
}
