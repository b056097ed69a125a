// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_homework

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

val Fragment.tabs1: TabLayout get() = requireView().findViewById(R.id.tabs1)
val Fragment.view_pager1: ViewPager get() = requireView().findViewById(R.id.view_pager1)
