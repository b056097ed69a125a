/*
 * Draws one tab's label as composable content, bolding it when the pager's current page equals
 * this tab's index and using normal weight otherwise.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.ClassDetailsTabItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class TabLabelContent(
    private val tab: ClassDetailsTabItem,
    private val pagerState: PagerState,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tabName = tab.tabName
        // Because currentPage is read during composition, the label recomposes as the page
        // changes; for example, index 2 is bold only while page 2 is current.
        val weight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
        Text(
            text = tabName,
            fontSize = 14.sp,
            fontWeight = weight,
            lineHeight = 14.sp
        )
    }
}
