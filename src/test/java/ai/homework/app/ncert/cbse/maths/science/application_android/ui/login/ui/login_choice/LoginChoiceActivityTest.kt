package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice

import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J05: "WhatsApp" opens the Otpless page; its otpless: link back into the app (through the launcher) is exchanged for
 * tokens, the phone is kept and its teacher looked up as the OTP screen does, and home opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginChoiceActivityTest {
    @Test
    fun whatsappLoginExchangesTheOtplessToken() {
        TestBackend.server
        // Splash screens that earlier tests in this JVM started are never destroyed, so their subscriptions
        // to the token would take it first; Android destroys a finished splash and ends its subscription.
        EventBus.unregister(EventBusConstants.Deeplinks.OTPLESS_TOKEN)
        val app = RuntimeEnvironment.getApplication() as HomeworkApplication
        app.applicationComponent.getAppRepository().setUserType(1) // the teacher profile, picked before the login choice
        val intent = IntentFactory.getIntentForScreen("loginChoiceScreen", app)!!
            .putExtras(BundleProvider.getBundleForLoginChoiceActivity("WhatsApp", "Phone number"))
        val choice = Robolectric.buildActivity(LoginChoiceActivity::class.java, intent).setup().get()
        click(choice.window.decorView, "WhatsApp")
        val page = poll { shadowOf(choice).nextStartedActivity }.data.toString()
        val link = URL("$page?phone_number=9000000001").readText() // the page sends the browser back with this link
        val splash = Robolectric.buildActivity(HomeworkSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(splash).nextStartedActivity }.component!!.className)
        assertNotEquals("Bearer ", app.applicationComponent.getUserRepository().getToken()) // a token was saved
        assertEquals("9000000001", app.applicationComponent.getUserRepository().getPhoneNumber())
    }
}
