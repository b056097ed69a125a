/*
 * Five states of a classroom deletion, from not requested through requested and in progress to
 * success or failure.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

enum class DeleteClassroomState {
    DELETE_CLASSROOM_REQUESTED, DELETE_CLASSROOM_IN_PROGRESS,
    DELETE_CLASSROOM_SUCCESS, DELETE_CLASSROOM_FAILED,
    DELETE_NOT_REQUESTED
}
