/*
 * Holds a parsed verification reply: an optional phone number and a tokens object, read by Gson.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a reply with no tokens key can still leave tokens null.
 */
data class VerifyResponseData(
    @SerializedName("phone_number") @Expose val phoneNumber: String?,
    @SerializedName("tokens") @Expose val tokens: Tokens)
