/*
 * Connects the walkthrough screen to two repositories without keeping any state, so its methods
 * may be called in any order. Data requests return the repository's LiveData of Resource
 * unchanged. Tracking calls forward with a fixed true argument. Slide-count, skip,
 * open-walkthrough, user-type and both data fetches go to AppRepository, while the loading-screen
 * and clicked-screen events go to UserRepository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.data.LoginChoiceResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.LiveData

class HomeworkWalkThroughViewModel(private val appRepository: AppRepository,private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * The caller observes the repository's own LiveData directly, since this method does not wrap
     * or transform it.
     */
    fun getWalkThroughDataFromRC(context: Context): LiveData<Resource<WalkThroughResponse>> {
        return appRepository.getWalkThroughData(context)
    }

    fun getUserType(): Int {
        return appRepository.getUserType()
    }

    fun trackOpenThrough() {
        appRepository.trackOpenWalkThrough(true)
    }


    /**
     * The count is passed on as given, with no range check here.
     */
    fun trackCountSlide(count: Int) {
        appRepository.trackSlideCount(count, true)
    }


    fun trackSkipClicked() {
        appRepository.trackSkipClicked(true)
    }

    fun trackLoadingScreen() {
        userRepository.trackLoadingScreen(true)
    }

    fun trackClickedScreen() {
        userRepository.trackClickedScreen(true)
    }

    fun getLoginChoiceDataFromRC(context: Context): LiveData<Resource<LoginChoiceResponse>> {
        return appRepository.getLoginChoiceData(context)
    }

}
