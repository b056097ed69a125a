/*
 * Immutable trio of banner, title and action strings, none nullable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabChildsLastChild(
    val banner: String,
    val title: String,
    val ctaAction: String
)
