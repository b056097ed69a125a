/*
 * Starts the screen registered as "interactiveQuestionBackActivity", forwarding the clicked
 * event's Bundle as-is and using the fragment's host activity as the context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher

import android.os.Bundle

/**
 * Launches the interactive question bank screen with the clicked event's bundle.
 */
internal class InteractiveQuestionBackLaunch(
    private val event: ConsumableEvent,
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the event carries anything other than a Bundle.
        val getScreen = event.value as Bundle
        ActivityLauncher.launchScreen("interactiveQuestionBackActivity", fragment.requireActivity(), getScreen)
    }
}
