package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
        val otpViewModel = EnterOTPViewModel(component.getUserRepository())
        await(otpViewModel.getOtp(phone, 1, ""))
        val verified = await(otpViewModel.verifyOtp(TestBackend.otp(phone), phone, true, true))
        otpViewModel.saveTokens(verified)
        otpViewModel.savePhone(phone)
        otpViewModel.writeDataToPaper(await(otpViewModel.getUsers(verified.verifyResponseData.tokens.accessToken, phone)), 1)
    }

    /** Through the screens from the launcher: the first user type, the walkthrough skipped, the phone and the OTP it was sent
     *  (or what [typed] makes of it); returns the login screen. */
    fun fromLauncher(phone: String, typed: (String) -> String = { it }): Activity {
        TestBackend.server
        val onboarding = AppStart.run(null)
        poll { onboarding.findViewById<RecyclerView>(R.id.rvProfileSelector).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val walkThrough = next(onboarding)
        walkThrough.findViewById<View>(R.id.clSkip).performClick()
        walkThrough.findViewById<View>(R.id.btnGetStarted).performClick()
        val login = next(walkThrough)
        login.findViewById<EditText>(R.id.edPhoneNo).setText(phone)
        login.findViewById<View>(R.id.btnNext).performClick()
        poll { login.findViewById<PinView>(R.id.pinView) }.setText(typed(TestBackend.otp(phone)))
        return login
    }

    /** The activity that the given one starts next, created and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = poll { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun <T> await(live: LiveData<Resource<T>>): T {
        live.observeForever {}
        val done = poll { live.value?.takeIf { it.status != Status.LOADING } }
        return done.data ?: throw AssertionError("sign-in step failed: ${done.networkError}")
    }
}
