/*
 * Wraps MarkAsViewedData under a top-level data key, so Gson writes the body as {"data":
 * {"submission_ids": [...]}}.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkAsViewedRequestBody(@Expose
                                   @SerializedName("data")
                                   val data: MarkAsViewedData)
{
}
