/*
 * Jumps the list straight to the item at defaultOpenAt without animation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToDefaultOpenIndex(
    lazyListState: LazyListState,
    defaultOpenAt: Int,
) {
    lazyListState.scrollToItem(index = defaultOpenAt)
}
