/*
 * Carries one student's submission record, with counts kept as strings or integers exactly as
 * declared.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Submission(val student_id: String,
                      val homework_id: String,
                      val student_homework_id: String,
                      val mcq_correct: String,
                      val total_attempted: Int,
                      val subjective_correct: String,
                      val student_name: String,
                      val submitted_on: String,
                      @Expose
                      @SerializedName("viewed")
                      val viewed: Boolean,
                      @Expose
                      @SerializedName("submission_type")
                      val submissionType: String = "before_deadline",
    val isDummy: Boolean)  : Serializable
