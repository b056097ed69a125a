/*
 * Shows the detail page of the interactive set selected in the view model: a fixed header with a
 * close button, a description card and tab row that slide up as the tab lists scroll, a pager of
 * tab pages, and an optional bottom panel that adds or removes the set. The screen measures the
 * top column, the header, the tab row and the bottom panel with onGloballyPositioned, and from
 * these works out how far the top column may slide. The three tab list states live on the view
 * model. A graphicsLayer block folds their scroll changes into a shared scrolledY, and three
 * effects scroll the idle lists to the same offset so every tab shows the same header position.
 * The tab row and the pager share one PagerState, so tapping a tab moves the pager and swiping
 * moves the indicator.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SetDescriptionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQSetDetailScreenTabItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Shows only a peach background until the view model has a selected set. System back and the
 * header's close button both call onBackPressed, so leaving the screen always takes the same path.
 */
@Composable
fun InteractiveSetDetailScreen(
    viewModel: IQBookScreenViewModel,
    navController: NavController,
) {
    // Keyed on Unit, so the screen is tagged once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "interactive_set_detail_screen", "interactive_quiz",
            viewModel.className,
            viewModel.subject
        )
    }
    val context = LocalContext.current

    // region -- States --
    val selectedSet by viewModel.selectedSetToPreviewDetails
    // Observed so that the add or remove label is worked out again when the map of selected sets
    // changes.
    val selectedSetLiveData = viewModel.selectedInteractiveSetLiveData.observeAsState()
    // Reading this value subscribes the screen to it, so a new value recomposes the bottom panel
    // and checks the selection again; a negative value skips the check and shows Remove.
    val selectedSetCount = viewModel.recomposeSetsCardState.value
    // Measured size of the bottom panel; it stays zero while the panel is hidden, so the top
    // column then gets no bottom padding.
    var size by remember { mutableStateOf(Size.Zero) }
    val enableAddRemovePanel = viewModel.enableAddRemovePanel.value
    val density: Density = LocalDensity.current
    val heightInDp: Dp = with(density) { size.height.toDp() }
    // endregion

    // region -- Pager States --
    val arrIQTabItems = remember { viewModel.getSetDetailsTabItems() }
    val pagerState = rememberPagerState()
    // Height reported by the top column's onGloballyPositioned, in pixels.
    var height by remember {
        mutableStateOf(0)
    }
    // Height of the tab row in pixels, reported after layout.
    var tabHeight by remember {
        mutableStateOf(0)
    }
    // Height of the header row in pixels, reported after layout.
    var boxHeight by remember {
        mutableStateOf(0)
    }
    // How far the top column may slide up: its height less the tab row and the header. Example:
    // column 400, tabs 48, header 56 gives 296. All three sizes start at 0 and only take real
    // values after the first layout pass.
    val buffer = height - tabHeight - boxHeight
    //endregion

    viewModel.conceptNotesListState = rememberLazyListState()
    viewModel.exampleNotesListState = rememberLazyListState()
    viewModel.questionsListState = rememberLazyListState()

    // The block runs in the draw phase, so the scroll offsets it reads update the translation
    // without recomposing the screen. It adds the change in the current page's list offset since
    // the last frame to scrolledY. Example: previousOffset 40 and a current offset of 70 add 30.
    // previousOffset is one field for all pages, so the first frame after a page change also adds
    // the gap between the two lists' offsets.
    val paddingObject = Modifier.graphicsLayer {

        // Page 0 is read through the concept notes list, page 1 through the example notes list and
        // any later page through the questions list, so the tab order from getSetDetailsTabItems
        // has to match.
        when (pagerState.currentPage) {
            0 -> {
                viewModel.apply {
                    scrolledY += (conceptNotesListState?.firstVisibleItemScrollOffset ?: 0) - previousOffset
                    previousOffset = conceptNotesListState?.firstVisibleItemScrollOffset ?: 0
                }
            }

            1 -> {
                viewModel.apply {
                    scrolledY += (exampleNotesListState?.firstVisibleItemScrollOffset ?: 0) - previousOffset
                    previousOffset = exampleNotesListState?.firstVisibleItemScrollOffset ?: 0
                }
            }

            else -> {
                // On the questions page, scrolledY only changes while the first item is the top
                // visible item; after that the offset is measured from a later item.
                if (viewModel.questionsListState?.firstVisibleItemIndex == 0) {
                    viewModel.apply {
                        scrolledY += (questionsListState?.firstVisibleItemScrollOffset ?: 0) - previousOffset
                        previousOffset = questionsListState?.firstVisibleItemScrollOffset ?: 0
                    }
                }
            }
        }

        // Here, we limit the contents scrolling until the top of the tab layout to stay fixed.
        translationY = -if (viewModel.scrolledY <= buffer) {
            // Example: with buffer 296, a scrolledY of 120 gives translationY -120, and a
            // scrolledY of 500 gives -296, so the tab row stops under the header.
            viewModel.scrolledY
        } else {
            buffer.toFloat()
        }
    }

    // Keep the lists of the other tabs scrolled in step with the concept notes list.
    LaunchedEffect(viewModel.conceptNotesListState?.firstVisibleItemScrollOffset) {
        // The effect restarts and cancels any scrollToItem still running whenever the concept
        // list's offset changes. A list the user is dragging is skipped so it is not pulled away
        // mid-gesture. Each other list keeps its first visible item and gets scrolledY, capped at
        // buffer, as its pixel offset.
        if (viewModel.questionsListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.questionsListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                // scrolledY is a Float and is cut to a whole pixel count here.
                viewModel.questionsListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.questionsListState?.scrollToItem(scrollIdx, buffer)
        }
        if (viewModel.exampleNotesListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.exampleNotesListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                viewModel.exampleNotesListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.exampleNotesListState?.scrollToItem(scrollIdx, buffer)
        }
    }

    // Keep the lists of the other tabs scrolled in step with the example notes list.
    LaunchedEffect(viewModel.exampleNotesListState?.firstVisibleItemScrollOffset) {
        // Same rule, driven by the example notes list: the idle concept and questions lists move
        // to the capped offset.
        if (viewModel.conceptNotesListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.conceptNotesListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                viewModel.conceptNotesListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.conceptNotesListState?.scrollToItem(scrollIdx, buffer)
        }
        if (viewModel.questionsListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.questionsListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                viewModel.questionsListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.questionsListState?.scrollToItem(scrollIdx, buffer)
        }
    }

    // Keep the lists of the other tabs scrolled in step with the questions list.
    LaunchedEffect(viewModel.questionsListState?.firstVisibleItemScrollOffset) {
        // Same rule, driven by the questions list: the idle concept and example lists move to the
        // capped offset.
        if (viewModel.conceptNotesListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.conceptNotesListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                viewModel.conceptNotesListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.conceptNotesListState?.scrollToItem(scrollIdx, buffer)
        }
        if (viewModel.exampleNotesListState?.isScrollInProgress == false) {
            val scrollIdx = viewModel.exampleNotesListState?.firstVisibleItemIndex ?: 0
            if (viewModel.scrolledY <= buffer) {
                viewModel.exampleNotesListState?.scrollToItem(scrollIdx, viewModel.scrolledY.toInt())
            } else viewModel.exampleNotesListState?.scrollToItem(scrollIdx, buffer)
        }
    }

    // Sends system back to the same view model handler that the close button uses.
    BackHandler {
        viewModel.onBackPressed(context, navController)
    }

    if (selectedSet != null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // zIndex 1 draws this column above the pager, which comes later in the Box, so the
            // header and tab row cover the list content beneath them. Its bottom padding equals
            // the height of the add/remove panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = heightInDp)
                    .zIndex(1f)
                    .onGloballyPositioned {
                        // Kept here in pixels for buffer and stored on the view model in dp as
                        // appBarHeight.
                        height = it.size.height
                        viewModel.appBarHeight = with(density) { height.toDp() }
                    }
            ) {
                // Its measured height becomes boxHeight.
                SetDetailScreenHeader(
                    onCrossClick = {
                        viewModel.onBackPressed(context, navController)
                    }, modifier = Modifier.onGloballyPositioned { boxHeight = it.size.height }
                )
                // Only this inner column takes paddingObject, so the header stays in place while
                // the description card and the tabs slide up.
                Column(
                    modifier = Modifier
                        .then(paddingObject)
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    // Missing text fields fall back to empty strings, and a missing set shows 0
                    // min.
                    SetDescriptionCard(
                        selectedSet?.title ?: "",
                        selectedSet?.description ?: "",
                        "${
                            selectedSet.let {
                                if (it == null) 0 else it.playTime.toMinutes()
                            }
                        } min",
                        selectedSet?.difficulty ?: ""
                    )
                    // Shares pagerState with the pager below, and its measured height becomes
                    // tabHeight.
                    IQSetDetailTabs(
                        arrIQTabItems, pagerState,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .onGloballyPositioned { tabHeight = it.size.height })
                }
            }

            // Fills the Box behind the top column, so each page's list scrolls underneath the
            // header and tabs.
            IQSetDetailTabContent(arrIQTabItems, pagerState, viewModel, navController)

            // The panel sits at the bottom of the Box and reports its size, which becomes the top
            // column's bottom padding.
            if (enableAddRemovePanel) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(smokeGrey)
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned {
                            size = it.size.toSize()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // true means the set is already among the selected sets, so the button removes
                    // it; false offers Add.
                    val enableAddRemoveCta = if (selectedSetCount >= 0) {
                        InteractiveQuestionBankConstant.checkIfSetIsSelected(
                            selectedSetLiveData.value as HashMap<Int, InteractiveSet>, selectedSet!!.id
                        )
                    } else {
                        true
                    }
                    Text(
                        text = "${selectedSet?.totalPlays ?: 0} total plays",
                        fontWeight = FontWeight(500),
                        fontSize = 14.sp,
                        lineHeight = 21.sp
                    )
                    val buttonCta = if (enableAddRemoveCta) "- Remove" else "+ Add"
                    // Each tap calls one view model method. The label only changes after the
                    // observed map or counter changes and the screen recomposes.
                    Button(
                        onClick = {
                            if (enableAddRemoveCta) {
                                viewModel.removeSetIfExist(selectedSet!!)
                            } else {
                                viewModel.addOrUpdateInteractiveQuiz(selectedSet!!)
                            }
                        },
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(
                            text = buttonCta,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    } else {
        // Shown while no set is selected.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(lightPeach))
    }
}

/**
 * Header row holding only the close button. Its height follows the width through the fixed ratio,
 * for example 360dp wide gives about 56dp (360 / 6.42). The caller's modifier comes first, so a
 * size callback passed in reports the final size.
 */
@Composable
fun SetDetailScreenHeader(onCrossClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(6.42f)
            .zIndex(1f) // keeps the header drawn above the scrolling content
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(onClick = { onCrossClick() }) { InteractiveSetDetailScreenLambdas.crossIcon() }
    }
}

/**
 * Tab row driven by the shared PagerState: the selected tab and the bold label follow currentPage,
 * the indicator follows the pager's scroll through pagerTabIndicatorOffset, and a tap animates the
 * pager to that page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun IQSetDetailTabs(
    arrTabItems: List<IQSetDetailScreenTabItem>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Tied to this composable, so a page animation still running is cancelled if the tab row
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val selectedTabIndex = pagerState.currentPage
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.eggplant),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = colorResource(R.color.eggplant)
                )
            }
        ) {
            // Tab index equals pager page index, so the tab row and the pager must be given the
            // same item list.
            arrTabItems.forEachIndexed { index, tab ->
                Tab(selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    text = {
                        Text(
                            text = tab.tabName,
                            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                        )
                    })
            }
        }
    }
}

/**
 * One pager page per tab item. Each page draws its item's screen with the view model and the nav
 * controller, and the page count comes from the list size.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun IQSetDetailTabContent(
    arrTabItems: List<IQSetDetailScreenTabItem>,
    pagerState: PagerState,
    viewModel: IQBookScreenViewModel,
    navController: NavController
) {
    HorizontalPager(count = arrTabItems.size, state = pagerState) { page: Int ->
        arrTabItems[page].screen(viewModel, navController)
    }
}
