// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_homework_walk_through

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.make.dots.dotsindicator.DotsIndicator

/**
 * These getters resolve against the Activity's whole content view, so the layout must be set
 * before the first read.
 */
val Activity.btnGetStarted: Button get() = findViewById(R.id.btnGetStarted)
val Activity.clFinalLayout: ConstraintLayout get() = findViewById(R.id.clFinalLayout)
val Activity.clSkip: ConstraintLayout get() = findViewById(R.id.clSkip)
/**
 * dotsIndicator and tabLayout are looked up on their own. No getter here links either of them to
 * viewpagerWalkthrough.
 */
val Activity.dotsIndicator: DotsIndicator get() = findViewById(R.id.dotsIndicator)
val Activity.pbWalkThrough: ProgressBar get() = findViewById(R.id.pbWalkThrough)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewpagerWalkthrough: ViewPager get() = findViewById(R.id.viewpagerWalkthrough)
