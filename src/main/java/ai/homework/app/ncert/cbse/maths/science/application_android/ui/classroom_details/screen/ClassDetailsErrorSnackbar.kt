/*
 * Shows a generic failure snackbar right away, with no delay; the call suspends until that
 * snackbar is dismissed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun ClassDetailsErrorSnackbar(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.snackbarHostState.showSnackbar("Something went wrong. Please try again later.")
}
