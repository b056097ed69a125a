/*
 * Holds a nullable key and value, both reassignable after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class WebEngageMessageDataCustom(
        var key: String?,
        var value: String?
)
