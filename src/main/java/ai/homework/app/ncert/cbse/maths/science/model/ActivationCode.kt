/*
 * Wraps a list of code strings in one serializable value object.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ActivationCode(
    val codes: List<String>
):Serializable
