/*
 * Records a student's state on one question: viewed, attempted, correct, the selected option, and
 * its question_data.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class QuestionStudentProfile(
    var type: String,
    var index: Int,
    val question_id: String,
    val viewed: Boolean,
    val option_selected: Int,
    val attempted: Boolean,
    val correct: Boolean,
    val question_data: QuestionData
): Serializable
