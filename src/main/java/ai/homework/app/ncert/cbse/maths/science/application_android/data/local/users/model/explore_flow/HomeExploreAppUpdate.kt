/*
 * Wraps the snackbar data that belongs to the app update entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreAppUpdate(
    val snackBar: HomeExploreSnackbar

)
