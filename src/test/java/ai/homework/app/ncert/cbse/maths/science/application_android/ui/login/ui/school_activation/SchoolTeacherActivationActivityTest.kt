/*
 * One test signs in a teacher whom a school made, opens the activation screen with the intent and
 * extras that the OTP screen would build, and checks the school's message. Activating leads to
 * onboarding, whose school details, classes and consent steps are completed in order and end on
 * home. The test then marks the login flag false in shared preferences and signs in again from the
 * launcher, expecting home directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.classes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.consent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.schoolDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A teacher whom a school made, signed in, sees the school's message and activates through onboarding (school
 * details, classes, e-mail) to home; signed out and in again from the launcher, the teacher goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolTeacherActivationActivityTest {
    @Test
    fun activatedThroughOnboardingSignsInToHome() {
        SignIn.teacher("9000000003")
        // as the OTP screen opens it for this teacher, whose school's message the server keeps
        val bundle = BundleProvider.getBundleForSchoolTeacherActivationScreen(true, "9000000003", "3", "", "Welcome from Green Valley", "", true, true)
        // The screen's intent comes from the same factory the app uses, with the bundle added as
        // extras.
        val intent = IntentFactory.getIntentForScreen("schoolTeacherActivationScreen", RuntimeEnvironment.getApplication())!!.putExtras(bundle)
        // setup() brings the activity to resumed, so its views can be read and clicked at once.
        val activation = Robolectric.buildActivity(SchoolTeacherActivationActivity::class.java, intent).setup().get()
        assertEquals("Welcome from Green Valley", activation.findViewById<TextView>(R.id.tvMessage).text.toString())
        activation.findViewById<TextView>(R.id.btnActivate).performClick()
        // The cast fails the test unless activating starts onboarding.
        val phase = SignIn.next(activation) as OnBoardingPhaseActivity
        // The steps run in the order the onboarding shows them; consent takes the teacher's
        // e-mail.
        phase.schoolDetails()
        phase.classes()
        phase.consent("kavita@example.com")
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase))
        // commit() writes the flag synchronously, so the next launcher sign-in sees the teacher as
        // signed out.
        RuntimeEnvironment.getApplication().getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("loginStatus", false).commit() // signed out
        // Signing in again with the same phone number must now skip activation and onboarding.
        val login = SignIn.fromLauncher("9000000003")
        assertEquals(HomeActivity::class.java.name, poll { shadowOf(login).nextStartedActivity }.component!!.className)
    }
}
