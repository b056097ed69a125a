/*
 * Describes one worksheet inside a teacher submission.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

import java.io.Serializable

/**
 * Serializable, so a submission that holds a list of these can be serialized as a whole.
 */
data class WorksheetTeacherSubmissionWorksheet(
    val id: String,
    val title: String,
    val subTitle: String,
    val banner: String,
    val versionId: String
): Serializable
