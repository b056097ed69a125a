/*
 * Calling an instance forwards a chosen homework type string, together with the stored Context, to
 * the view model's createNewHomework.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context

class CDHomeworkCreateClickHandler (
    val viewModel: ClassDetailsViewModel,
    val context: Context
) {

    operator fun invoke(
        homeworkType: String
    ) {
        viewModel.createNewHomework(homeworkType, context)
    }
}
