/*
 * Nests the empty-state and footer models; both are required, so neither can be null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetReviewScreen(
    val empty: HomeExploreWorksheetReviewEmpty,
    val footer: HomeExploreWorksheetReviewFooter
)
