/*
 * Request body carrying a required object key plus an optional bucket and context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so an unset bucket or context is usually left out of the sent
 * JSON.
 */
data class GetSignedUrlRequest(
    @Expose
    @SerializedName("bucket")
    val bucket: String? = null,
    @Expose
    @SerializedName("key")
    val key: String,
    @Expose
    @SerializedName("context")
    val context: String? = null,
)
