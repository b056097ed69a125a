/*
 * Both fields have defaults, so either can be omitted; success then becomes 1.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class LinkSharedResponse(
    val MESSAGE: String = "",
    val success: Int = 1,
)
