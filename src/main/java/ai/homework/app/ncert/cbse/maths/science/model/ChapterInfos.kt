/*
 * Serializable wrapper whose single chapters list of Chapters can be reassigned.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ChapterInfos(
    var chapters: List<Chapters>
):Serializable{
}
