/*
 * Request payload that nests an Authentication object beside two consent flags.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both consents default to false, so they are sent as false unless the caller sets them.
 */
data class ParentData(
    @Expose
    @SerializedName("authentication")
    var data: Authentication,

    @Expose
    @SerializedName("whatsapp_consent")
    val whatsappConsent:Boolean=false,

    @Expose
    @SerializedName("policy_consent")
    val policyConsent:Boolean=false
)
