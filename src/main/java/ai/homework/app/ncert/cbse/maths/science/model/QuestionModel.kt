/*
 * Holds one question with its options, correct option index, chapter and book links, solution and
 * display flags, and nests sub_questions of the same type.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Data class equality covers every constructor field, including the mutable isExpanded and
 * isChecked flags; question_id and block_id take their defaults when omitted.
 */
data class QuestionModel(
    val options: List<String>,
    val tags: List<String>,
    var sub_topic_name: String,
    val text: String,
    var type: String,
    val option_count: Int,
    val correct_option: Int,
    val active: Boolean,
    var isExpanded: Boolean,
    var book_id: String,
    val chapter_id: String,
    val question_id: String = "",
    val create_datetime: String,
    var newType: String,
    var isChecked: Boolean,
    var text_type: String,
    var solution: String,
    var solution_video: String,
    var chapterName: String,
    var isOwnQuestion: Boolean,
    val marks: Double,
    val sub_questions: List<QuestionModel>,
    val block_id: String = ""
) : Serializable
