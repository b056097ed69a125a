/*
 * Bundles referral content as one serializable object: title, image, creatives to share, message,
 * link and call-to-action text.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ReferralData(
    val title: String,
    val display_image: String,
    val creatives_to_share: CreativeData,
    val message: String,
    val link: String,
    val cta: String,
) : Serializable
