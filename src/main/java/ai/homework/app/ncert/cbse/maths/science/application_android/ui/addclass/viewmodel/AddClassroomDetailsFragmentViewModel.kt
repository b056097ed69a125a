/*
 * Holds the board, medium, class and subject choices made on the add-classroom details screen, and
 * passes tracking calls and the user-type lookup straight to UserRepository. The class, subject
 * and mapping lists are filled by the caller, typically from the config LiveData returned by
 * getClassSubjectDataFromRC.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom.AddClassroomRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom.ClassSubjectMap
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.MutableLiveData

class AddClassroomDetailsFragmentViewModel(
    private val userRepository: UserRepository,
    private val appRepository: AppRepository
) :
    BaseViewModel() {

    /**
     * These three lateinit lists have no default, so reading any of them before the screen assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var subjectList: List<String>
    lateinit var classList: List<String>
    lateinit var classSubjectList: List<ClassSubjectMap>
    var isInvalidAppState: Boolean = false

    /**
     * Plain vars hold the selection, so it lasts as long as this ViewModel does but is not saved
     * across process death.
     */
    var isSpinnerSelected: Boolean = false

    var mediumTypeSelection: String = ""
    var boardType: String = ""
    var mediumLists: List<String> = listOf()

    // Current Selected series
    var selectedClass = ""
    var selectedSubject = ""
    var selectedBoard = ""

    /**
     * Always reports true as the second argument to the repository, with no condition checked
     * here.
     */
    fun trackOpenBoardMediumScreen() {
        userRepository.trackOpenBoardMedium(true)
    }

    fun selectBoard(board: String) {
        userRepository.trackBoard(board, true)
    }

    fun getUserType(): Int {
        return userRepository.getUserType()
    }

    fun schoolTypeSelector(courseType: Int) {

    }

    /**
     * Returns the repository's LiveData as it is, so each call gets whatever instance
     * AppRepository hands out.
     */
    fun getClassSubjectDataFromRC(context: Context): MutableLiveData<Resource<AddClassroomRCResponse>> {
        return appRepository.getClassSubjectDataFromRC(context)
    }
}
