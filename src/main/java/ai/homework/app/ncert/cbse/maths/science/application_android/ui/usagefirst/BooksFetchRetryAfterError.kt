package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import android.view.View

/**
 * Fetches the books data again for the given view.
 */
internal class BooksFetchRetryAfterError(
    private val fragment: UsageHomeFragment,
    private val view: View
) : () -> Unit {
    /**
     * Makes the same call as BooksFetchRetry; only the type name differs.
     */
    override fun invoke() = fragment.handleFetchDataForBooks(view)
}
