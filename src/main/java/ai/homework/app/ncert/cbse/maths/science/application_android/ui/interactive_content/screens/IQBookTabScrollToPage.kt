/*
 * Turns a tab click into an animated pager scroll to a fixed page index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IQBookTabScrollToPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a coroutine tied to the supplied scope.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
