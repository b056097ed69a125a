/*
 * Wraps the studentHomework object found under the envelope's data key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This key is camelCase, unlike the snake_case keys used elsewhere here.
 */
data class FileHomeworkCorrectionResponseData(
    @Expose
    @SerializedName("studentHomework")
    val studentHomework: StudentHomework
)
