/*
 * A thin layer between WhoAreYouFragment and UserRepository. It saves the chosen designation,
 * reads the stored user type that drives the fragment's teacher and school branches, and passes on
 * the class-and-subject fetch. The fragment observes that fetch's LiveData for loading, success
 * and error.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.Context

import androidx.lifecycle.MutableLiveData

class WhoAreYouViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    fun persistWhoAreYou(who: String) {
        userRepository.persistWhoAreYou(who)
    }

    fun getUserType(): Int = userRepository.getUserType()

    /**
     * This returns the repository's LiveData directly; the caller must observe it to get the
     * Standards result.
     */
    fun fetchRcData(context: Context): MutableLiveData<Resource<Standards>> = userRepository.fetchClassAndSubjects(context)
}
