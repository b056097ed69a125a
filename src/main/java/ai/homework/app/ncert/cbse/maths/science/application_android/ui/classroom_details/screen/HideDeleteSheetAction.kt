/*
 * Closes the delete bottom sheet through the view model's toggle with false, as a no-argument
 * callback the sheet can hold.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class HideDeleteSheetAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleDeleteBottomSheet(false)
    }
}
