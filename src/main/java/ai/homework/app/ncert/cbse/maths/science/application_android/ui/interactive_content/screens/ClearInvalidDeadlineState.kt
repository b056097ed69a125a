/*
 * A no-argument callback object that, when invoked, writes an empty string into the view model's
 * invalidDeadlineInputState.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

class ClearInvalidDeadlineState(
    private val viewModel: IQAddDetailsScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.invalidDeadlineInputState.value = ""
    }

}
