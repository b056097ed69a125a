/*
 * Describes one card inside an accordion section, with its banner, action, parent context and
 * title text; it is Serializable, so it can be passed as a whole.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

import java.io.Serializable

data class ExploreSectionAccordionChildCard(
    val id: String, val banner: String, val ctaAction: String, val type: String,

    val parentType: String, val parentTitle: String,

    val title: String, val subTitle: String,
    var questionCount: Int,
    val versionId: String? = null
) : Serializable
