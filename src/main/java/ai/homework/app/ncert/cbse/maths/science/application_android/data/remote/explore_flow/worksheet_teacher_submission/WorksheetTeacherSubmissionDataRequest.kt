/*
 * Carries the homework id, an integer build number and a platform string, sent under "data" by
 * WorksheetTeacherSubmission. All three are required constructor values with no defaults.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherSubmissionDataRequest(
    @SerializedName("homework_id")
    @Expose
    var homeworkId: String,
    @SerializedName("build_number")
    @Expose
    var buildNumber: Int,
    @SerializedName("platform")
    @Expose
    var platform: String
) : Serializable
