/*
 * Wraps a ParentRequestData under the top-level "data" key of the request JSON.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParentRequestBody(
    @Expose
    @SerializedName("data")
    var data : ParentRequestData
    )
