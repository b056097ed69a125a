/*
 * Renders one explore-section accordion as a full-width, horizontally centered lazy row inside a
 * lazy list item, animating the row's placement when the list reorders. The constructor captures
 * the accordion, its index, screen width and click handler, and invoking the instance with the
 * item scope builds the row, whose content comes from AccordionRow given those same values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * idx reaches AccordionRow as rowIndex, and onClick is forwarded unchanged.
 */
internal class GradeSubjectDetailsRenderAccordionItem(
    private val accordion: ExploreSectionAccordion,
    private val idx: Int,
    private val screenWidth: Dp,
    private val onClick: (ExploreSectionAccordionChild, Int) -> Unit
) {
    /**
     * The opt-in is needed because animateItemPlacement is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // animateItemPlacement is a member of LazyItemScope, so it needs the item scope as receiver
        with(item) {
            // Center arrangement applies only while the children fit within the width; wider
            // content scrolls horizontally instead.
            LazyRow(
                modifier = Modifier
                    .animateItemPlacement()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                content = AccordionRow(
                    accordion = accordion,
                    rowIndex = idx,
                    screenWidth = screenWidth,
                    onClick = onClick
                )
            )
        }
    }
}
