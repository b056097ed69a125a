/*
 * A callback whose invoke asks the view model to show its snackbar; it is used as the NotSupported
 * entry's action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class NotSupportedSnackbarAction(
    private val viewModel: UsageHomeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSnackbar()
    }
}
