/*
 * Wraps a TeacherRequestData under a single "data" key for the JSON request body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeacherRequestBody(
    @Expose
    @SerializedName("data")
    var data: TeacherRequestData
)
