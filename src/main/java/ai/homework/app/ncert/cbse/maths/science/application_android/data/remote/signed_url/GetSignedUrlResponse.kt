/*
 * Reply to a signed URL request, giving the URL with its bucket, region, acceleration flag and
 * optional CDN and bucket URLs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only when Kotlin code builds this; Gson skips the constructor,
 * so absent keys yield null strings and false.
 */
data class GetSignedUrlResponse(
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("bucket")
    val bucket: String = "",
    @Expose
    @SerializedName("region")
    val region: String = "",
    @Expose
    @SerializedName("accelerate")
    val accelerate: Boolean,
    @Expose
    @SerializedName("cdn_url")
    val cdnUrl: String? = "",
    @Expose
    @SerializedName("bucket_url")
    val bucketUrl: String? = "",
)
