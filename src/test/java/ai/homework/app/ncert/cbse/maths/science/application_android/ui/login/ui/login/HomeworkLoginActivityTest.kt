package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** From the launcher, a teacher types the phone number and the OTP the server sent, and gets home. */
@RunWith(RobolectricTestRunner::class)
class HomeworkLoginActivityTest {
    @Test
    fun phoneAndOtpOpenHome() {
        val login = SignIn.fromLauncher("9000000001")
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    /** With WhatsApp offered for a resend and its consent withdrawn, the consent question, open while the login is re-created
     *  (a rotation), closes rather than stay with a button that has nothing to tell. */
    @Test
    fun theWhatsappConsentQuestionClosesOnARotation() {
        Ui.publishConfig("android_login_details_v2", "{\"otpModes\": [\"whatsapp_v2\", \"sms\"]}")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        try {
            val login = SignIn.fromLauncher("9000000001") { "" } as HomeworkLoginActivity
            login.findViewById<View>(R.id.ivEditPhone).performClick()   // back to the number, to withdraw WhatsApp's consent
            poll { login.findViewById<CheckBox>(R.id.cbWhatsappConsent) }.isChecked = false
            login.findViewById<View>(R.id.btnNext).performClick()
            poll(Duration.ofSeconds(1)) { login.findViewById<View>(R.id.btnWhatsapp)?.takeIf { it.isShown && it.isClickable } }.performClick()
            poll { login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == "whatsappConsent" }?.view }
            val rotated = ReflectionHelpers.getField<ActivityController<HomeworkLoginActivity>>(shadowOf(login), "controller").recreate().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(rotated.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == "whatsappConsent" })
        } finally {
            System.clearProperty("remote.config.values")
        }
    }
}
