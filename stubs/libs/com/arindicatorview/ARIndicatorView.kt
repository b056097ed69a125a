// Stands in for ARIndicatorView (com.arindicatorview, not served here): one indicator per item of a RecyclerView that
// follows its scrolling; touching an indicator (scrubbing) scrolls the list to that item.
package com.arindicatorview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ARIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var shape: Drawable? = null
    private var selected = 0
    var indicatorSize = 10
        set(value) {
            field = value
            requestLayout()
        }
    var selectionColor = 0
    var indicatorColor = 0
    var isScrubbingEnabled = false
    var shouldAnimateOnScrubbing = false

    /** Follows recyclerView; with isPaging the list snaps one item at a time. */
    fun attachTo(recyclerView: RecyclerView, isPaging: Boolean) {
        this.recyclerView = recyclerView
        if (isPaging) PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != selected) {
                    selected = position
                    invalidate()
                }
            }
        })
        requestLayout()
    }

    fun setIndicatorShape(drawableRes: Int) {
        shape = ContextCompat.getDrawable(context, drawableRes)?.mutate()
        invalidate()
    }

    private val count get() = recyclerView?.adapter?.itemCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(count * indicatorSize * 2, widthMeasureSpec),
            resolveSize(indicatorSize, heightMeasureSpec)
        )
    }

    private val firstLeft get() = (width - count * indicatorSize * 2) / 2 + indicatorSize / 2

    override fun onDraw(canvas: Canvas) {
        val shape = shape ?: return
        val top = (height - indicatorSize) / 2
        for (item in 0 until count) {
            val left = firstLeft + item * indicatorSize * 2
            shape.setBounds(left, top, left + indicatorSize, top + indicatorSize)
            shape.setTint(if (item == selected) selectionColor else indicatorColor)
            shape.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val recyclerView = recyclerView ?: return false
        if (!isScrubbingEnabled || count == 0) return false
        val item = ((event.x - firstLeft + indicatorSize / 2) / (indicatorSize * 2)).toInt().coerceIn(0, count - 1)
        if (item != selected) {
            if (shouldAnimateOnScrubbing) recyclerView.smoothScrollToPosition(item) else recyclerView.scrollToPosition(item)
            selected = item
            invalidate()
        }
        return true
    }
}
