/*
 * Holds one multiple-choice question: its text, its solution, its options and an Int marking the
 * correct option.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetMcq(
    val text: String,
    val solution: String,
    val options: List<String>,
    val correctOption: Int,
)
