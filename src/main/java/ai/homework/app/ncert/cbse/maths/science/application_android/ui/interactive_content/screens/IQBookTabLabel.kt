/*
 * Draws the text label for one tab of the book screen pager, in bold only while the pager's
 * current page equals this label's index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQBookScreenTabItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState

class IQBookTabLabel(
    private val tab: IQBookScreenTabItem,
    private val pagerState: PagerState,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // Because currentPage is read during composition, the weight changes whenever the page
        // changes; with index 2, the label is bold on page 2 and normal on any other page.
        Text(
            text = tab.tabName,
            fontSize = 14.sp,
            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
            lineHeight = 14.sp
        )
    }
}
