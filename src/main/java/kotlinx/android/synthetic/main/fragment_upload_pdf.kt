// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.fragment_upload_pdf

import ai.homework.app.ncert.cbse.maths.science.R
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

val Fragment.btnUpload: LinearLayout get() = requireView().findViewById(R.id.btnUpload)
val Fragment.ivBack: AppCompatImageView get() = requireView().findViewById(R.id.ivBack)
