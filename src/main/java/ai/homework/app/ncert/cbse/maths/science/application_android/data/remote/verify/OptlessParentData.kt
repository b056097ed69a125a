/*
 * Pairs an OtplessAuthentication under the key "authentication" with a "policy_consent" flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * policyConsent is a val that defaults to false, so it is sent as false unless it is passed at
 * construction.
 */
data class OptlessParentData(

    @SerializedName("authentication")
    @Expose
    var parentdata: OtplessAuthentication,

    @SerializedName("policy_consent")
    @Expose
    val policyConsent : Boolean = false

)
