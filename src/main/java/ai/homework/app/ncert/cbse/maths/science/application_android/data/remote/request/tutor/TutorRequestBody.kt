/*
 * Wraps a TutorRequestData so that Gson nests it under a top-level data key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TutorRequestBody (
    @Expose
    @SerializedName("data")
    var data: TutorRequestData
)
