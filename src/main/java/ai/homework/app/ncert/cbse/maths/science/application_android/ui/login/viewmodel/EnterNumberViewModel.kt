/*
 * Backs the phone-number step of login by passing each call on to the two repositories: it reads a
 * feature flag, requests an OTP, saves the number and sends tracking events. getOtp wraps the
 * phone number and the request counter in a nested request of type phone_number with fixed client
 * credentials. It then returns the repository's LiveData for the response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.Authentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.ParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp.UserOTPResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import androidx.lifecycle.LiveData

class EnterNumberViewModel(
    private val userRepository: UserRepository,
    private val appRepository: AppRepository
) : BaseViewModel() {
    /**
     * Defaults to true; this class only holds the value and never reads or sends it itself.
     */
    var userWhatsAppConsent: Boolean = true

    /**
     * The nullable result is passed through as it is, so callers must handle null as a case apart
     * from false.
     */
    fun isTrueCallerEnabled(): Boolean? {
        return appRepository.isTrueCallerEnabled()
    }

    /**
     * requestNo goes into the Authentication payload unchanged, so the caller decides what it
     * counts.
     */
    fun getOtp(phoneNumber: String, requestNo: Int): LiveData<Resource<UserOTPResponse>> =
        userRepository.getOtp(createOtpRequestBody(phoneNumber, requestNo))

    private fun createOtpRequestBody(
        userPhone: String,
        requestNo: Int
    ): UserOTPRequest{
        return UserOTPRequest(
            ParentData(
                Authentication(
                    "phone_number",
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    userPhone,
                    requestNo
                )
            )
        )
    }

    fun trackOpenPhoneNumberScreen() {
        userRepository.trackOpenPhoneNumberScreen(true)
    }

    fun trackEnterPhoneNumber(phoneNumber: String) {
        userRepository.trackPhoneNumber(phoneNumber, true)
    }

    fun savePhone(phoneNumber: String){
        userRepository.savePhoneNumber(phoneNumber)
    }
}
