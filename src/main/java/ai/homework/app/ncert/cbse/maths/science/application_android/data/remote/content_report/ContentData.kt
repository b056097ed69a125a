/*
 * Gson model for the data object in a content report reply.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a reply that omits a key leaves that field null.
 */
data class ContentData(
    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("report_id")
    @Expose
    val reportId: String? = null

)
