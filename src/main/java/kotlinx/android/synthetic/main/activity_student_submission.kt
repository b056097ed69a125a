// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_student_submission

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Only tabs and view_pager carry their widget types. The other three come back as plain View,
 * which is enough for visibility and click listeners.
 */
val Activity.ivCloseSubmission: View get() = findViewById(R.id.ivCloseSubmission)
val Activity.submission: View get() = findViewById(R.id.submission)
val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
val Activity.tvTryAgain: View get() = findViewById(R.id.tvTryAgain)
/**
 * view_pager is the androidx.viewpager ViewPager, not ViewPager2.
 */
val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)
