/*
 * Carries a question's progress flags, content and answer images, serializable as a whole.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only answer_images is reassignable; sub_questions nests this same type.
 */
data class QuestionWithType(
    val question_id: String,
    val index: Int,
    val option_selected: Int,
    val type: String,
    val viewed: Boolean,
    val attempted: Boolean,
    val correct: Boolean,
    val corrected: Boolean,
    val question_data: QuestionData,
    var answer_images: List<AnswerImage>,
    val sub_questions: List<QuestionWithType>
) : Serializable
