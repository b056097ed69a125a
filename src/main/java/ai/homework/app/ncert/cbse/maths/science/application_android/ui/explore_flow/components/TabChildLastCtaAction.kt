/*
 * The click handler for a tab child's last-child entry. It forwards the lastChild call-to-action,
 * the tab, its position, a snackbar callback and the child's second entry to onCtaEvent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class TabChildLastCtaAction(
    private val item: ExploreSectionTabChild,
    private val tab: ExploreSectionTab?,
    private val tabIndex: Int,
    private val viewModel: UsageHomeViewModel,
) : Function0<Unit> {
    /**
     * children.getOrNull(1) takes the second child, and yields null instead of throwing when there
     * are fewer than two.
     */
    override fun invoke() {
        // A missing last-child action still triggers the event, with an empty action.
        onCtaEvent(
            item.lastChild?.ctaAction ?: "",
            tab,
            tabIndex,
            TabChildLastSnackbarAction(viewModel),
            item.children.getOrNull(1),
        )
    }
}
