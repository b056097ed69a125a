package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the server refuses at sign-in and after it, and how the app takes it. */
@RunWith(RobolectricTestRunner::class)
class SignInErrorsTest {
    /** A wrong OTP shows the OTP screen's error and goes nowhere; the resend timer counts down; the right one then opens home. */
    @Test
    fun wrongOtpShowsTheErrorAndStays() {
        val login = SignIn.fromLauncher("9000000001") { code -> code.map { '0' + (it - '0' + 1) % 10 }.joinToString("") }
        poll { login.findViewById<View>(R.id.errorView).takeIf { it.isShown } }
        assertNull(shadowOf(login).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55))
        assertEquals("in 0:05", login.findViewById<TextView>(R.id.tvTimer).text.toString())
        login.findViewById<PinView>(R.id.pinView).setText(TestBackend.otp("9000000001"))
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    /** A phone number the server does not know (its user lookup answers 404) goes to sign-up. */
    @Test
    fun unknownPhoneGoesToSignUp() {
        val login = SignIn.fromLauncher("9100000041")
        assertEquals(OnBoardingPhaseActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    /** An access token the server holds expired is renewed with the refresh token, and the refused call goes through. */
    @Test
    fun expiredTokenIsRenewed() {
        SignIn.teacher()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)
        val expired = prefs.getString("accessToken", null)
        TestBackend.server.advanceClock(Duration.ofHours(2))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = AppStart.run(null) as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        poll { home.findViewById<RecyclerView>(R.id.rvClassrooms)?.takeIf { "8A" in Ui.texts(it) } }
        assertNotEquals(expired, prefs.getString("accessToken", null))
    }
}
