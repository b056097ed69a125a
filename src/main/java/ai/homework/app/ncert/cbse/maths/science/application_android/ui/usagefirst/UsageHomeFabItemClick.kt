package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.FABOption

/**
 * Forwards a FAB item click to the given callback.
 */
internal class UsageHomeFabItemClick(
    private val onFABItemClick: (FABOption) -> Unit
) : (FABOption) -> Unit {
    /**
     * Passes the option through as is; this class adds no filtering or tracking of its own.
     */
    override fun invoke(fabOption: FABOption) = onFABItemClick(fabOption)
}
