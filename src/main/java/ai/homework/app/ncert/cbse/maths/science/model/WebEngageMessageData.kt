/*
 * Mutable message holder; cta and custom are nullable while every other field is required.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class WebEngageMessageData(
    var title: String,
    var message: String,
    var priority: String,
    var expandableDetails: ExpandableDetails,
    var s: Boolean,
    var cta: WebEngageMessageDataCTA?,
    var custom: List<WebEngageMessageDataCustom>?
)
