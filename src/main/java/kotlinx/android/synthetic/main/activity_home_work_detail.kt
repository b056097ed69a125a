// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_home_work_detail

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * Each read runs a fresh findViewById, so in loops or frequent callbacks keep the result in a
 * local variable.
 */
val Activity.animError5: LottieAnimationView get() = findViewById(R.id.animError5)
val Activity.bottomSheetContainer: ConstraintLayout get() = findViewById(R.id.bottomSheetContainer)
val Activity.bottomSheetDelete: ConstraintLayout get() = findViewById(R.id.bottomSheetDelete)
val Activity.bottomSheetDuplicate: ConstraintLayout get() = findViewById(R.id.bottomSheetDuplicate)
val Activity.duplicate: TextView get() = findViewById(R.id.duplicate)
val Activity.ivDuplicate: ImageView get() = findViewById(R.id.ivDuplicate)
val Activity.ivImageDropDownsec: ImageView get() = findViewById(R.id.ivImageDropDownsec)
val Activity.llBackgroundSectin: FrameLayout get() = findViewById(R.id.llBackgroundSectin)
val Activity.llError: LinearLayout get() = findViewById(R.id.llError)
val Activity.llSelectClass: LinearLayout get() = findViewById(R.id.llSelectClass)
/**
 * progressBar also exists in the activity_profile_editing package, with the same receiver and
 * type. Importing both into one file makes the name ambiguous, so import only the package for the
 * layout in use.
 */
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.progressDuplicating: ProgressBar get() = findViewById(R.id.progressDuplicating)
val Activity.spinnerSec: Spinner get() = findViewById(R.id.spinnerSec)
val Activity.tvCancelDelete: TextView get() = findViewById(R.id.tvCancelDelete)
/**
 * tvClass has a twin in activity_section_selection, with the same TextView type and Activity
 * receiver.
 */
val Activity.tvClass: TextView get() = findViewById(R.id.tvClass)
val Activity.tvErrorDuplicate: TextView get() = findViewById(R.id.tvErrorDuplicate)
/**
 * tvErrorDuplicate and tvErrorDuplicate1 are two distinct ids. The suffix is part of the id, not
 * an index.
 */
val Activity.tvErrorDuplicate1: TextView get() = findViewById(R.id.tvErrorDuplicate1)
val Activity.tvOkayThanks: TextView get() = findViewById(R.id.tvOkayThanks)
val Activity.tvSpinnerSec: TextView get() = findViewById(R.id.tvSpinnerSec)
val Activity.tvYesDelete: TextView get() = findViewById(R.id.tvYesDelete)
