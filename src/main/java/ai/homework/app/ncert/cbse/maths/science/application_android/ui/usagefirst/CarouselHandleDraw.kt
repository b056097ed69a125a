package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import android.view.View

/**
 * Draws the home carousel into the given view.
 */
internal class CarouselHandleDraw(
    private val fragment: UsageHomeFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        // Draws into the view captured at construction, not one looked up later.
        fragment.handleDrawHomeCarousel(view)
    }
}
