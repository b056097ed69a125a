/*
 * Combines two boolean flags with a nested pop-up object and a button text holder, all required at
 * construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreWorksheetPreviewScreen(
    val showShare: Boolean,
    val showDropdown: Boolean,
    val updatePopUp: HomeExploreWorksheetPreviewUpdatePopUp,
    val btn: HomeExploreWorksheetPreviewBtn
)
