/*
 * Wraps a single nullable action link string that stays mutable after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class WebEngageMessageDataCTA(
    var actionLink: String?
)
