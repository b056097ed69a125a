/*
 * Mutable, serializable record in which only user has no default, so it must always be passed.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class State(
    var isInitialized: Boolean = false,
    var isSubjective: Boolean = true,
    var user: User,
    var server: String = "test",
    var ads: String = "",
    var emailId: String = ""
) : Serializable
