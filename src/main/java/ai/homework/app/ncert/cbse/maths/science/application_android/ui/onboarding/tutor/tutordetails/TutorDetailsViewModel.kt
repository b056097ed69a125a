/*
 * Holds whether TutorDetailsFragment's Next button looks enabled, as LiveData the fragment
 * observes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import androidx.lifecycle.MutableLiveData

class TutorDetailsViewModel(
    userRepository: UserRepository
) : BaseViewModel() {

    val toEnableButton = MutableLiveData<Boolean>()


    fun enableButton(buttonStatus: Boolean) {
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread, and quick repeated posts keep only the last one.
        toEnableButton.postValue(buttonStatus)
    }
}
