/*
 * Describes one child of a tab by class name and subject, with its own nested children, plus an
 * optional last child and header link that stay null when their keys are missing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TabChild(
    @Expose @SerializedName("class_name")
    var className: String = "",
    @Expose @SerializedName("subject")
    var subject: String = "",
    @Expose @SerializedName("children")
    var children: List<TabChildrendChild> = emptyList(),
    @Expose @SerializedName("last_child")
    var lastChild: LastTabChild? = null,
    @Expose @SerializedName("header_link")
    var headerLink: HeaderLink? = null,
)
