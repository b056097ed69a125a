/*
 * Holds the Next-button flag for the school screen and reports the continue event to
 * UserRepository under "school_institute_screen".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import androidx.lifecycle.MutableLiveData

class SchoolOnBoardingFragmentViewModel(private val userRepository: UserRepository) :
    BaseViewModel() {

    val toEnableButton = MutableLiveData<Boolean>()
    fun trackContinue() {
        userRepository.trackContinue("school_institute_screen", true)

    }

    /**
     * postValue hands the value to the main thread later, so observers see it after the current
     * call returns, not at once.
     */
    fun enableButton(buttonStatus: Boolean) {
        toEnableButton.postValue(buttonStatus)

    }

}
