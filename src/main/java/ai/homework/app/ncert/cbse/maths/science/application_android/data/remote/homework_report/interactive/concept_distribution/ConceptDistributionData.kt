/*
 * Holds one student's row in the concept distribution: how many concepts and solved examples they
 * have, and which student the row belongs to.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.StudentData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both counts can be null, and calling toString on a null count gives the text "null" in the row
 * lists.
 */
data class ConceptDistributionData(
    @SerializedName("concepts") @Expose val concepts: Int?,
    @SerializedName("solved_examples") @Expose val solvedExamples: Int?,
    @SerializedName("student") @Expose val student: StudentData? = null,
)
