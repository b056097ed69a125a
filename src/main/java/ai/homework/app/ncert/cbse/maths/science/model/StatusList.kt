/*
 * Groups students under one status: a numeric type, status text, the students listed, a dummy
 * flag, and an optional timestamp and submission type.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusList(
    val type: Int,
    val status: String,
    val student_data: List<StudentProfile1>,
    val isDummy: Boolean,
    val status_timestamp: Long = 0L,
    @Expose @SerializedName("submission_type")
    val submissionType : String? = null
): Serializable
