/*
 * Gson model of one answer image: its original URL, a corrected URL that can be reassigned after
 * construction, and comments typed as the model package's Comment rather than this package's.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentAnswerImage(
    @Expose
    @SerializedName("original_url")
    val originalUrl: String,

    @Expose
    @SerializedName("corrected_url")
    var correctedUrl: String,

    @Expose
    @SerializedName("comments")
    val comments: List<ai.homework.app.ncert.cbse.maths.science.model.Comment>
)
