/*
 * Request body that identifies the teacher by ID, sent under the key "teacher_id".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppReviewRequestBody(
    @Expose
    @SerializedName("teacher_id")
    val teacherId: String
)
