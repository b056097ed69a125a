/*
 * Holds the Next button's enabled state for TeacherOnBoardingFragment and passes the user-type
 * lookup and analytics events on to AppRepository. toEnableButton has no value until enableButton
 * is first called. Until then the fragment's observer does not fire.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import androidx.lifecycle.MutableLiveData

class TeacherOnBoardingViewModel(
    private val appRepository: AppRepository
) : BaseViewModel() {

    val toEnableButton = MutableLiveData<Boolean>()

    fun enableButton(buttonStatus:Boolean){
        // postValue can be called from any thread and delivers on the main thread later. If it is
        // called several times before delivery, only the last value reaches the observer.
        toEnableButton.postValue(buttonStatus)
    }

    fun getUserType(): Int {
        return appRepository.getUserType()
    }

    fun trackSchoolInstituteScreen(){
        appRepository.trackSchoolInstitute(true)
    }

    fun trackSchoolSearchClicked(){
        appRepository.trackSchoolSearchClicked(true)
    }

    fun trackLocation(city: String,latitude:String,longitude:String,accuracy:String){
        appRepository.trackLocation(city,latitude,longitude,accuracy,true)
    }

    fun trackContinue(){
        // The screen is named by a fixed string here, not by a parameter.
        appRepository.trackContinue("school_institute_screen", true)
    }
}
