/*
 * Clears the view model's invalid-deadline message each time this no-argument callback runs, by
 * setting invalidDeadlineInputState to an empty string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

class ClearInvalidDeadline2(
    private val viewModel: IQAddDetailsScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.invalidDeadlineInputState.value = ""
    }
}
