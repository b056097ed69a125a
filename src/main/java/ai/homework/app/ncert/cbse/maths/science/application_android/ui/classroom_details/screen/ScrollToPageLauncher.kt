/*
 * Animates the pager to a fixed page index from a non-suspending callback by launching a coroutine
 * in the given scope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToPageLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs inside the launched coroutine, and invoke
        // returns without waiting for the scroll.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
