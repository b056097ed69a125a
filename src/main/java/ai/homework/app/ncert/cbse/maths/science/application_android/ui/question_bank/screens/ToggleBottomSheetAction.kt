/*
 * Switches the bottom sheet between collapsed and expanded. Its suspend CoroutineScope receiver
 * type lets an instance be handed straight to a coroutine builder such as launch.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class ToggleBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any state other than collapsed leads to collapse. Both calls suspend while the sheet
        // animates.
        if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
