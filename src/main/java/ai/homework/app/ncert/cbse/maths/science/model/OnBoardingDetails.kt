/*
 * Carries two string lists, subjects_list and class_list, as Serializable data.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class OnBoardingDetails(
    val subjects_list: List<String>,
    val class_list: List<String>
) : Serializable
