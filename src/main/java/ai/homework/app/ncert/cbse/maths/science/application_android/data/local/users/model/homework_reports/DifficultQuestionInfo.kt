/*
 * Immutable record pairing a question's id and its Question data with a selected type string and
 * two integer index positions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question

data class DifficultQuestionInfo(
    val questionId: String,
    val selectedType : String,
    val questionData: Question,
    val itemIndex: Int,
    val questionIndex : Int,
)
