package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState

/**
 * Click on the dark backdrop: collapses an expanded FAB, otherwise hides the backdrop.
 */
internal class UsageHomeFabBackgroundClick(
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        // Only an expanded FAB is collapsed on a tap; any other state hides the backdrop, so
        // clearing an expanded FAB takes two taps.
        when (fragment.toState) {
            ExpandableFABState.EXPANDED -> fragment.toState = ExpandableFABState.COLLAPSED
            else -> fragment.darkBgState = false
        }
    }
}
