/*
 * One question's attempt count, with its identifier, type string, and question and item indexes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class AttemptedQuestionInfo(
    val count: Int,
    val itemIndex: Int,
    val questionId: String,
    val questionIndex: Int,
    val type: String
)
