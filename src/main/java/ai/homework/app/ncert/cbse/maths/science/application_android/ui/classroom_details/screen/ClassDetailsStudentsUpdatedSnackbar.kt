/*
 * Reports the updated student count in a snackbar after a 200 ms pause, suspending until the
 * snackbar is dismissed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.delay

internal suspend fun ClassDetailsStudentsUpdatedSnackbar(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    viewModel: ClassDetailsViewModel
) {
    delay(200)
    // The count is read from the view model after the delay, so it is the value at display time.
    bottomSheetScaffoldState.snackbarHostState.showSnackbar("Total number of students have been updated to ${viewModel.getNoOfStudents()}")
}
