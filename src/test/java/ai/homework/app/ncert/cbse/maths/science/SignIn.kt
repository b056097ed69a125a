package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment

/**
 * Signs in as the app's OTP screens do: the user type that onboarding saves, the OTP request and
 * verification against the stand-in server, then what the OTP screen saves on success (tokens,
 * phone, the users in Room, the Paper state, the login status and type). AppStart.run(null) then opens home.
 */
object SignIn {
    fun teacher(phone: String = "9000000001") {
        TestBackend.server
        val component = (RuntimeEnvironment.getApplication() as HomeworkApplication).applicationComponent
        component.getAppRepository().setUserType(1)
        val otp = EnterOTPViewModel(component.getUserRepository())
        await(otp.getOtp(phone, 1, ""))
        val verified = await(otp.verifyOtp(TestBackend.otp(phone), phone, true, true))
        otp.saveTokens(verified)
        otp.savePhone(phone)
        otp.writeDataToPaper(await(otp.getUsers(verified.verifyResponseData.tokens.accessToken, phone)), 1)
    }

    private fun <T> await(live: LiveData<Resource<T>>): T {
        live.observeForever {}
        val done = poll { live.value?.takeIf { it.status != Status.LOADING } }
        return done.data ?: throw AssertionError("sign-in step failed: ${done.networkError}")
    }
}
