/*
 * Gson model of an object holding an active flag and a URL string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.search.rc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing url key can leave url null, since Gson bypasses the constructor.
 */
data class SearchConfigRC(
    @Expose
    @SerializedName("is_active")
    val isActive: Boolean,
    @Expose
    @SerializedName("url")
    val url: String,
)
