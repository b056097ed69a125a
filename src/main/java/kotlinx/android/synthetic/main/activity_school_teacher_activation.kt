// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_school_teacher_activation

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

val Activity.btnActivate: View get() = findViewById(R.id.btnActivate)
val Activity.ivSchoolLogo: ImageView get() = findViewById(R.id.ivSchoolLogo)
val Activity.tvMessage: TextView get() = findViewById(R.id.tvMessage)
