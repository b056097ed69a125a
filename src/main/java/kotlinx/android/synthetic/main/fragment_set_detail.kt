// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_set_detail

import ai.homework.app.ncert.cbse.maths.science.R
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * requireView() ties every getter to the Fragment's view lifetime. The getters throw
 * IllegalStateException outside it, so callbacks that outlive the view must not read them. btnNext
 * has a View-receiver twin in fragment_teacher_on_boarding.view.
 */
val Fragment.btnNext: Button get() = requireView().findViewById(R.id.btnNext)
val Fragment.etHwTitle: EditText get() = requireView().findViewById(R.id.etHwTitle)
val Fragment.llBackground: FrameLayout get() = requireView().findViewById(R.id.llBackground)
val Fragment.llBackgroundDate: FrameLayout get() = requireView().findViewById(R.id.llBackgroundDate)
val Fragment.llDateUI: LinearLayout get() = requireView().findViewById(R.id.llDateUI)
val Fragment.previousArrow: ImageView get() = requireView().findViewById(R.id.previousArrow)
val Fragment.tvHwtitle: TextView get() = requireView().findViewById(R.id.tvHwtitle)
val Fragment.tvSpinnerShare: TextView get() = requireView().findViewById(R.id.tvSpinnerShare)
val Fragment.tvSpinnerShareTime: TextView get() = requireView().findViewById(R.id.tvSpinnerShareTime)
/**
 * tvTitleError, like every getter here, searches only this Fragment's own view, not the hosting
 * Activity's layout.
 */
val Fragment.tvTitleError: TextView get() = requireView().findViewById(R.id.tvTitleError)
