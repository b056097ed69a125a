/*
 * One student's leaderboard entry, with a late-submission check derived from its fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Student (
    @Expose @SerializedName("marks_obtained") val marksObtained : Int,
    @Expose @SerializedName("name"    ) val name     : String,
    @Expose @SerializedName("submitted") val submitted : Boolean,
    @Expose @SerializedName("total_correct") val totalCorrect : Int,
    @Expose @SerializedName("submission_type") val submissionType : String
)
/**
 * True only when submitted is true and submissionType is exactly after_deadline; for example,
 * submitted false with after_deadline gives false.
 */
val Student.isSubmittedLate get() = submitted && submissionType == "after_deadline"
