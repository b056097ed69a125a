/*
 * Six states of a student-removal request, covering not requested, in progress, success, failure
 * and network error.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

enum class DeleteClassStudentState {
    DELETE_STUDENT_REQUESTED,
    DELETE_STUDENT_IN_PROGRESS,
    DELETE_STUDENT_SUCCESS,
    DELETE_STUDENT_FAILED,
    DELETE_NOT_REQUESTED,
    DELETE_STUDENT_NETWORK_ERR,
}
