/*
 * Click callback given to HomePageView that opens the fragment's grade selector.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

/**
 * Grade selector click for HomePageView.
 */
internal class ExploreGradeSelectorClick(
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() = fragment.openGradeSelector()
}
