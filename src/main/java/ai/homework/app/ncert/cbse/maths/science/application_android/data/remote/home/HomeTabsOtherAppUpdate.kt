/*
 * Carries the banner, title, subtitle and call-to-action strings of an app-update entry, read from
 * snake_case JSON keys; since every field has a default, a missing key leaves that field empty
 * instead of null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeTabsOtherAppUpdate(
    @Expose @SerializedName("banner")
    var banner: String = "",
    @Expose @SerializedName("title")
    var title: String = "",
    @Expose @SerializedName("sub_title")
    var subTitle: String = "",
    @Expose @SerializedName("cta_type")
    var ctaType: String = "",
    @Expose @SerializedName("cta_action")
    var ctaAction: String = "",
    @Expose @SerializedName("cta_text")
    var ctaText: String = ""
)
