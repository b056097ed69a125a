/*
 * An image view that measures itself to a fraction of the offered or screen width. Its height
 * comes either from that width or from the offered height. It reads the same styleable attributes
 * as the card view, once, in the constructor. initView then sets outline clipping and caches the
 * screen width. onMeasure builds the exact width spec first, because the height-to-width branch is
 * computed from it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview

import ai.homework.app.ncert.cbse.maths.science.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    private val proportionValueWidth: Float
    private val proportionValueHeight: Float
    private val proportionValueHeightToWidth: Float
    private val proportionValueForMarginStart: Float
    private val proportionValueForMarginEnd: Float
    private val proportionValueForMarginTop: Float
    private val proportionValueForMarginBottom: Float
    private val roundedCorners: Boolean
    private val useScreenDimen: Boolean
    /**
     * This stays 0 unless useScreenDimen is true, and only that branch of onMeasure reads it.
     */
    private var displayWidth: Int
    init {
        displayWidth = 0
        context.obtainStyledAttributes(attributeSet, R.styleable.AspectCardViewAttrs, 0, 0).apply {
            proportionValueWidth = getFloat(10, 1f)
            proportionValueHeight = getFloat(0, 1f)
            proportionValueHeightToWidth =
                getFloat(1, 0f)
            proportionValueForMarginStart =
                getFloat(4, 0f)
            proportionValueForMarginEnd =
                getFloat(3, 0f)
            proportionValueForMarginTop =
                getFloat(5, 0f)
            proportionValueForMarginBottom =
                getFloat(2, 0f)
            roundedCorners = getBoolean(11, true)
            useScreenDimen = getBoolean(12, false)
            // This must follow the assignments of roundedCorners and useScreenDimen, because it
            // reads both.
            initView()
            recycle()
        }
    }

    private fun initView() {
        clipToOutline = roundedCorners
        if (useScreenDimen) {
            displayWidth = context.resources.displayMetrics.widthPixels
        }
    }

    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a screen width of 1080 px with a proportion of 0.5 gives exactly 540 px,
        // whatever the parent offered.
        val widthSpec =
            if (useScreenDimen)
                MeasureSpec.makeMeasureSpec(
                    (displayWidth * proportionValueWidth).toInt(),
                    MeasureSpec.EXACTLY
                )
            else
                MeasureSpec.makeMeasureSpec(
                    (proportionValueWidth * MeasureSpec.getSize(widthMeasureSpec)).toInt(),
                    MeasureSpec.EXACTLY
                )
        // A positive height-to-width ratio takes precedence and scales the computed width: 600 px
        // × 0.75 gives an exact height of 450 px. Otherwise the offered height is scaled by the
        // height proportion, which defaults to 1. Both branches force the EXACTLY mode.
        super.onMeasure(
            widthSpec,
            if (proportionValueHeightToWidth > 0)
                MeasureSpec.makeMeasureSpec(
                    (proportionValueHeightToWidth * MeasureSpec.getSize(widthSpec)).toInt(),
                    MeasureSpec.EXACTLY
                )
            else
                MeasureSpec.makeMeasureSpec(
                    (proportionValueHeight * MeasureSpec.getSize(heightMeasureSpec)).toInt(),
                    MeasureSpec.EXACTLY
                )
        )
    }
}
