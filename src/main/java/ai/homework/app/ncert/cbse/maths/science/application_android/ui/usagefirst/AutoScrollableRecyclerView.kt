/*
 * A RecyclerView whose runnable advances one item and then reposts itself. resumeAutoScroll starts
 * or restarts the cycle, and detaching from the window stops it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel that, once resumed, moves to the next item every autoScrollInterval milliseconds
 * and wraps to the first after the last.
 */
class AutoScrollableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * In milliseconds, and read at every post, so a change applies from the next step.
     */
    var autoScrollInterval = 6000

    private val scrollStep = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 0) {
                // With 5 items and the first visible at 4, (4+1)%5 = 0 scrolls back to the first.
                // Without a LinearLayoutManager it counts from 0.
                val current = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                smoothScrollToPosition((current + 1) % count)
            }
            // It reposts even when the adapter is empty, so scrolling starts once items arrive.
            postDelayed(this, autoScrollInterval.toLong())
        }
    }

    fun resumeAutoScroll() {
        // Removing first leaves one pending step, so repeated calls never run two loops.
        removeCallbacks(scrollStep)
        postDelayed(scrollStep, autoScrollInterval.toLong())
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }
}
