/*
 * Holds the values that the activation screen copies from its intent and turns teacherId into the
 * request that UserRepository.updateTeacherInfo sends. Each field starts with the same default the
 * activity uses for a missing extra, so the result is the same whether or not a key was present.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherUpdateRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response.TeacherUpdateResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SchoolTeacherActivationViewModel constructor(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : BaseViewModel(){
    /**
     * The activity sets these before any view reads them, and nothing in this class changes them.
     */
    var showOnBoardingScreen: Boolean = false
    var phoneNumber: String = ""
    var teacherId: String = ""
    var photoUrl: String = ""
    var message: String = ""
    var email: String = ""
    var whatsappConsent: Boolean = true
    var policyConsent: Boolean = false

    fun updateTeacherActivationStatus(): LiveData<Resource<TeacherUpdateResponse>> {
        return userRepository.updateTeacherInfo(getUpdateTeacherRequestBody())
    }

    /**
     * Only teacherId goes into the body, wrapped in a data object, so an empty id is sent as it is
     * when the intent had none.
     */
    private fun getUpdateTeacherRequestBody(): TeacherUpdateRequestBody {
        return TeacherUpdateRequestBody(
            TeacherUpdateRequestData(
                teacherId
            )
        )
    }

    /**
     * Returns the repository's LiveData directly.
     */
    fun getTeacherIdFromDatabase(): MutableLiveData<String> = userRepository.getTeacherIdFromDatabase()
}
