/*
 * Server reply saying whether the teacher has already done the app review, read from
 * "app_review_done".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherAppReviewResponse(
    @Expose
    @SerializedName("app_review_done")
    val appReviewDone: Boolean
)
