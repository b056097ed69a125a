// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_date_picker

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

/**
 * These getters need this layout to be the current content view. In an Activity showing another
 * layout, the id is not found.
 */
val Activity.bSave: Button get() = findViewById(R.id.bSave)
val Activity.bSaveServer: Button get() = findViewById(R.id.bSaveServer)
/**
 * button is typed TextView rather than Button, so only TextView members can be reached through it.
 */
val Activity.button: TextView get() = findViewById(R.id.button)
val Activity.clearCache: TextView get() = findViewById(R.id.clearCache)
val Activity.currentUser: TextView get() = findViewById(R.id.currentUser)
val Activity.etNumber: EditText get() = findViewById(R.id.etNumber)
val Activity.etServer: EditText get() = findViewById(R.id.etServer)
val Activity.selectDate: TextView get() = findViewById(R.id.selectDate)
val Activity.tvDate: TextView get() = findViewById(R.id.tvDate)
val Activity.tvServer: TextView get() = findViewById(R.id.tvServer)
val Activity.tvVersion: TextView get() = findViewById(R.id.tvVersion)
