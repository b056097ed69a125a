package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import android.view.View

/**
 * Fetches the books data again for the given view.
 */
internal class BooksFetchRetry(
    private val fragment: UsageHomeFragment,
    private val view: View
) : () -> Unit {
    /**
     * Repeats the fetch for the view captured at construction.
     */
    override fun invoke() = fragment.handleFetchDataForBooks(view)
}
