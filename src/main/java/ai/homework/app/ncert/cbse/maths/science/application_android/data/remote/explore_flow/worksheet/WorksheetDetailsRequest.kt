/*
 * Wraps a WorksheetDetailsDataRequest under the JSON key "data" for Gson, leaving the payload null
 * until a caller assigns it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetDetailsRequest(
    @SerializedName("data")
    @Expose
    var data: WorksheetDetailsDataRequest? = null
): Serializable
