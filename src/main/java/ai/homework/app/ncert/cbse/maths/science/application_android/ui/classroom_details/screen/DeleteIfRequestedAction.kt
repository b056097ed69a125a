/*
 * Runs the shared delete handling only when a delete has been requested, and otherwise does
 * nothing when invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassroomState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context

internal class DeleteIfRequestedAction(
    private val viewModel: ClassDetailsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The back-press handler opens with the same check, so both paths hand any non-default
        // delete state to handleClassDelete.
        if (viewModel.classDeleteState.value
            != DeleteClassroomState.DELETE_NOT_REQUESTED
        ) {
            handleClassDelete(viewModel, context)
        }
    }
}
