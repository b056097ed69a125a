/*
 * Forwards events from the board and medium screen to UserRepository, always passing true as the
 * flag argument, and returns the stored user type unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class TeacherSchoolDetailsViewModel(private val userRepository: UserRepository):BaseViewModel(){
    fun trackOpenBoardMediumScreen(){
        userRepository.trackOpenBoardMedium(true)
    }
    fun selectBoard(mediumTypeSelection: String){
        userRepository.trackBoard(mediumTypeSelection,true)
    }
    fun schoolTypeSelector(courseType: Int){

    }
    fun getUserType():Int{
        return userRepository.getUserType()
    }
    fun trackContinue(){
        // The screen name is fixed, so every continue event from this view model is recorded under
        // the same label.
        val screen = "board_medium_screen"
        userRepository.trackContinue(screen,true)
    }
}
