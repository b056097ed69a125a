/*
 * Builds the explore section by calling HomePageView with the fragment's greeting, its view model
 * and the response's tabs. It also passes four callback objects, and each of them routes back to
 * the same fragment.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets.HomePageView

import androidx.compose.runtime.Composable

/**
 * Explore section content showing HomePageView with the given tabs.
 */
internal class HomeExploreSectionContent(
    private val fragment: UsageHomeFragment,
    private val response: ExploreSectionResponse
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callbacks are passed by position, so reordering them would bind them to different
        // HomePageView parameters.
        HomePageView(
            fragment.userNameWithGreeting,
            fragment.viewModel,
            response.tabs,
            ExploreGradeSelectorClick(fragment),
            ExploreProfileClick(fragment),
            ExploreSearchClick(fragment),
            ExploreEditBooksButton(fragment)
        )
    }
}
