/*
 * Shows the classroom-archived snackbar after a 200 ms pause; the call suspends until the snackbar
 * is dismissed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.delay

internal suspend fun ClassDetailsArchivedSnackbar(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    delay(200)
    bottomSheetScaffoldState.snackbarHostState.showSnackbar("Classroom successfully archived")
}
