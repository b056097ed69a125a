/*
 * Wraps one list of strings, named array, as a Serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class OnBoardingViewPager(
    val array: List<String>
) : Serializable
