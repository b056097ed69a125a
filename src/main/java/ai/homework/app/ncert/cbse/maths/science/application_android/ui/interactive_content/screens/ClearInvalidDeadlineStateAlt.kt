/*
 * Behaves like ClearInvalidDeadlineState: a () -> Unit callback whose invocation writes an empty
 * string into the view model's invalidDeadlineInputState.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

class ClearInvalidDeadlineStateAlt(
    private val viewModel : IQAddDetailsScreenViewModel
): ()->Unit {
    override fun invoke() {
        viewModel.invalidDeadlineInputState.value = ""
    }
}
