/*
 * Holds one student's result for a report as mapped by Gson: name, total and obtained marks,
 * submission flag and time, and question counts split into subjective and MCQ totals, attempts and
 * correct answers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field carries Expose, so Gson set to exclude unexposed fields still maps all eleven. When
 * built in Kotlin without marksObtained, that value is Double.MAX_VALUE. submittedTimestamp is the
 * only nullable field.
 */
data class Student (
    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("total_marks")
    val totalMarks: Double,

    @Expose
    @SerializedName("marks_obtained")
    val marksObtained: Double = Double.MAX_VALUE,

    @Expose
    @SerializedName("submitted")
    val submitted: Boolean,

    @Expose
    @SerializedName("submitted_timestamp")
    val submittedTimestamp: Long?,

    @Expose
    @SerializedName("total_subjective")
    val totalSubjective: Int,

    @Expose
    @SerializedName("total_MCQs")
    val totalMcq: Int,

    @Expose
    @SerializedName("attempted_subjective")
    val attemptedSubjective: Int,

    @Expose
    @SerializedName("attempted_MCQs")
    val attemptedMCQ: Int,

    @Expose
    @SerializedName("correct_subjective")
    val correctSubjective: Int,

    @Expose
    @SerializedName("correct_MCQs")
    val correctMCQ: Int
)
