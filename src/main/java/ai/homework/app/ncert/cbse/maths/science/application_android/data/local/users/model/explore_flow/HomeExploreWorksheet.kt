/*
 * Bundles six nested screen objects into one immutable value; none is nullable, so each must be
 * supplied when constructing it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheet(
    val worksheetScreen: HomeExploreWorksheetScreen,
    val worksheetPreviewScreen: HomeExploreWorksheetPreviewScreen,
    val worksheetReviewScreen: HomeExploreWorksheetReviewScreen,
    val worksheetDetailsScreen: HomeExploreWorksheetDetailsScreen,
    val worksheetShareScreen: HomeExploreWorksheetShareScreen,
    val worksheetBooksScreen: HomeExploreWorksheetBooksScreen
)
