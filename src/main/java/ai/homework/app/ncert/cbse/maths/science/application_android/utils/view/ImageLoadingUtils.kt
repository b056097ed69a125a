package ai.homework.app.ncert.cbse.maths.science.application_android.utils.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadingUtils {
    /** url is an address or a drawable resource id. */
    fun loadImage(view: ImageView, url: Any?, context: Context) {
        Glide.with(context).load(url).into(view)
    }
}
