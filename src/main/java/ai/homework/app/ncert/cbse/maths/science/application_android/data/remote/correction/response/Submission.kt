/*
 * Parsed from the "submission" key: attempted and corrected flags plus answer images, which reuse
 * the request-side StudentAnswerImage type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.StudentAnswerImage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Submission(
    @Expose
    @SerializedName("attempted")
    val attempted: Boolean,

    @Expose
    @SerializedName("corrected")
    val corrected: Boolean,

    @Expose
    @SerializedName("images")
    val answerImages: List<StudentAnswerImage>
)
