/*
 * Shows a Compose screen where the user picks an interactive book, moves between its tabbed pages
 * and sees a bottom panel with the count and duration of selected question sets.
 * InteractiveBookScreen reads its state from IQBookScreenViewModel and shows a spinner until a
 * book is present. The book card toggles a dropdown of books, and picking one closes the list
 * before passing that book to the view model. One PagerState is shared by IQBookTabs and
 * IQBookTabContent, so tapping a tab and swiping pages stay in step. The bottom panel measures its
 * own height, and the main column pads itself by that amount so the panel does not cover the
 * content.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQBookScreenTabItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TotalQuestionPanel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavController

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun InteractiveBookScreen(viewModel: IQBookScreenViewModel, navController: NavController){
    // Keyed on Unit, so the screen tag runs once each time this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        AttributionUtil.tagScreenOnWebengage(
            screenName = "interactive_book_screen",
            hwType = "interactive_quiz",
            className = viewModel.className,
            subjectName = viewModel.subject
        )
    })
    // remember keeps the same holder object across recompositions, and book.value is read again on
    // each composition, so a book set later through updateBook is shown without re-remembering.
    val book = remember { viewModel.book }
    val context = LocalContext.current
    val showBookList = remember { viewModel.showBookListState }
    val totalDuration = viewModel.totalDuration
    val totalSelectedSets = viewModel.totalSelectedSets
    // Starts at Size.Zero, so on the first frame bottomPadding is 0 dp. Once onGloballyPositioned
    // reports the panel's size, this state changes and the column is padded with the real height.
    val panelSize = remember{mutableStateOf(Size.Zero)}
    val density = LocalDensity.current
    // Converts the panel height from pixels to dp at the current density. For example, a 168 px
    // panel at density 2.0 gives 84 dp.
    val bottomPadding = with(density) { panelSize.value.height.toDp() }
    // Until the view model supplies a book, the else branch shows only a centred progress
    // indicator.
    if (book.value != null) {
        val displayBook = book.value!!
        Box(modifier = Modifier
            .fillMaxSize()
            .background(lightPeach)) {
            // The bottom padding equals the measured panel height. This keeps the tabs and pages
            // above the Card, which is drawn at BottomCenter of the same Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = bottomPadding)
            ) {
                // Back first pops the navigation stack. Only when there is nothing to pop does it
                // finish the hosting activity, which requires LocalContext to be an
                // InteractiveQuestionBankActivity. If the cast fails, the exception is caught and
                // printed, and the screen stays.
                ScreenHeader(screenHeading = "Add question sets",
                    onBackClick = {
                        val popped = navController.popBackStack()
                        if(!popped){
                            try {
                                (context as InteractiveQuestionBankActivity).finishActivity()
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }, paddingStart = 16.dp, minHeight = 70.dp)
                Spacer(Modifier.height(20.dp))
                val title = displayBook.title.trim()
                val coverImageUrl = displayBook.coverImageUrl
                // For example, totalPlays of 1200 gives the subtitle "1200 plays".
                val subTitle = "${displayBook.totalPlays} plays"
                // Tapping the card flips the dropdown through the view model. Picking an item
                // closes the list first and then hands the chosen book to updateBook.
                SelectedBookCard(
                    bookName = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    bookImageUrl = coverImageUrl,
                    showList = showBookList.value,
                    subTitle = subTitle, onClick = {
                        viewModel.showBookList(!showBookList.value)
                    }, dropdownList = viewModel.getBooksForDropdown(displayBook.id),
                    onBookItemSelected = {
                        viewModel.showBookList(false)
                        viewModel.updateBook(it)
                    })
                Spacer(Modifier.height(20.dp))
                // Computed on first composition and kept while the screen stays composed, so later
                // changes in what getTabItems would return are not picked up here.
                val tabItems = remember { viewModel.getTabItems() }
                // The same PagerState goes to both the tab row and the pager, which keeps the
                // selected tab, its indicator and the visible page in sync.
                val pagerState = rememberPagerState()
                IQBookTabs(
                    list = tabItems,
                    state = pagerState,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                )
                IQBookTabContent(
                    list = tabItems,
                    state = pagerState,
                    model = viewModel,
                    controller = navController)
            }
            //Total Sets Panel
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.White,
                elevation = 4.dp
            ) {
                // onGloballyPositioned sits before padding in the chain, so the recorded size
                // includes the 16 dp padding on each side. That full height feeds bottomPadding.
                // The value returned by SetsReviewNavigation is invoked on each click.
                TotalQuestionPanel(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            panelSize.value = coordinates.size.toSize()
                        }
                        .clickable {
                            // A click anywhere on the panel, including its padding, goes to
                            // SetsReviewNavigation. The padding is applied after clickable.
                            SetsReviewNavigation(viewModel, navController)()
                        }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    count = totalSelectedSets.value,
                    title = "Total quiz sets ",
                    showSecondaryInfo = true,
                    secondaryInfo = "${totalDuration.value.toMinutes()} Mins"
                )
            }
        }
    }else{
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(lightPeach),
            contentAlignment = Alignment.Center
        ) {
            // Shown while book.value is null.
            CircularProgressIndicator(color = eggplant)
        }
    }
}
/**
 * Book picker card in which the whole Card is clickable through onClick. It always shows the
 * current book's header, and it adds a divider and the scrollable book list only while showList is
 * true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SelectedBookCard(
    modifier: Modifier = Modifier,
    showList:Boolean = false,
    bookName:String,
    bookImageUrl:String,
    subTitle:String,
    onClick:()->Unit,
    dropdownList:List<InteractiveBook>,
    onBookItemSelected:(InteractiveBook)->Unit
){
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
        modifier = modifier
            .fillMaxWidth(),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // showList is passed down only to choose the arrow's direction.
            BooksDropdownCard(
                modifier = Modifier.fillMaxWidth(),
                bookImageUrl = bookImageUrl,
                bookName = bookName,
                subTitle = subTitle,
                showList = showList
            )
            // The list is composed only while open. Its default rememberScrollState is therefore
            // recreated on each opening, and the scroll position is not kept.
            if(showList){
                Divider()
                BookSelectionDropDown(list = dropdownList, onClickItem = {
                    onBookItemSelected(it)
                })
            }
        }
    }
}
/**
 * Row with a book image, a heading and subheading, and an optional up or down arrow.
 * showArrowImage defaults to true, so callers must pass false to hide the arrow.
 */
@Composable
internal fun BooksDropdownCard(
    modifier: Modifier = Modifier,
    bookImageUrl:String,
    bookName:String,
    subTitle:String,
    showList:Boolean,
    showArrowImage:Boolean = true
){
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank or whitespace-only URL falls back to a local drawable. Otherwise Coil loads the
        // URL with the ambient image loader.
        val bookImage = if(bookImageUrl.isNotBlank()){
            rememberImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(bookImageUrl)
                    .build(),
                LocalImageLoader.current
            )
        }else{
            painterResource(id = R.drawable.my_question)
        }
        // The image takes 20 percent of the row's width and is 70 dp high.
        Image(
            painter = bookImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.2f)
                .height(70.dp))
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the text all the width left after the image, the two 10 dp spacers and
        // the arrow.
        HeadingSubHeadingTextView(heading = bookName, subHeading = subTitle, modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(10.dp))
        // The arrow points up while the list is open and down while it is closed.
        if(showArrowImage){
            Image(
                painter = painterResource(
                    id = if (showList)
                        R.drawable.ic_arrow_up_eggplant
                    else R.drawable.ic_arrow_down_eggplant),
                contentDescription = null,
                modifier = Modifier.size(14.dp))
        }

    }
}
/**
 * Lazy list of books whose height is held between 90 and 300 dp. A long list therefore scrolls
 * within 300 dp, and a short or empty list still takes 90 dp.
 */
@Composable
private fun BookSelectionDropDown(
    list: List<InteractiveBook>,
    onClickItem:(InteractiveBook)->Unit,
    modifier: Modifier = Modifier,
    state: ScrollState =  rememberScrollState()
){
    LazyColumn(modifier = modifier
        .fillMaxWidth()
        .heightIn(min = 90.dp, max = 300.dp)
        .scrollable(
            state = state,
            orientation = Orientation.Vertical,
        )) {
        // For each index, a BookSelectionDropDownItems is built from the whole list and callback
        // and then invoked with that index, so the index alone selects the row.
        items(list.size) { index ->
            with(BookSelectionDropDownItems(list, onClickItem)) { invoke(index) }
        }
    }
}
/**
 * Scrollable tab row whose selected index is the pager's currentPage. The indicator uses
 * pagerTabIndicatorOffset, so it follows the pager's position as pages move. edgePadding of 0 dp
 * lines the first tab up with the row's start.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun IQBookTabs(
    list: List<IQBookScreenTabItem>,
    state: PagerState,
    modifier: Modifier = Modifier
){
    // This scope is tied to this composable's place in composition and is handed to
    // IQBookTabScrollToPage with the state and index on each tab click.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = lightPeach,
            contentColor = colorResource(id = R.color.eggplant),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pagerTabIndicatorOffset(state, tabPositions),
                    color = colorResource(id = R.color.eggplant)
                )
            }
        ) {
            // Tabs are built in list order, so tab index i matches pager page i in
            // IQBookTabContent, which uses the same list.
            list.forEachIndexed { index, item ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        IQBookTabScrollToPage(coroutineScope, state, index)()
                    },
                    text = {
                       IQBookTabLabel(item, state, index)()
                    }
                )
            }
        }
    }
}
/**
 * Pager with one page per tab item. Each page calls that item's screen with the shared view model
 * and NavController.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun IQBookTabContent(
    list: List<IQBookScreenTabItem>,
    state: PagerState,
    model: IQBookScreenViewModel,
    controller: NavController
){
    HorizontalPager(count = list.size, state = state) { page ->
        list[page].screen(model,controller)
    }
}
