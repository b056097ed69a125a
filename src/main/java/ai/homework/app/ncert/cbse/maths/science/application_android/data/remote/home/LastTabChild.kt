/*
 * Holds a last child's banner, title and action; the JSON key "cta" fills ctaAction, and missing
 * keys leave fields empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastTabChild(
    @Expose @SerializedName("banner")
    var banner: String = "",
    @Expose @SerializedName("title")
    var title: String = "",
    @Expose @SerializedName("cta")
    var ctaAction: String = ""
)
