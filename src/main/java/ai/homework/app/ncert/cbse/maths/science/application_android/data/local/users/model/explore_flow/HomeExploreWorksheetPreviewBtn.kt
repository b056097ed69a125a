/*
 * Holds two immutable strings, one for add and one for remove.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetPreviewBtn(
    val add: String,
    val remove: String
)
