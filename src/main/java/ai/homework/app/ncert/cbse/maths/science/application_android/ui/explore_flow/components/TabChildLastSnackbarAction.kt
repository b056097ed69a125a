/*
 * A callback that calls showSnackbar on the view model; TabChildLastCtaAction passes it to
 * onCtaEvent with the last-child action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class TabChildLastSnackbarAction(
    private val viewModel: UsageHomeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSnackbar()
    }
}
