/*
 * Truecaller payload that nests the authentication block beside a policy consent flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike ParentData, it has no WhatsApp consent field, and policyConsent defaults to false.
 */
data class TrueCallerParentData(

    @Expose
    @SerializedName("authentication")
    var parentdata: TrueCallerAuthentication,

    @Expose
    @SerializedName("policy_consent")
    val policyConsent:Boolean=false
)
