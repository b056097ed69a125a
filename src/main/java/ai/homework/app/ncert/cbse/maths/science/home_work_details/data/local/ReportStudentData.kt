/*
 * Immutable value pairing a student's name with marks and correct-answer count.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.data.local

data class ReportStudentData(val name: String, val marks:Int, val totalCorrect: Int)
