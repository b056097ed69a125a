/*
 * Closes the edit bottom sheet by calling the view model's toggle with false, wrapped as a
 * reusable no-argument callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class HideEditSheetAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleEditBottomSheet(false)
    }
}
