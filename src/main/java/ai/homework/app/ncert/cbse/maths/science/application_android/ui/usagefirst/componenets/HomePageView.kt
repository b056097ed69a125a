/*
 * Builds the home screen by passing a top bar and carousel as the upper header, an explore title
 * row with a scrollable tab row as the tab header, and a list of content blocks for the selected
 * tab to TabScrollCompose. A PagerState tracks the selected tab: its current page picks the tab
 * whose content getList builds, and tab clicks move it. The scroll offset, previous offset and app
 * bar height are read from the view model and written back only through update lambdas, so
 * TabScrollCompose keeps none of them itself. The snackbar flag is also shared: the not-supported
 * block turns it on through the view model, and the snackbar block at the end of the list reads
 * it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.TabScrollCompose
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.NotSupported
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.renderTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.pagerTabIndicatorOffset


/**
 * The caller supplies homeTabs, which may be empty or hold null entries; the title goes to the
 * carousel section, not to the explore header.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomePageView(
    title: CharSequence = "",
    viewModel: UsageHomeViewModel,
    homeTabs: List<ExploreSectionTab?> = emptyList<ExploreSectionTab>(),
    searchClassClick: () -> Unit,
    openProfile: () -> Unit,
    onOpenSearch: () -> Unit,
    editBtn: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth()
    val snackbar = viewModel.snackbar
    val exploreConfig = viewModel.homeExploreConfigRC.value
    // The start page is the position of the view model's tabId among the tab ids. For example, ids
    // [a, b, c] with tabId b give page 1. A tabId that is not in the list, or an empty list, gives
    // page 0.
    val initialPage =
        homeTabs.map { it?.id }.let { tabIds ->
            val tabIndex = tabIds.indexOf(viewModel.tabId)
            if (tabIndex != -1) tabIndex else 0
        }

    // The page count lambda reads homeTabs.size, so an empty list gives a pager with no pages.
    val state: PagerState =
        rememberPagerState(initialPage = initialPage) { homeTabs.size }
    // getOrNull gives null when the current page has no tab, for example when homeTabs is empty,
    // and getList then shows the not-supported block.
    val tab = homeTabs.getOrNull(state.currentPage)
    val configTitle = exploreConfig?.title
    val fullWidthModifier = Modifier.fillMaxWidth()
    // These values are passed through unchanged and updated only through the lambdas below, which
    // assign their value.
    val scrolledY = viewModel.scrolledY
    val currentPage = state.currentPage
    val previousOffset = viewModel.previousOffset
    val appBarHeight = viewModel.appBarHeight
    // The list is rebuilt on each recomposition from the tab at the current page, so moving to
    // another page replaces the whole list content.
    val tabItems =
        getList(
            tab = tab,
            context = context,
            model = viewModel,
            modifier = modifier,
            state = state,
            info = exploreConfig,
            snackbar = snackbar,
            searchClassClick = searchClassClick)
    // The view model provides the list state that TabScrollCompose uses for the item list.
    val currentListState = viewModel.currentListState

    // render
    TabScrollCompose(
        scrolledY = scrolledY,
        updateScrolledY = { viewModel.scrolledY.value = it },
        currentPage = currentPage,
        previousOffset = previousOffset,
        updatePreviousOffset = { viewModel.previousOffset.value = it },
        appBarHeight = appBarHeight,
        updateAppBarHeight = { viewModel.appBarHeight.value = it },
        upperHeader = {
            HomePageTopBar(
                viewModel = viewModel, openProfile = openProfile, onOpenSearch = onOpenSearch)
            HomepageCarouselSection(
                title = title,
                viewModel = viewModel)
        },
        tabContent = {
            var exploreTitle: String? = configTitle
            Row(
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A title that is present but empty falls back to "Explore". A missing title shows
                // no text, but the edit button is still drawn. The local var is reset to
                // configTitle each time this block recomposes.
                if (exploreTitle == "") {
                    exploreTitle = "Explore"
                }
                exploreTitle?.let {
                    Text(
                        text = it,
                        color = eggplant,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 27.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // SpaceBetween pushes the caller's edit button to the far end of the row, or to
                // the start when no title is shown.
                editBtn.invoke()
            }

            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                    // The selected index and the indicator position both come from the pager
                    // state, so tab clicks move the highlight.
                    ScrollableTabRow(
                        selectedTabIndex = state.currentPage,
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = Color.Transparent,
                        contentColor = colorResource(R.color.grey_333333),
                        edgePadding = 0.dp,
                        indicator = { tabPositions: List<TabPosition> ->
                            TabRowDefaults.Indicator(
                                Modifier.fillMaxWidth().pagerTabIndicatorOffset(
                                    pagerState = state, tabPositions = tabPositions),
                                color = colorResource(R.color.eggplant),
                            )
                        },
                    ) {
                        // A null tab still gets a Tab, with an empty title and an empty
                        // class-subject list.
                        homeTabs.forEachIndexed { index, tab ->
                            val tabTitle = tab?.title ?: ""
                            // Each child becomes a "className-subject" string. For example,
                            // className 10 and subject Maths give "10-Maths".
                            val classSubjectList =
                                (tab?.children ?: emptyList()).map { "${it.className}-${it.subject}" }
                            // The selection is tracked before the page changes. No pager lays the
                            // pages out, so the page is set at once rather than animated to.
                            Tab(
                                selected = state.currentPage == index,
                                onClick = {
                                    viewModel.trackHomeExploreTabSelected(
                                        index,
                                        tabTitle,
                                        classSubjectList,
                                    )
                                    state.requestScrollToPage(index)
                                },
                                text = {
                                    Text(
                                        text = tabTitle,
                                        fontWeight =
                                            if (state.currentPage == index) {
                                                // Only the tab at the current page is bold. All
                                                // others use the normal weight.
                                                FontWeight.Bold
                                            } else {
                                                FontWeight.Normal
                                            },
                                        fontSize = 14.sp,
                                        lineHeight = 14.sp,
                                    )
                                })
                        }
                    }
                }
        },
        tabItemsListContent = tabItems,
        modifier = fullWidthModifier,
        currentListState = currentListState,
    )
}

/**
 * Returns the blocks in display order. The not-supported notice, when present, comes first, then
 * one block per child, then the snackbar, and the can't-find-subject footer always comes last.
 */
@Composable
private fun getList(
    tab: ExploreSectionTab?,
    context: Context,
    model: UsageHomeViewModel,
    modifier: Modifier,
    state: PagerState,
    info: HomeExploreRCInfo?,
    snackbar: MutableState<Boolean>,
    searchClassClick: () -> Unit,
): List<@Composable () -> Unit> {
    val renders = mutableListOf<@Composable () -> Unit>()
    // A null or unsupported tab gets a notice whose fields come from the tab's appUpdate data,
    // each defaulting to "" when missing. Its callback turns on the snackbar that is added further
    // down this list.
    if (tab == null || !tab.isSupported) {
        renders.add {
            NotSupported(
                context = context,
                image = tab?.other?.appUpdate?.banner ?: "",
                title = tab?.other?.appUpdate?.title ?: "",
                subTitle = tab?.other?.appUpdate?.subTitle ?: "",
                ctaText = tab?.other?.appUpdate?.ctaText ?: "",
                ctaAction = tab?.other?.appUpdate?.ctaAction ?: "",
                ctaType = tab?.other?.appUpdate?.ctaType ?: "",
                callback = { model.showSnackbar() })
        }
    }

    // This check does not depend on the one above, so an unsupported tab that has children shows
    // the notice and then its children.
    if (tab != null && !tab.children.isNullOrEmpty()) {
        tab.children?.forEach { child ->
            renders.add {
                // The current page is read when the block is composed, not when the list is built.
                renderTabChild(modifier, tab, child, state.currentPage, model, InitState.state)
            }
        }
    }

    // The snackbar block is always added. Whether it shows depends on snackbar.value, read when
    // the block composes, and onFinish hides it again through the view model.
    renders.add {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // The browser link and button text come from the remote config's appUpdate snackBar
            // data, or "" when any part is missing. A new FileShareHelper is created on each
            // click.
            UnSupportedSnackBar(
                isShow = snackbar.value,
                onFinish = { model.hideSnackbar() },
                onClick = {
                    FileShareHelper()
                        .openLinkInBrowser(
                            ctaAction = info?.appUpdate?.snackBar?.ctaAction ?: "",
                            context = context,
                        )
                },
                ctaText = info?.appUpdate?.snackBar?.ctaText ?: "",
            )
        }
    }

    // The footer receives the search-class click that was passed into HomePageView.
    renders.add {
        HomePageCanNotFindSubject(modifier = modifier, searchClassClick)
    }

    // A supported tab with three children gives five blocks. A null tab gives three: the notice,
    // the snackbar and the footer.
    return renders
}
