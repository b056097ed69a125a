/*
 * Forwards each edit of the student-count text, unparsed, to the view model as a one-argument
 * string callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel

internal class NoOfStudentsChangedAction(
    private val viewModel: ClassDetailsViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateNoOfStudents(text)
    }
}
