/*
 * Extension on ClassDetailsViewModel that waits 300 ms in viewModelScope, then sets
 * _classDeleteState to DELETE_CLASSROOM_SUCCESS for its observers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassroomState

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ClassDetailsViewModel.finishClassroomDeletion() = viewModelScope.launch {
    delay(300)
    _classDeleteState.value = DeleteClassroomState.DELETE_CLASSROOM_SUCCESS
}
