/*
 * A callback that calls showSnackbar on the view model; TabChildOpenedAction passes it to
 * onCtaEvent along with an entry's call-to-action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class TabChildItemSnackbarAction(
    private val viewModel: UsageHomeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSnackbar()
    }
}
