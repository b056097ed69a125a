// Stands in for CirclePageIndicator of ViewPagerIndicator (com.viewpagerindicator, served only as a 2012 apklib of
// sources on the support library): one circle per page of a ViewPager, the current one filled; page changes are passed
// on to the listener set on it.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CirclePageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = resources.displayMetrics.density }
    private var viewPager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null
    var radius = 3 * resources.displayMetrics.density
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * The library's setViewPager throws IllegalStateException when the pager has no adapter; here
     * the indicator just draws no circles then.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                invalidate()
                listener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                listener?.onPageScrollStateChanged(state)
            }
        })
        requestLayout()
        invalidate()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        this.listener = listener
    }

    private val count get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((count * 3 * radius).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paint.strokeWidth).toInt() + 1, heightMeasureSpec)
        )
    }

    /**
     * In the library the filled circle slides along as the pages scroll; here it moves only when a
     * page is selected.
     */
    override fun onDraw(canvas: Canvas) {
        val left = (width - count * 3 * radius) / 2 + 1.5f * radius
        for (page in 0 until count) {
            paint.style = if (page == viewPager?.currentItem) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
            canvas.drawCircle(left + page * 3 * radius, height / 2f, radius, paint)
        }
    }
}
