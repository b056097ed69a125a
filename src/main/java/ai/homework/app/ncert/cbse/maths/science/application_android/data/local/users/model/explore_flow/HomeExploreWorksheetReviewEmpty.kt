/*
 * Pairs a title with a subtitle, both required non-null strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetReviewEmpty(
    val title: String,
    val subTitle: String
)
