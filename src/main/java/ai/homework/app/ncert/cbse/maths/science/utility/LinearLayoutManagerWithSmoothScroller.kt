/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that lines up the target item's
 * top edge with the top of this vertical, non-reversed list.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scrolls bring the target item to the top of the list.
 */
class LinearLayoutManagerWithSmoothScroller(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Only the vertical preference needs overriding, because the constructor fixes the
            // orientation to VERTICAL.
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
