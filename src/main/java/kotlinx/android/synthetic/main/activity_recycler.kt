// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_recycler

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.arindicatorview.ARIndicatorView

val Activity.arIndicatorView: ARIndicatorView get() = findViewById(R.id.arIndicatorView)
val Activity.rlCircle: RelativeLayout get() = findViewById(R.id.rlCircle)
val Activity.rvRecyclerView: RecyclerView get() = findViewById(R.id.rvRecyclerView)
