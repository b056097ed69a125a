/*
 * Handles a carousel card click by casting the event value to a Carousel, logging it through the
 * view model first, then letting the fragment act on it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent

/**
 * Tracks and handles a carousel card click event.
 */
internal class CarouselCardClick(
    private val event: ConsumableEvent,
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        val carousel = event.value as Carousel
        fragment.viewModel.trackCarouselClick(carousel)
        fragment.onCarouselCardClicked(carousel)
    }
}
