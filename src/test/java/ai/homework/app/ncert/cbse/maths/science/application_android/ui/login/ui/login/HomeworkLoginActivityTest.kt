package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login

import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the launcher, a teacher types the phone number and the OTP the server sent, and gets home. */
@RunWith(RobolectricTestRunner::class)
class HomeworkLoginActivityTest {
    @Test
    fun phoneAndOtpOpenHome() {
        val login = SignIn.fromLauncher("9000000001")
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }
}
