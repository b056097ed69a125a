/*
 * Wraps a StudentRequestData under a single "data" key for the JSON request body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentRequestBody(
    @Expose
    @SerializedName("data")
    var data: StudentRequestData
)
