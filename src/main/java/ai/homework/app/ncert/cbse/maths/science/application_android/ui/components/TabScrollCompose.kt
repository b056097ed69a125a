/*
 * Lays a collapsing header over a lazy list. The header column is measured, its height is reported
 * as the app bar height, and the list's first item is pushed down by a spacer of that height.
 * While the list's first item is visible, scroll offset changes are added to scrolledY, and the
 * header is moved up by that amount, capped so the tab row stays on screen. The scroll position
 * and offsets are held in caller-owned LiveData and written only through the callbacks. When
 * currentPage changes, a fully collapsed header is kept in step by scrolling the new list past the
 * header's buffer height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.MutableLiveData

@Composable
fun TabScrollCompose(
    scrolledY: MutableLiveData<Float?>,
    updateScrolledY: (Float) -> Unit,
    currentPage: Int,
    previousOffset: MutableLiveData<Int?>,
    updatePreviousOffset: (Int) -> Unit,
    appBarHeight: MutableLiveData<Dp?>,
    updateAppBarHeight: (Dp) -> Unit,
    upperHeader: @Composable () -> Unit,
    tabContent: @Composable () -> Unit,
    tabItemsListContent: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    currentListState: MutableLiveData<LazyListState?>
) {
    // Pixel height of the whole header column (upper header plus tabs), which is zero until the
    // first layout pass.
    var columnHeight by remember {
        mutableStateOf(0)
    }
    // Pixel height of the tab row alone, measured from the wrapper that receives the caller's
    // modifier.
    var tabHeight by remember {
        mutableStateOf(0)
    }
    // How far the header can slide up before only the tab row stays visible
    val bufferHeight = columnHeight - tabHeight
    val density: Density = LocalDensity.current
    val collapsingHeaderModifier = Modifier
        .graphicsLayer {
            // Only scrolling within the first item is counted. Reading the list state here makes
            // the layer block run again whenever the list scrolls.
            if (currentListState.value?.firstVisibleItemIndex == 0) {
                // Adds the change in offset since the last pass. For example, scrolledY 100 with
                // previous offset 40 and current offset 70 gives 130. Scrolling back gives a
                // negative delta, and a null scrolledY restarts at 0.
                updateScrolledY.invoke(
                    if (scrolledY.value == null) 0f
                    else scrolledY.value!!.plus(
                        (currentListState.value?.firstVisibleItemScrollOffset
                            ?: 0).minus(previousOffset.value ?: 0)
                    )
                )
                // This must follow the update above, so the next delta is measured from this
                // pass's offset.
                updatePreviousOffset.invoke(
                    (currentListState.value?.firstVisibleItemScrollOffset ?: 0)
                )
            }
            // With columnHeight 300 and tabHeight 60, a scrolledY of 130 shifts the header up
            // 130px. A scrolledY of 260 stops at 240, which leaves the 60px tab row showing.
            translationY = -(if ((scrolledY.value ?: 0f) <= bufferHeight) {
                scrolledY.value ?: 0f
            } else bufferHeight.toFloat())
        }

    // If the header is fully collapsed, the new page's list is scrolled to offset bufferHeight in
    // its first item. This makes its content line up under the collapsed tab row.
    LaunchedEffect(key1 = currentPage) {
        if ((scrolledY.value
                ?: 0f) >= bufferHeight
        ) {
            currentListState.value?.scrollToItem(index = 0, scrollOffset = bufferHeight)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn above the list through zIndex. It reports its height in dp to the caller each time
        // it is positioned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                    columnHeight = layoutCoordinates.size.height
                    updateAppBarHeight.invoke(with(density) { columnHeight.toDp() })
                },
        ) {
            Column(
                modifier = collapsingHeaderModifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                upperHeader.invoke()
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { layoutResult ->
                            tabHeight = layoutResult.size.height

                        }
                ) {
                    tabContent.invoke()
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // currentListState must already hold a LazyListState here. Scrolling this state drives
            // the header translation.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = currentListState.value!!,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                items(tabItemsListContent.size) {
                    // Only the first item gets a spacer as tall as the header, so the list content
                    // starts below the overlaid header.
                    if (it == 0) Spacer(modifier = Modifier.height((appBarHeight.value ?: 0.dp)))
                    tabItemsListContent[it].invoke()
                }
            }
        }
    }
}
