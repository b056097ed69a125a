/*
 * Waits 500 ms in viewModelScope, then closes the edit bottom sheet, clears its loading flag and
 * marks the student count as updated.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ClassDetailsViewModel.finishTeacherAccountUpdate() = viewModelScope.launch {
    delay(500L)
    toggleEditBottomSheet(false)
    _bottomSheetLoadingState.value = false
    _classroomStudentsCountUpdated.value = true
}
