/*
 * Holds the submission IDs that Gson writes as a JSON array under the key submission_ids.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkAsViewedData(
    @Expose @SerializedName("submission_ids") val submissionIds: List<String>
) {
}
