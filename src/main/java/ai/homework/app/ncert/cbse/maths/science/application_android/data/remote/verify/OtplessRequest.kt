/*
 * Top-level request body that nests its payload under a "data" key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"data": {...}}, so the payload's own fields sit one level down.
 */
data class OtplessRequest(
    @Expose
    @SerializedName("data")
    var data: OptlessParentData
)
