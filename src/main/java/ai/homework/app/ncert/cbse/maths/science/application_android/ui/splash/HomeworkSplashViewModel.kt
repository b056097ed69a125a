package ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData

import android.content.Context

import com.google.gson.Gson

/**
 * The launcher's data: splash config, install referrer, sign-in state and the Otpless token
 * exchange.
 */
class HomeworkSplashViewModel(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    fun getSplashData(context: Context) = appRepository.getSplashData(context)

    fun trackSplashScreen() = appRepository.trackSplashScreen(false)

    /**
     * Keeps the referrer and attributes the install to it.
     */
    fun saveReferrer(referrerUrl: String) {
        appRepository.saveRefererUrl(referrerUrl)
        appRepository.attribute()
    }

    fun getLoginStatus() = appRepository.getLoginStatus()

    fun getUserType() = appRepository.getUserType()

    fun isFlutterEnabled() = appRepository.isFlutterEnabled()

    fun getOtplessToken(token: String) = userRepository.getOtplessToken(token, true)

    /**
     * The OTP screen's steps after its verification (tokens, phone, user lookup, stored user),
     * which an Otpless sign-in takes after its token exchange.
     */
    val otpSignIn = EnterOTPViewModel(userRepository)

    /**
     * The student app's start data, as the Flutter screens read it.
     */
    fun getStudentAppData(route: String, students: List<Student>?): String = Gson().toJson(
        AppUser(
            userRepository.getPhoneNumber(),
            userRepository.getRefreshToken(),
            userRepository.getToken(),
            ArrayList(students ?: userRepository.getStudentsFromRoom().value.orEmpty()),
            route,
            extraData = ExtraData(215)
        )
    )
}
