// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_school_reg

import ai.homework.app.ncert.cbse.maths.science.R
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Each getter goes through requireView(). Reading one before onCreateView has returned a view, or
 * after onDestroyView, throws IllegalStateException instead of returning null.
 */
val Fragment.ivImageClassDropDown: ImageView get() = requireView().findViewById(R.id.ivImageClassDropDown)
val Fragment.llClassBackground: FrameLayout get() = requireView().findViewById(R.id.llClassBackground)
val Fragment.progressBarReg: ProgressBar get() = requireView().findViewById(R.id.progressBarReg)
/**
 * spinnerClass also exists as a View extension in the .view package. Inside a Fragment, a bare
 * read resolves to this one, while someView.spinnerClass searches under that view.
 */
val Fragment.spinnerClass: Spinner get() = requireView().findViewById(R.id.spinnerClass)
val Fragment.tvClassDefault: TextView get() = requireView().findViewById(R.id.tvClassDefault)
val Fragment.tvNextB: TextView get() = requireView().findViewById(R.id.tvNextB)
