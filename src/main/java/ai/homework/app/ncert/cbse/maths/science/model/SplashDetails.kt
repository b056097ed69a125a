/*
 * Immutable settings record of nineteen non-null properties with no defaults, so every value must
 * be supplied at construction; implementing Serializable lets it pass through Java object
 * serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Writing this object needs every element of carousels to be serializable as well, otherwise
 * serialization fails.
 */
data class SplashDetails(
    val isSlideEnabled: Boolean,
    val isEmailOptional: Boolean,
    val whatsapp_consent: String,
    val displayTime: Long,
    val splash_text: String,
    val carousels: List<Carousel>,
    val intent_values: List<String>,
    val isIntentScreenEnabled: Boolean,
    val isTrueCallerEnabled: Boolean,
    val isParentRegEnabled: Boolean,
    val intentScreenHeading: String,
    val dummySubmissionLimit: Int,
    val showCommunicationCard: Boolean,
    val communicationCardHeading: String,
    val communicationCardBody: String,
    val showMaintenancePage: Boolean,
    val gifUrl: String,
    val maintenancePageHeading: String,
    val maintenancePageBody: String
) : Serializable
