/*
 * Maps a student-deletion Resource onto _studentDeleteState. Loading and error results are both
 * split by a live network check, so an offline device reports DELETE_STUDENT_NETWORK_ERR instead
 * of progress or failure. Any other status leaves the state unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassStudentState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context

fun ClassDetailsViewModel.handleStudentDeleteResource(context: Context, resource: Resource<Boolean>) {
    when (resource.status) {
        Status.LOADING -> {
            // A new NetworkHelper is built from the passed context for each check.
            if (NetworkHelper(context).isNetworkAvailable()) {
                _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_IN_PROGRESS
            } else {
                _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR
            }
        }
        Status.SUCCESS -> {
            _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_SUCCESS
            // Refetches the class's students once the delete succeeds.
            fetchClassStudents()
        }
        Status.ERROR -> {
            if (NetworkHelper(context).isNetworkAvailable()) {
                _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_FAILED
            } else {
                _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_NETWORK_ERR
            }
        }
        else -> {}
    }
}
