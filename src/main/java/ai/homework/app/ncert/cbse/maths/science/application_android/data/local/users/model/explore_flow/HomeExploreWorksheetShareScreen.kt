/*
 * Combines three strings with a nested card model; every field is required and non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetShareScreen(
    val title: String,
    val subTitle: String,
    val btnText: String,
    val card: HomeExploreWorksheetShareScreenCard
)
