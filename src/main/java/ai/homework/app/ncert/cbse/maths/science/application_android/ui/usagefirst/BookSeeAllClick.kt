/*
 * Handles a "see all" click for one class and subject by reading both from the event's Bundle,
 * recording the click through the view model, then opening homework in all-books mode.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent

import android.os.Bundle

/**
 * Tracks a "see all" click and opens all books for the class and subject.
 */
internal class BookSeeAllClick(
    private val event: ConsumableEvent,
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        val getScreen = event.value as Bundle
        val className = getScreen.getString("className", "")
        val subject = getScreen.getString("subject", "")
        fragment.viewModel.trackSeeAllClick(className, subject)
        // Passes "all_books" as the book id, with empty name and type and the teacher flag off.
        fragment.openHomework(false, className, subject, "all_books", "", "", false, "home")
    }
}
