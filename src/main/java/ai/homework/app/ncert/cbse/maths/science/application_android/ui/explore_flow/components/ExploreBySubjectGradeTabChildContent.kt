/*
 * Wraps a tab child's rendering as a lazy list item. The constructor captures the modifier, tab,
 * child, tab position, view model and state, and invoke passes them unchanged to renderTabChild.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import ai.homework.app.ncert.cbse.maths.science.model.State

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExploreBySubjectGradeTabChildContent(
    private val modifier: Modifier,
    private val tab: ExploreSectionTab?,
    private val item: ExploreSectionTabChild,
    private val tabIndex: Int,
    private val viewModel: UsageHomeViewModel,
    private val state: State,
) {
    /**
     * The LazyItemScope argument is not passed on. Rendering depends only on the captured fields,
     * so a new instance is needed whenever any of them changes.
     */
    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        renderTabChild(
            modifier = modifier,
            tab = tab,
            item = item,
            tabIndex = tabIndex,
            viewModel = viewModel,
            state = state,
        )
    }
}
