/*
 * Holds a class report's counts of total, completed and not-started students, alongside a list of
 * per-student entries.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class StudentReportModel(val total_students: Int,val total_completed: Int,val total_didnt_start:
    Int,val student_report: List<StudentReport>): Serializable
