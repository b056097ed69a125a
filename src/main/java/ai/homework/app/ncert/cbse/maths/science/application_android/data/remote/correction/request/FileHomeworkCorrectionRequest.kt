/*
 * Outermost request body, which Gson turns into JSON shaped like {"data":{"correction":{...}}}.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileHomeworkCorrectionRequest(
    @Expose
    @SerializedName("data")
    val data: CorrectionRequestData
)
