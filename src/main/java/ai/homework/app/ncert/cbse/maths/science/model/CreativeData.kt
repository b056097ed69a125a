package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Represents the characteristics of a creative item.
 *
 * @property image The image related to the creative item.
 * @property video The video related to the creative item.
 */
data class CreativeData(
    val image: String,
    val video: String
) : Serializable
