/*
 * Models a question with options, solution, tags and nested sub-questions, serializable as a
 * whole.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Many fields are var and lists are mutable; copy() is shallow, so copies share these lists.
 */
data class Questions(
    var sub_topic_name: String,
    val text: String,
    var type: String,
    val text_type: String,
    var newType: String,
    val option_count: Int,
    val correct_option: Int,
    val options: MutableList<String>,
    val book_id: String,
    val chapter_id: String,
    val question_id: String,
    var isChecked: Boolean,
    val solution: String,
    val solution_video: String,
    var selected: Int,
    val tags: MutableList<String>,
    var sub_questions: MutableList<Questions>,
    var new_sub_questions: MutableList<Questions>,
    var newChapter: String,
    var bookName: String

) : Serializable
