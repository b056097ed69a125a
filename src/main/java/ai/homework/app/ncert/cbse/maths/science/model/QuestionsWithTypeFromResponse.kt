/*
 * Holds one question's state from a response: selected option, answer images, and viewed,
 * attempted and correct flags. Sub-questions nest recursively with this same shape.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class QuestionsWithTypeFromResponse(
    val question_id: String,
    val index: Int,
    val option_selected: Int,
    val answer_images: List<AnswerImage>,
    val type: String,
    val viewed: Boolean,
    val attempted: Boolean,
    val correct: Boolean,
    val question_data: QuestionDataForResponse,
    val sub_questions: List<QuestionsWithTypeFromResponse>,
) : Serializable
