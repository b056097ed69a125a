/*
 * Describes a documents request for one tab, which Gson writes as JSON under the snake_case keys
 * given by @SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is non-null; buildNumber alone serializes as a JSON number, the rest as strings.
 */
data class DocumentsDataRequest(
    @Expose
    @SerializedName("tab_id")
    var tabId: String,
    @Expose
    @SerializedName("subject")
    var subject: String,
    @Expose
    @SerializedName("class_name")
    var className: String,
    @Expose
    @SerializedName("child_type")
    var childType: String,
    @Expose
    @SerializedName("child_id")
    var childId: String,
    @Expose
    @SerializedName("build_number")
    var buildNumber: Int,
    @Expose
    @SerializedName("platform")
    var platform: String,
) : Serializable
