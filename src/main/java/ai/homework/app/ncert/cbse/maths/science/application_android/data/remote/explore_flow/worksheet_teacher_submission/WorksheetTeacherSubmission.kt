/*
 * Wraps a WorksheetTeacherSubmissionDataRequest under the JSON key "data" to form the outer
 * request body; the field defaults to null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_teacher_submission

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetTeacherSubmission(
    @SerializedName("data")
    @Expose
    var data: WorksheetTeacherSubmissionDataRequest? = null
) : Serializable
