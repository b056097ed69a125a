/*
 * Holds a visibility flag and the terms and privacy URLs, mapped by Gson from visibility,
 * url_terms and url_privacy.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var; visibility defaults to false and both URLs to null.
 */
data class AndroidPolicyConsentData(
    @Expose
    @SerializedName("visibility")
    var visibility: Boolean? = false,
    @Expose
    @SerializedName("url_terms")
    var urlTerms: String? = null,
    @Expose
    @SerializedName("url_privacy")
    var urlPrivacy: String? = null
)
