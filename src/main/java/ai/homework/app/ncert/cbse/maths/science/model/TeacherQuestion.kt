/*
 * Holds one question with its options, correct option index, book and chapter ids, and creation
 * time as text.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Equality compares all eleven fields, so two copies that differ only in create_datetime are not
 * equal.
 */
data class TeacherQuestion(val sub_topic_name: String,
                           val text: String,
                           val type: String,
                           val option_count: Int,
                           val correct_option: Int,
                           val options: List<String>,
                           val active: Boolean,
                           val book_id: String,
                           val chapter_id: String,
                           val question_id: String,
                           val create_datetime: String) : Serializable
