/*
 * Serializable data class carrying only an integer success value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ChapterNotification(
    val success: Int
):Serializable{

}
