/*
 * Draws the text label for one tab of the set detail pager, in bold only while the pager's current
 * page matches this label's index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQSetDetailScreenTabItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState

class IQSetDetailTabLabel(
    private val tab: IQSetDetailScreenTabItem,
    private val pagerState: PagerState,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // For example, with index 1 the label is bold when currentPage is 1 and normal otherwise,
        // and its text size and line height stay fixed at 14sp.
        Text(
            text = tab.tabName,
            fontSize = 14.sp,
            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
            lineHeight = 14.sp
        )
    }
}
