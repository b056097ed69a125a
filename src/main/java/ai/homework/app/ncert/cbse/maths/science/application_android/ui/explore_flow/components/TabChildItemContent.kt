/*
 * Renders one grandchild entry of an explore tab child as an ExploreItem, looking the entry up by
 * index in a shared untyped list. Clicking it runs TabChildOpenedAction, which receives that same
 * index together with the tab and the parent child.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class TabChildItemContent(
    private val items: List<Any>,
    private val viewModel: UsageHomeViewModel,
    private val tabIndex: Int,
    private val tab: ExploreSectionTab?,
    private val item: ExploreSectionTabChild,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the entry at index is not an
        // ExploreSectionTabChildsChild, and an index outside items throws.
        val content = items[index] as ExploreSectionTabChildsChild
        ExploreItem(
            photoUrl = content.banner,
            title = content.title,
            subTitle = content.subTitle,
            onClick = TabChildOpenedAction(viewModel, tabIndex, tab, content, item, index)
        )
    }
}
