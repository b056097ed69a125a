package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Represents a comment with its X and Y values.
 *
 * @property comment The comment text.
 */
data class Comment(
    var comment: String,
    var X: Int,
    var Y: Int
) : Serializable
