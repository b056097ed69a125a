/*
 * Wraps SchoolRequestData under a top-level "data" key, forming the outermost request JSON object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchoolRequestBody(
    @Expose @SerializedName("data") var data: SchoolRequestData,
)
