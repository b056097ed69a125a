// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_section_selection

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * btnCreateNewSection, clBody, cl_errorBody and ivBack are exposed only as View. Visibility and
 * click listeners work on them directly, but subclass members need a cast.
 */
val Activity.btnContinue: TextView get() = findViewById(R.id.btnContinue)
val Activity.btnCreateNewSection: View get() = findViewById(R.id.btnCreateNewSection)
val Activity.clBody: View get() = findViewById(R.id.clBody)
val Activity.cl_errorBody: View get() = findViewById(R.id.cl_errorBody)
val Activity.ivBack: View get() = findViewById(R.id.ivBack)
val Activity.rvClassSections: RecyclerView get() = findViewById(R.id.rvClassSections)
/**
 * This tvClass shares its name and type with the one in activity_home_work_detail, so importing
 * both into one file makes the name ambiguous.
 */
val Activity.tvClass: TextView get() = findViewById(R.id.tvClass)
val Activity.tvClassName: TextView get() = findViewById(R.id.tvClassName)
val Activity.tvSchool: TextView get() = findViewById(R.id.tvSchool)
val Activity.tvSchoolName: TextView get() = findViewById(R.id.tvSchoolName)
val Activity.tvSubject: TextView get() = findViewById(R.id.tvSubject)
val Activity.tvSubjectName: TextView get() = findViewById(R.id.tvSubjectName)
