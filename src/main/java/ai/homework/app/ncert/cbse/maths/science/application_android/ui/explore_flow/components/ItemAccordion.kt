/*
 * Extends a lazy list builder with an accordion section: one keyed header row followed, when open,
 * by the caller's nested items. Open state is not stored here, so the caller passes `defaultOpen`
 * and must change it in `onClick` for the section to toggle. `isRoot` switches padding, font
 * weight and subheading visibility between top-level and nested rows.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Adds a clickable header row; the nested content items are only added while the accordion is open.
fun LazyListScope.itemAccordion(
    defaultOpen: Boolean = false,
    heading: String = "Heading is here",
    subHeading: String = "SubHeading is here",
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
    isRoot: Boolean = true,
    onClick: () -> Unit
) {
    // The heading is the item key, so headings must be unique within one lazy list.
    item(key = heading) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = if (isRoot) 24.dp else 0.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Nested rows use normal weight and an empty subheading, so only root headers show the
            // subheading.
            val weight = if (isRoot) FontWeight.Bold else FontWeight.Normal
            HeadingSubHeadingTextView(
                heading,
                if (isRoot) subHeading else "",
                Modifier.weight(1f),
                weight
            )

            // The arrow points up while open and down while closed.
            val drawableId =
                if (defaultOpen) R.drawable.ic_arrow_up_eggplant else R.drawable.ic_arrow_down_eggplant
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
    // Nested content becomes sibling list items after the header rather than children of it.
    if (defaultOpen) {
        content()
    }
}
