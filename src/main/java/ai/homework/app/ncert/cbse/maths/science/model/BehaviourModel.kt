/*
 * Pairs an integer sticky value with an action string, compared by value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class BehaviourModel(
    val sticky: Int,
    val action: String
):Serializable
