/*
 * Registers with its parent AppBarLayout while attached and maps the collapse offset onto the
 * MotionLayout progress.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.collapsing_toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A MotionLayout inside an app bar whose transition follows how far the app bar has collapsed.
 */
class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MotionLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset runs from 0 to −range; range 200 and offset −50 give progress 0.25. A zero
        // range is skipped, which avoids dividing by zero.
        if (appBarLayout.totalScrollRange > 0) progress = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    /**
     * The listener is removed before super runs, while parent is still set; a parent that isn't an
     * AppBarLayout is ignored.
     */
    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }
}
