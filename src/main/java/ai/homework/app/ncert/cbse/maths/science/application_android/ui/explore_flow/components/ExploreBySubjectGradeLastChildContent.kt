/*
 * Renders an explore tab child's lastChild as a single ExploreItem, whose click handler routes the
 * call-to-action through TabChildLastCtaAction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ExploreBySubjectGradeLastChildContent(
    private val item: ExploreSectionTabChild,
    private val tab: ExploreSectionTab?,
    private val tabIndex: Int,
    private val viewModel: UsageHomeViewModel,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        // When lastChild is null, nothing is emitted for this item; a null banner or title becomes
        // an empty string.
        item.lastChild?.let {
            ExploreItem(
                photoUrl = it.banner ?: "",
                title = it.title ?: "",
                onClick = TabChildLastCtaAction(item, tab, tabIndex, viewModel)
            )
        }
    }
}
