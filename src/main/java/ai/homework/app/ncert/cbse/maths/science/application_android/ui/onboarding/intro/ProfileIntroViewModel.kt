/*
 * Thin view model for the name and gender intro screen: it reads the stored user type from
 * AppRepository, hands back classroom lookups from UserRepository, and forwards each tracking
 * event to UserRepository with a fixed true flag whose meaning UserRepository defines.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.GetClassroomByIdResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import androidx.lifecycle.LiveData

class ProfileIntroViewModel(
    private val userRepository: UserRepository,
    private val appRepository: AppRepository
) :
    BaseViewModel() {

    fun getProfileType(): Int = appRepository.getUserType()
    /**
     * Returns the repository's LiveData as it is, with no state cached here, so the caller
     * observes the Resource status itself.
     */
    fun getClassroomById(classroomId: String): LiveData<Resource<GetClassroomByIdResponse>> =
        userRepository.getClassroomById(classroomId)
    fun trackOpenIntroScreen() {
        userRepository.trackOpenNameGenderScreen(true)
    }

    fun trackGender(genderType: String) {
        userRepository.trackGender(genderType, true)
    }

    fun trackContinueButton() {
        // The screen key is a fixed literal, so every continue event sent through this view model
        // is reported under name_gender_screen.
        userRepository.trackContinue("name_gender_screen", true)
    }

    fun trackName(text: String) {
        userRepository.trackName(text, true)
    }
}
