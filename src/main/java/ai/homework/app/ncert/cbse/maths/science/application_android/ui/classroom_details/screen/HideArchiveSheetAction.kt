/*
 * Closes the archive bottom sheet by passing false to the view model's toggle, packaged as a
 * no-argument callback for dismiss handlers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class HideArchiveSheetAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleArchiveBottomSheet(false)
    }
}
