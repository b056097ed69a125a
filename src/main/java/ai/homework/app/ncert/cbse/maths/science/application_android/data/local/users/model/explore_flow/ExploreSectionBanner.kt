/*
 * Holds one explore-section banner with its call-to-action type and action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class ExploreSectionBanner(
    val id: String, val ctaType: String, val ctaAction: String,
    val banner: String
)
