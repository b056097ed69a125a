// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_school_intro

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * These getters read through the Activity, so they work only after this layout is set. tvNextB has
 * a Fragment-receiver namesake in fragment_school_reg, and the receiver decides which one applies.
 */
val Activity.imageSchool: ImageView get() = findViewById(R.id.imageSchool)
val Activity.landingBg: ConstraintLayout get() = findViewById(R.id.landingBg)
val Activity.progressBarB: ProgressBar get() = findViewById(R.id.progressBarB)
val Activity.progressBarLanding: ProgressBar get() = findViewById(R.id.progressBarLanding)
val Activity.tvNextB: TextView get() = findViewById(R.id.tvNextB)
