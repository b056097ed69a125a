package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice

import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.student.StudentFlutterActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBusConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.net.Uri
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "WhatsApp" opens the Otpless page; its otpless: link back into the app (through the launcher) is exchanged for
 * tokens, the phone is kept and its user looked up as the OTP screen does, and home (or, for a student, the student app) opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginChoiceActivityTest {
    @Test
    fun whatsappLoginExchangesTheOtplessToken() {
        assertEquals(HomeActivity::class.java.name, signInWithWhatsApp(1, "9000000001").component!!.className)
        val app = RuntimeEnvironment.getApplication() as HomeworkApplication
        assertNotEquals("Bearer ", app.applicationComponent.getUserRepository().getToken()) // a token was saved
        assertEquals("9000000001", app.applicationComponent.getUserRepository().getPhoneNumber())
    }

    /** A student's WhatsApp sign-in opens the student app with the students that the user lookup found. */
    @Test
    fun whatsappStudentLoginOpensTheStudentAppWithItsStudents() {
        val opened = signInWithWhatsApp(3, "9000000011")
        assertEquals(StudentFlutterActivity::class.java.name, opened.component!!.className)
        val students = JSONObject(opened.getStringExtra("FlutterLaunchData")!!).getJSONArray("students")
        assertEquals("Ravi Kumar", students.getJSONObject(0).getString("name"))
    }

    private fun signInWithWhatsApp(userType: Int, phone: String): Intent {
        TestBackend.server
        // Splash screens that earlier tests in this JVM started are never destroyed, so their subscriptions
        // to the token would take it first; Android destroys a finished splash and ends its subscription.
        EventBus.unregister(EventBusConstants.Deeplinks.OTPLESS_TOKEN)
        val app = RuntimeEnvironment.getApplication() as HomeworkApplication
        app.applicationComponent.getAppRepository().setUserType(userType) // the profile picked before the login choice
        val intent = IntentFactory.getIntentForScreen("loginChoiceScreen", app)!!
            .putExtras(BundleProvider.getBundleForLoginChoiceActivity("WhatsApp", "Phone number"))
        val choice = Robolectric.buildActivity(LoginChoiceActivity::class.java, intent).setup().get()
        click(choice.window.decorView, "WhatsApp")
        val page = poll { shadowOf(choice).nextStartedActivity }.data.toString()
        val link = URL("$page?phone_number=$phone").readText() // the page sends the browser back with this link
        val splash = Robolectric.buildActivity(HomeworkSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return poll { shadowOf(splash).nextStartedActivity }
    }
}
