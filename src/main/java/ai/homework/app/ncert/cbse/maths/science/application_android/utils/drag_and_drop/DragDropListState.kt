/*
 * rememberDragDropListState keeps one DragDropListState per composition. The gesture code calls
 * onDragStart, then onDrag with each delta, then onDragInterrupted at the end or on cancel. The
 * drag fields are snapshot state, so a change recomposes whatever reads elementDisplacement.
 * onMove is the caller's reorder callback, and move reorders a MutableList by the same pair of
 * indices.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.drag_and_drop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * remember has no keys, so a later lazyListState or onMove passed in is ignored and the first ones
 * are kept.
 */
@Composable
fun rememberDragDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit,
): DragDropListState = remember { DragDropListState(lazyListState, onMove) }

/**
 * Long-press reordering of a LazyColumn: the dragged row follows the finger and swaps with the
 * row it is moved over. Index 0 is the list's header and never takes part.
 */
class DragDropListState(val lazyListState: LazyListState, private val onMove: (Int, Int) -> Unit) {
    /**
     * The sum of the y deltas since the drag started; only onDragInterrupted resets it.
     */
    private var draggedDistance by mutableStateOf(0f)
    /**
     * The item's layout when the drag began; its offset is the fixed origin for every later
     * position.
     */
    private var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)
    /**
     * Follows the row through swaps and is null when no drag is active.
     */
    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    /**
     * Null once the dragged row scrolls out of the visible items.
     */
    private val currentElement: LazyListItemInfo?
        get() = currentIndexOfDraggedItem?.let { index -> lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } }

    /** How far the dragged row is drawn from its laid-out place. */
    val elementDisplacement: Float?
        get() = currentElement?.let { item -> (initiallyDraggedElement?.offset ?: 0f).toFloat() + draggedDistance - item.offset }

    /**
     * Picks the visible item whose span holds the touch y. Both bounds are inclusive, so a y on a
     * shared border matches the earlier item. With no match nothing is set, and onDrag returns
     * early.
     */
    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?.also { initiallyDraggedElement = it; currentIndexOfDraggedItem = it.index }
    }

    fun onDragInterrupted() {
        draggedDistance = 0f
        currentIndexOfDraggedItem = null
        initiallyDraggedElement = null
    }

    /**
     * Example: initial offset 100, size 50, dragged 40 gives start 140 and end 190. Moving down
     * over an item at offset 150 with size 50, 190 > 175 and 190 < 200, so the two swap.
     */
    fun onDrag(offset: Offset, itemCount: Int) {
        draggedDistance += offset.y
        val initial = initiallyDraggedElement ?: return
        val current = currentIndexOfDraggedItem ?: return
        val startOffset = initial.offset + draggedDistance
        val endOffset = startOffset + initial.size
        // Targets must fall in 1 until itemCount, so the header at index 0 and indices past the
        // count are never chosen.
        val target = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            item.index != current && item.index in 1 until itemCount &&
                if (draggedDistance > 0) endOffset > item.offset + item.size / 2 && endOffset < item.offset + item.size
                else startOffset < item.offset + item.size / 2 && startOffset > item.offset
        } ?: return
        if (current !in 1 until itemCount) return
        onMove(current, target.index)
        // Updating the index after the swap makes elementDisplacement measure from the row's new
        // slot.
        currentIndexOfDraggedItem = target.index
    }

    /** The distance the dragged row sits past the top or bottom edge, 0 when inside. */
    fun checkForOverScroll(): Float {
        // Example: viewport end 800 with the row's end at 830 while moving down gives 30. Moving
        // up past the top gives a negative value.
        val initial = initiallyDraggedElement ?: return 0f
        val startOffset = initial.offset + draggedDistance
        val endOffset = startOffset + initial.size
        return when {
            draggedDistance > 0 -> (endOffset - lazyListState.layoutInfo.viewportEndOffset).takeIf { it > 0 }
            draggedDistance < 0 -> (startOffset - lazyListState.layoutInfo.viewportStartOffset).takeIf { it < 0 }
            else -> null
        } ?: 0f
    }
}

/** Moves the element at [from] to [to], shifting the ones between. */
fun <T> move(list: MutableList<T>, from: Int, to: Int) {
    // Equal indices change nothing.
    if (from == to) return
    // Removal comes first, so [a,b,c,d] with from 0 and to 2 becomes [b,c,d] and then [b,c,a,d].
    list.add(to, list.removeAt(from))
}
