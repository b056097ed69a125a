/*
 * Returns a callback that opens the system email picker once, through the given launcher.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

internal fun getEmailSuggestionAction(
    viewModel: HomeworkReportViewModel,
    startActivityFor: ManagedActivityResultLauncher<Intent, ActivityResult>,
    enableEmailTextInput: MutableState<Boolean>
) = {

    if (!enableEmailTextInput.value) {
        // Setting the flag first makes a second tap a no-op while the picker is already open.
        // Refresh is also blocked so returning from the picker does not reload the screen.
        enableEmailTextInput.value = true
        viewModel.doNotAllowRefresh = true
        startActivityFor.launch(viewModel.getIntentForEmailSuggestion())
    }
}
