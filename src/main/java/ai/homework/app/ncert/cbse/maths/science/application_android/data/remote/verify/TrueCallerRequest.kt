/*
 * Top-level truecaller request body that wraps its payload under "data".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The nesting gives data.authentication in the JSON.
 */
data class TrueCallerRequest(
    @Expose
    @SerializedName("data")
    var data: TrueCallerParentData
)
