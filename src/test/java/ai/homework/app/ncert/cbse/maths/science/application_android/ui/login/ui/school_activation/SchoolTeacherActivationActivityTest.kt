package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J06: a school-created teacher sees the school's message and, on Activate, the server activates them and home opens. */
@RunWith(RobolectricTestRunner::class)
class SchoolTeacherActivationActivityTest {
    @Test
    fun activateOpensHome() {
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForSchoolTeacherActivationScreen(false, "9000000001", "1", "", "Welcome from Green Valley", "", true, true)
        val intent = IntentFactory.getIntentForScreen("schoolTeacherActivationScreen", RuntimeEnvironment.getApplication())!!.putExtras(bundle)
        val screen = Robolectric.buildActivity(SchoolTeacherActivationActivity::class.java, intent).setup().get()
        assertEquals("Welcome from Green Valley", screen.findViewById<TextView>(R.id.tvMessage).text.toString())
        screen.findViewById<TextView>(R.id.btnActivate).performClick()
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(screen).nextStartedActivity }.component!!.className)
    }
}
