/*
 * Holds the parsed concept-distribution response: rows for each student, a total concept count and
 * a hidden flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.concept_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson does not run the Kotlin defaults, and a field
 * missing from the JSON parses as null.
 */
data class ConceptDistributionBodyData(
    @SerializedName("data") @Expose val data: List<ConceptDistributionData>? = null,
    @SerializedName("total_concepts") @Expose val totalConcepts: Int?,
    @SerializedName("is_hidden") @Expose val isHidden: Boolean? = true,
)
