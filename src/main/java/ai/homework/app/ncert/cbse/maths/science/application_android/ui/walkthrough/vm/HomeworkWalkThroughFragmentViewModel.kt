/*
 * Forwards the walkthrough fragment's exit-slide event to AppRepository.trackExitSlide, always
 * passing true; it holds no state and returns nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class HomeworkWalkThroughFragmentViewModel(private val appRepository: AppRepository) :
    BaseViewModel() {

    fun trackExitSlide() {
        appRepository.trackExitSlide(true)
    }


}
