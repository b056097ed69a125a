// Stands in for DotsIndicator (com.make.dots:dotsindicator, not served here): one dot per page of a ViewPager, the
// current page's dot solid and the others faint.
package com.make.dots.dotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class DotsIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val dotSize = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private var viewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        requestLayout()
        invalidate()
    }

    private val count get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((count * 2 * dotSize).toInt(), widthMeasureSpec),
            resolveSize(dotSize.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - count * 2 * dotSize) / 2 + dotSize
        for (page in 0 until count) {
            paint.alpha = if (page == viewPager?.currentItem) 255 else 70
            canvas.drawCircle(left + page * 2 * dotSize, height / 2f, dotSize / 2, paint)
        }
    }
}
