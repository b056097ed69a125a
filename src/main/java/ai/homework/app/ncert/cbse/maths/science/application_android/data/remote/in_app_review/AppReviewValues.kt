/*
 * Holds two in-app review thresholds read from JSON; every parameter has a default, so a key Gson
 * does not fill stays 0.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppReviewValues(

    @Expose
    @SerializedName("submission_threshold")
    var submissionThreshold: Int = 0,

    @SerializedName("hw_threshold")
    var homeworkThreshold: Int = 0,
)
