/*
 * Holds an immutable title and button text pair compared by value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetDetailsScreen(
    val title: String,
    val btnText: String
)
