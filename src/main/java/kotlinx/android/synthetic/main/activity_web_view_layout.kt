// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_web_view_layout

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView

val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.wv_landing: WebView get() = findViewById(R.id.wv_landing)
