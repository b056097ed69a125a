// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_teacher_on_boarding.view

import ai.homework.app.ncert.cbse.maths.science.R
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * View receivers search only under the view they are called on. They can be used on a freshly
 * inflated view before onCreateView returns it, but each read costs a new lookup.
 */
val View.btnNext: Button get() = findViewById(R.id.btnNext)
val View.edYourCity: EditText get() = findViewById(R.id.edYourCity)
/**
 * This ivBack is an AppCompatImageView on View, while activity_section_selection's ivBack is a
 * plain View on Activity.
 */
val View.ivBack: AppCompatImageView get() = findViewById(R.id.ivBack)
val View.ivUserTypeImage: ImageView get() = findViewById(R.id.ivUserTypeImage)
val View.tvProfileType: TextView get() = findViewById(R.id.tvProfileType)
val View.tvSchoolName: TextView get() = findViewById(R.id.tvSchoolName)
val View.tvTeacherIntro: TextView get() = findViewById(R.id.tvTeacherIntro)
