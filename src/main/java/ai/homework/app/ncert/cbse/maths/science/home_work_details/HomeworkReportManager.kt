/*
 * Holds one process-wide homework report scroll value, starting at -1.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

object HomeworkReportManager {
    var homeworkReportScrollState: Int = -1
}
