/*
 * Pairs a total submission count with a student count, both plain integers.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SubmissionData(val total_submissions: Int,
                          val no_of_students: Int)
