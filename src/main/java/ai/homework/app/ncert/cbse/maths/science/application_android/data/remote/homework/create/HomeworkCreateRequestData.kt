/*
 * Fields of a homework-create request, each sent under the snake_case key named in its
 * SerializedName annotation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value, including both due_time_string and deadline, must be
 * given when built; partialSubmission is written as a JSON boolean and the rest as strings.
 */
data class HomeworkCreateRequestData(
    @SerializedName("homework_id") @Expose var homeworkId: String,
    @SerializedName("classroom_id") @Expose var classroomId: String,
    @SerializedName("teacher_id") @Expose var teacherId: String,
    @SerializedName("title") @Expose var title: String,
    @SerializedName("due_time_string") @Expose var dueTimeString: String,
    @SerializedName("deadline") @Expose var deadline: String,
    @SerializedName("state") @Expose var state: String,
    @SerializedName("partial_submission") @Expose var partialSubmission: Boolean,
    @SerializedName("homework_type") @Expose var homeworkType: String,
)
