/*
 * The click handler for a grandchild entry of an explore tab. It first reports the open to the
 * view model's tracking method, then hands the entry's call-to-action to onCtaEvent with a
 * snackbar callback. The parent child supplies the class and subject for tracking, and index is
 * the entry's list position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class TabChildOpenedAction(
    private val viewModel: UsageHomeViewModel,
    private val tabIndex: Int,
    private val tab: ExploreSectionTab?,
    private val child: ExploreSectionTabChildsChild,
    private val item: ExploreSectionTabChild,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The boolean argument is true only when parentTitle is non-empty, and a null tab title is
        // sent as an empty string.
        viewModel.trackHomeExploreTabChildOpened(
            tabIndex,
            tab?.title ?: "",
            child.type,
            item.className,
            item.subject,
            child.title,
            child.parentTitle != "",
            if (child.parentTitle != "") child.parentTitle else "",
            child.parentType,
            index,
        )
        onCtaEvent(
            child.ctaAction,
            tab,
            tabIndex,
            TabChildItemSnackbarAction(viewModel),
            child,
        )
    }
}
