/*
 * Holds a carousel section's visibility flag, header, Carousel items and auto-scroll interval,
 * keyed by JSON names.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Not every parameter has a default, so there is no no-argument constructor; Gson then skips the
 * -1 interval default when the key is absent.
 */
data class CarouselRemoteConfig(
    @Expose
    @SerializedName("is_visible")
    var isVisible: Boolean,
    @Expose
    @SerializedName("header")
    var header: String,
    @Expose
    @SerializedName("carousel")
    var carousel: ArrayList<Carousel>,
    @Expose
    @SerializedName("auto_scroll_interval")
    var autoScrollInterval: Int = -1
)
