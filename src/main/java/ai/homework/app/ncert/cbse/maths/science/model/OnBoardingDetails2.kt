/*
 * Wraps a list of ClassList entries in a Serializable data class.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class OnBoardingDetails2(
    val class_list: List<ClassList>
) : Serializable
