/*
 * Immutable, serializable value of four non-null strings and two flags; changing any field means
 * making a new instance with copy().
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class YtPlayerModel(
        val link: String,
        val image: String,
        val cta: String,
        val skip_cta:String,
        val isVideoEnabled : Boolean,
        val isShowSkip :Boolean
): Serializable
