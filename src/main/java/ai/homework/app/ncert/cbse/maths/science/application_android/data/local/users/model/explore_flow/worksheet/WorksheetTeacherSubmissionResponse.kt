/*
 * Carries one student's worksheet submission as a teacher sees it, including scores, timing and
 * the worksheets it covers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

import java.io.Serializable

/**
 * Counts, timestamps and duration are all kept as strings.
 */
data class WorksheetTeacherSubmissionResponse(
    val studentName: String,
    val studentId: String,
    val studentHomeworkId: String,
    val totalMcqCorrect: String,
    val totalAttempted: String,
    val submittedAt: String,
    val duration: String,
    val worksheets: List<WorksheetTeacherSubmissionWorksheet>
): Serializable
