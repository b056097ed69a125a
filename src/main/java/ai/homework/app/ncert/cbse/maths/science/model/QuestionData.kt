/*
 * Holds one question with its options, correct option, solution, tags and sub-questions, and is
 * Serializable for Java object serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Only question_no is a var, so questions can be renumbered after construction.
 */
data class QuestionData(
    var question_no: Int,
    val index: Int,
    val sub_topic_name:String,
    val text: String,
    val type: String,
    val text_type: String,
    val option_count: Int,
    val correct_option: Int,
    val options: List<String>,
    val active: Boolean,
    val book_id: String,
    val chapter_id: String,
    val question_id: String,
    val create_datetime: String,
    val solution: String,
    val solution_video: String,
    val tags: List<String>,
    val sub_questions: List<QuestionDataForResponse>
) : Serializable
