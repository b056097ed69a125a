// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_enrol_classes

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

val Activity.btn_enrol: Button get() = findViewById(R.id.btn_enrol)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.rv_classes_section: RecyclerView get() = findViewById(R.id.rv_classes_section)
