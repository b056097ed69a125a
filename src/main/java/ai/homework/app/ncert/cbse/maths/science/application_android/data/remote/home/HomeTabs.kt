/*
 * Describes one home tab from JSON: its id, title, TabChild children, a support flag and an
 * optional HomeTabsOther.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * other has no default, so Gson skips the constructor; absent keys then get null or false instead
 * of these defaults.
 */
data class HomeTabs(
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("children")
    var children: List<TabChild> = listOf(),
    @Expose
    @SerializedName("is_supported")
    var isSupported: Boolean = true,
    @Expose
    @SerializedName("other")
    var other: HomeTabsOther?,
)
