/*
 * Bundles a text label with its SubmissionData counts.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SubmissionSummary(val text: String,
                             val summary_data: SubmissionData)
