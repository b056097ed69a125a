/*
 * Commits the edited student count through the view model's editAndSaveNoOfStudents, as a
 * no-argument callback for a save trigger.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class SaveNoOfStudentsAction(
    private val viewModel: ClassDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.editAndSaveNoOfStudents()
    }
}
