/*
 * Wraps one Correction under the key "correction", the middle layer of the nested request body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CorrectionRequestData(
    @Expose
    @SerializedName("correction")
    val correction: Correction
)
