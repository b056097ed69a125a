/*
 * Starts the screen registered as "GradeSubjectActivity" from the fragment's host activity,
 * passing the clicked event's Bundle through unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher

import android.os.Bundle

/**
 * Launches the grade subject screen with the clicked event's bundle.
 */
internal class DocumentClickLaunch(
    private val event: ConsumableEvent,
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        val getScreen = event.value as Bundle
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        ActivityLauncher.launchScreen("GradeSubjectActivity", fragment.requireActivity(), getScreen)
    }
}
