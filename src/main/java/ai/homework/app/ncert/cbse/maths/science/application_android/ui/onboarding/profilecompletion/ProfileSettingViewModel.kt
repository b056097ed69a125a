/*
 * Exposes profile-completion data to the UI by reading it through the two repositories. Each
 * property is a getter, so every access asks the repository again rather than returning a value
 * captured at construction. User type, flag, classroom id and teacher id come from AppRepository.
 * Tokens and stored students come from UserRepository. The two methods pass a classroom lookup and
 * a referrer save straight through.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.GetClassroomByIdResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import androidx.lifecycle.LiveData

class ProfileSettingViewModel(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    val profileType: Int
        get() = appRepository.getUserType()

    val studentFlutterEnabled: Boolean
        get() = appRepository.isFlutterEnabled()

    val accessToken: String
        get() = userRepository.getToken()

    val refreshToken: String
        get() = userRepository.getRefreshToken()

    /**
     * Each read of this property calls getStudentsFromRoom again, so an observer should keep the
     * LiveData it got rather than re-reading the property.
     */
    val studentsList: LiveData<List<Student>>
        get() = userRepository.getStudentsFromRoom()

    val classroomId: String
        get() = appRepository.getClassRoomIdFromReferrerOrDeeplink()

    val teacherId: String
        get() = appRepository.getDPTeacherIdFromReferrerOrDeeplink()

    fun getClassroomById(classroomId: String): LiveData<Resource<GetClassroomByIdResponse>> {
        return userRepository.getClassroomById(classroomId)
    }

    fun saveReferralUrl(referrerUrl: String) {
        appRepository.saveRefererUrl(referrerUrl)
    }
}
