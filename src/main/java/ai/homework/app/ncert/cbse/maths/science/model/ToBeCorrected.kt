/*
 * Serializable record linking a student, a homework and a student homework id, with an int list
 * and two flags.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * submissionType reads the JSON key submission_type; Kotlin callers omitting it get
 * before_deadline.
 */
data class ToBeCorrected(
    val student_id: String,
    val homework_id: String,
    val student_homework_id: String,
    val submitted_for: List<Int>,
    val student_name: String,
    val new: Boolean,
    val isDummy: Boolean,
    @Expose
    @SerializedName("submission_type")
    val submissionType: String = "before_deadline"

) : Serializable
