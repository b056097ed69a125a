/*
 * Exposes the view model's deleteClassroom call as a no-argument function, so a button or sheet
 * can trigger deletion directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class DeleteClassroomAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteClassroom()
    }
}
