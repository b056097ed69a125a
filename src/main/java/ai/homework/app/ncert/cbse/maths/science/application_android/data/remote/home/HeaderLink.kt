/*
 * Pairs a header link's title with its cta action string read from JSON.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON keep their empty-string values.
 */
data class HeaderLink(
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("cta")
    var ctaAction: String = ""
)
