package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J04: from the launcher, a teacher types the phone number and the OTP the server sent, and gets home. */
@RunWith(RobolectricTestRunner::class)
class HomeworkLoginActivityTest {
    @Test
    fun phoneAndOtpOpenHome() {
        TestBackend.server
        val onboarding = AppStart.run(null)
        poll { onboarding.findViewById<RecyclerView>(R.id.rvProfileSelector).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val walkThrough = next(onboarding)
        walkThrough.findViewById<android.view.View>(R.id.clSkip).performClick()
        walkThrough.findViewById<android.view.View>(R.id.btnGetStarted).performClick()
        val login = next(walkThrough)
        login.findViewById<EditText>(R.id.edPhoneNo).setText("9000000001")
        login.findViewById<android.view.View>(R.id.btnNext).performClick()
        poll { login.findViewById<PinView>(R.id.pinView) }.setText(TestBackend.otp("9000000001"))
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        val intent = poll { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
