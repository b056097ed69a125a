/*
 * A callback whose invoke only calls showSnackbar on the captured view model, for places that
 * expect a no-argument action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class TabChildSnackbarAction(
    private val viewModel: UsageHomeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSnackbar()
    }
}
