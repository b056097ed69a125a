/*
 * Mutable holder for a message and style, with an optional image and up to two CTAs.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class ExpandableDetails (
    var image: String?,
    var style: String,
    var message: String,
    var cta1: CTA?,
    var cta2: CTA?
)
