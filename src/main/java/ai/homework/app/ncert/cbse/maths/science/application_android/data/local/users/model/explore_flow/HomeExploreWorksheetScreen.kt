/*
 * Wraps a single required HomeExploreTotalPanel in its own type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetScreen(
    val totalPanel: HomeExploreTotalPanel
)
