/*
 * Serializable chapter record that pairs a list of subtopic strings with a reassignable
 * subtopicsBook list of SubTopics.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Chapter1(
    val subtopics: List<String>,
    var subtopicsBook: List<SubTopics>,
    val chapter_id: String,
    val chapter_count: Int,
    val shipped: Boolean,
    val chapter_name: String,
    val question_count: Int
):Serializable{
}
