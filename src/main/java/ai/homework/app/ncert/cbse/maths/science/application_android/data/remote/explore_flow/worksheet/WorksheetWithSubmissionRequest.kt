/*
 * Wraps a WorksheetWithSubmissionDataRequest under the JSON key "data", in the same shape as the
 * other worksheet request envelopes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetWithSubmissionRequest(
    @SerializedName("data")
    @Expose
    var data: WorksheetWithSubmissionDataRequest? = null
): Serializable
