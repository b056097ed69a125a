/*
 * Hands login-choice calls straight to UserRepository: one returns the repository's LiveData of a
 * Resource-wrapped URL response for the screen to observe, and the other records a WhatsApp login
 * by passing true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.vm

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless.GetOtplessURLResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class LoginChoiceViewModel  constructor(
    private val userRepository: UserRepository,
    ) : ViewModel()   {

    fun getOtplessUrl(): LiveData<Resource<GetOtplessURLResponse>> {
        return userRepository.getOtplessUrl()
    }
    fun trackWhatsappLogin(){
            userRepository.trackWhatsappLogin(true)
    }

}
