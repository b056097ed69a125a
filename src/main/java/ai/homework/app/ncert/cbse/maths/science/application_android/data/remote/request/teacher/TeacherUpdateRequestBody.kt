/*
 * Wraps a TeacherUpdateRequestData so that Gson nests it under a top-level data key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherUpdateRequestBody (

        @Expose
        @SerializedName("data")
        var data: TeacherUpdateRequestData

)
