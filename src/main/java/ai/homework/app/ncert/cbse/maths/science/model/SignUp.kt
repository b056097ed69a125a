/*
 * Immutable, Serializable sign-up record that keeps its verification code and status as Int.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SignUp(
    val name: String,
    val verification_code: Int,
    val phone_number: String,
    val date_created: String,
    val country_code: String,
    val verification_status: Int,
) : Serializable
