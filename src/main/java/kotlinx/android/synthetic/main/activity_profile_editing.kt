// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_profile_editing

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/**
 * Each read searches the current content view again. This layout's progressBar shares its name and
 * receiver with the one in activity_home_work_detail, so import only the package that matches the
 * layout in use.
 */
val Activity.addToListCard: CardView get() = findViewById(R.id.addToListCard)
val Activity.edit_text_name_profile: EditText get() = findViewById(R.id.edit_text_name_profile)
val Activity.edit_text_school_name: EditText get() = findViewById(R.id.edit_text_school_name)
val Activity.error_name: TextView get() = findViewById(R.id.error_name)
val Activity.error_school_name: TextView get() = findViewById(R.id.error_school_name)
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.rvPlacesSuggestion: RecyclerView get() = findViewById(R.id.rvPlacesSuggestion)
/**
 * saveBtn is typed TextView rather than Button.
 */
val Activity.saveBtn: TextView get() = findViewById(R.id.saveBtn)
