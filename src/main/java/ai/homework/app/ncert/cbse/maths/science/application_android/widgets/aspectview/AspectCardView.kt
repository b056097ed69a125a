/*
 * A CardView that forces its own width to a fraction of either the width offered by its parent or
 * the full screen width. Its settings come from XML attributes and are read once in the
 * constructor. initView then applies outline clipping and caches the screen width. onMeasure uses
 * these values on every measure pass and passes the height spec through unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview

import ai.homework.app.ncert.cbse.maths.science.R
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class AspectCardView(context: Context, attributeSet: AttributeSet) :
    CardView(context, attributeSet) {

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
     * This stays 0 unless useScreenDimen is true, and it is read only on that branch of onMeasure.
     */
    private var displayWidth: Int;

    init {
        displayWidth = 0;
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
            // This must run after roundedCorners and useScreenDimen are assigned, because it reads
            // both.
            initView()
            recycle()
        }
    }

    private fun initView() {
        // Clipping to the outline trims the content to the view's outline shape, such as rounded
        // card corners.
        clipToOutline = roundedCorners
        if (useScreenDimen) {
            displayWidth = context.resources.displayMetrics.widthPixels
        }
    }

    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with a 1000 px offered width and a proportion of 0.5, the width becomes exactly
        // 500 px. With the default proportion of 1, the offered width is kept but the mode becomes
        // EXACTLY.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                if (useScreenDimen) (displayWidth * proportionValueWidth).toInt()
                else (proportionValueWidth * MeasureSpec.getSize(widthMeasureSpec)).toInt(),
                MeasureSpec.EXACTLY
            ),
            heightMeasureSpec
        )

    }
}
