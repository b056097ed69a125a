/*
 * Forwards tutor onboarding events to UserRepository: the teaching place string exactly as the
 * fragment passes it, and the screen-open event, both with true as the flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class TutorOnBoardingViewModel(private val userRepository: UserRepository):BaseViewModel(){

    fun trackTeachingPlace(teachingPlace: String){
        userRepository.trackTeachingPlace(teachingPlace,true)
    }
    fun trackOnTeachingPlaceOpenScreen(){
        userRepository.trackOnTutorPageOpenScreen(true)
    }
}
