// Stands in for FillProgressLayout (com.devzone:fillprogresslayout, not served here): a layout whose background fills
// from the left up to its progress, animated over the set duration.
package com.devzone.fillprogresslayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

class FillProgressLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private var startFromZero = false
    private var duration = 1000L
    private var shownProgress = 0f
    private var animator: ValueAnimator? = null

    fun setProgressColor(colorRes: Int) {
        progressPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setProgressBackgroundColor(colorRes: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun shouldStartFromZero(startFromZero: Boolean) {
        this.startFromZero = startFromZero
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /** Fills up to progress (0 to 100); the fill starts after the current setters have run. */
    fun setProgress(progress: Int) {
        animator?.cancel()
        val fill = ValueAnimator()
        fill.addUpdateListener {
            shownProgress = it.animatedValue as Float
            invalidate()
        }
        animator = fill
        post {
            if (animator !== fill) return@post
            fill.setFloatValues(if (startFromZero) 0f else shownProgress, progress.coerceIn(0, 100).toFloat())
            fill.duration = duration
            fill.start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        canvas.drawRect(0f, 0f, width * shownProgress / 100, height.toFloat(), progressPaint)
        super.dispatchDraw(canvas)
    }
}
