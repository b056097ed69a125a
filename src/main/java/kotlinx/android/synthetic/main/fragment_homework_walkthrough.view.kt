// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_homework_walkthrough.view

import ai.homework.app.ncert.cbse.maths.science.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

val View.ivWalkThrough: ImageView get() = findViewById(R.id.ivWalkThrough)
val View.tvWalkThrough: TextView get() = findViewById(R.id.tvWalkThrough)
