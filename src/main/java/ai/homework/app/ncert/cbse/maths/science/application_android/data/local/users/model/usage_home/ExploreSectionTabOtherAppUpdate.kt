/*
 * Immutable app-update content: banner, title, subtitle, plus cta type, action and text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabOtherAppUpdate(
    val banner: String,
    val title: String,
    val subTitle: String,
    val ctaType: String,
    val ctaAction: String,
    val ctaText:String
)
