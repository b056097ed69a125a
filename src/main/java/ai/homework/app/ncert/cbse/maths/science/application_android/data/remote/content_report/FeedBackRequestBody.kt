/*
 * Carries free-text feedback under the text key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text field is nullable and has a default value.
 */
data class FeedBackRequestBody(

    @SerializedName("text")
    @Expose
    var text: String? = "",

    )
