// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_school_reg.view

import ai.homework.app.ncert.cbse.maths.science.R
import android.view.View
import android.widget.Spinner

val View.spinnerClass: Spinner get() = findViewById(R.id.spinnerClass)
