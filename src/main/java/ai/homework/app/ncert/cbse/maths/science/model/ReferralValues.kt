/*
 * Pairs a list of classes with a list of referral strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ReferralValues(
    val class_list: List<ClassList>,
    val referral: List<String>,
) : Serializable
