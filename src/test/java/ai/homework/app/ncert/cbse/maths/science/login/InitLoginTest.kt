package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import android.os.Looper
import android.view.View
import android.widget.EditText
import io.paperdb.Paper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L2: the old sign-up wizard takes a teacher's phone number to the OTP screen, and the server sends the OTP. */
@RunWith(RobolectricTestRunner::class)
class InitLoginTest {
    @Test
    fun teacherNumberGetsAnOtp() {
        TestBackend.server
        // a fresh install: tests before this one in the JVM leave a signed-in user in Paper and in its default state
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
        InitState.state.user.entity = ""
        val activity = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.llTeacher).performClick()
        activity.findViewById<View>(R.id.nextProfession).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText("9000000002")
        activity.findViewById<View>(R.id.nextNumber).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.login) is EnterOTPFragment)
        val until = System.currentTimeMillis() + 5_000
        while (TestBackend.server.log().none { it.startsWith("OTP for 9000000002: ") } && System.currentTimeMillis() < until) Thread.sleep(20)
        TestBackend.otp("9000000002")
    }
}
