/*
 * Function object that writes each edited text into the view model's homeworkTitleState, so typed
 * input ends up there.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

class HomeworkTitleChange(
    private val viewModel: IQAddDetailsScreenViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.homeworkTitleState.value = it
    }
}
