/*
 * Pairs a title with its ctaAction string for a child's header link.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabChildHeaderLink(
    val title: String,
    val ctaAction: String
)
