/*
 * Worksheet model that holds a single text string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetCaseStudy(
    val text: String,
)
