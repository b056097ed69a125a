/*
 * Java-serializable record of a URL with bucket, region, acceleration flag and two alternate URLs.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class GetUrl(
    val url: String,
    val bucket: String = "",
    val region: String = "",
    val accelerate: Boolean,
    val cdn_url: String? = "",
    val bucket_url: String? = ""
) : Serializable
