/*
 * Renders the app-update entry of an explore tab as a lazy list item. It reads the banner, title,
 * subtitle and call-to-action fields from the tab's nested appUpdate data and hands them to
 * NotSupported, with a snackbar callback bound to the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ExploreBySubjectGradeAppUpdateItem(
    private val context: Context?,
    private val tab: ExploreSectionTab?,
    private val viewModel: UsageHomeViewModel,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        // A null tab, other or appUpdate turns each field into an empty string, so the item is
        // still rendered rather than skipped.
        NotSupported(
            context = context,
            image = tab?.other?.appUpdate?.banner ?: "",
            title = tab?.other?.appUpdate?.title ?: "",
            subTitle = tab?.other?.appUpdate?.subTitle ?: "",
            ctaText = tab?.other?.appUpdate?.ctaText ?: "",
            ctaAction = tab?.other?.appUpdate?.ctaAction ?: "",
            ctaType = tab?.other?.appUpdate?.ctaType ?: "",
            callback = NotSupportedSnackbarAction(viewModel),
        )
    }
}
