package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * This data class holds a list of homeworks
 *
 * @property homeworks List of homework.
 */
data class CreateHomeWork(
    val homeworks: List<Homework>
) : Serializable
