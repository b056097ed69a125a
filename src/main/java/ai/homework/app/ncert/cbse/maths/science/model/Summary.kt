/*
 * Groups Status, SubmissionSummary and Corrected values into one immutable record.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Summary(val status: Status,
                   val submission: SubmissionSummary,
                   val corrected: Corrected)
