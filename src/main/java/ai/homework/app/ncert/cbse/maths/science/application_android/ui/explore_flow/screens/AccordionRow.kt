/*
 * Fills one row of a lazy row with two children of an accordion, side by side. Each child becomes
 * a card of half the usable width, and a missing child becomes a blank spacer of the same width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class AccordionRow(
    private val accordion: ExploreSectionAccordion,
    private val rowIndex: Int,
    private val screenWidth: Dp,
    private val onClick: (ExploreSectionAccordionChild, Int) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * rowIndex counts from 1, so row n shows children 2n-2 and 2n-1. For example, row 3 shows
     * children 4 and 5. If the accordion has only 5 children, the second slot is null. The first
     * index must exist, or the list lookup fails.
     */
    override fun invoke(lazyRow: LazyListScope) {
        val rowItems = listOf(
            accordion.children[(rowIndex * 2) - 2],
            if (((rowIndex * 2) - 1) < accordion.children.size) {
                accordion.children[(rowIndex * 2) - 1]
            } else null
        )

        rowItems.forEachIndexed { itemIndex, child ->
            if (child?.cardData != null) {
                // The " i" suffix keeps the key tied to the child's id. A blank slot uses
                // "empty_space_0" or "empty_space_1" instead.
                lazyRow.item(key = child.id + " i") {
                    accordionContent(
                        onClick = { onClick(child, itemIndex) },
                        banner = child.cardData,
                        screenWidth = (screenWidth - 24.dp * 2) / 2
                    )
                    // The 8dp gap sits inside the first item's slot, so it only separates the left
                    // card from the right one.
                    if (itemIndex == 0) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            } else {
                lazyRow.item(key = "empty_space_$itemIndex") {
                    Spacer(modifier = Modifier.width((screenWidth - 24.dp * 2) / 2))
                }
            }
        }
    }
}
