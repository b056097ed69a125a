/*
 * Closes the nudge-archive bottom sheet through the view model's toggle with false, the same call
 * the new-section action makes after launching.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class HideNudgeArchiveSheetAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleNudgeArchiveBottomSheet(false)
    }
}
