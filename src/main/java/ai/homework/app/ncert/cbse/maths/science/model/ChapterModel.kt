/*
 * Serializable wrapper holding a read-only list of Chapter records.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ChapterModel(
        val chapters: List<Chapter>

):Serializable{

}
