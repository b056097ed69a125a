package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.collapsing_toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar that hosts a CollapsibleToolbar.
 */
class CollapsibleAppbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs)
