/*
 * Serializable chapter record in which selected and new_questions can be reassigned after
 * construction, while all other fields stay fixed once built.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Chapter(
        val chapter_id: String,
        val chapter_count: Int,
        val shipped: Boolean,
        val chapter_name: String,
        val question_count: Int,
        var selected: Int,
        val questions:List<Questions>,
        var new_questions:ArrayList<Questions1>

):Serializable{
}
