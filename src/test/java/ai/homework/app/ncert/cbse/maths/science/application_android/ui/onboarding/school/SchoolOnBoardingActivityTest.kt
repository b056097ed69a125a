/*
 * Drives school onboarding, opened by its screen name, with a teacher already signed in. The first
 * step's search row opens the organisation search. Typing a query and tapping a result returns to
 * the first step, which must then show the picked school and go on to home when Next is tapped.
 * Each step is read from the nav host's primary navigation fragment and polled until its view
 * exists.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** School onboarding, opened by its IntentFactory name, takes the school picked on the search step, then goes on to home. */
@RunWith(RobolectricTestRunner::class)
class SchoolOnBoardingActivityTest {
    @Test
    fun pickedSchoolIsShownAndNextGoesOnToHome() {
        SignIn.teacher()
        val intent = IntentFactory.getIntentForScreen("schoolOnboardingScreen", RuntimeEnvironment.getApplication())!!
        val activity = Robolectric.buildActivity(SchoolOnBoardingActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A step may not be current, or may have no view yet, right after a click, so poll retries
        // until both hold.
        fun step() = poll { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }

        (step() as SchoolOnBoardingFragment).requireView().findViewById<View>(R.id.clSearchSchool).performClick()
        // The as? cast gives null while the first step is still current, so polling continues
        // until the search step has replaced it.
        val search = poll { step() as? OrganisationSearchFragment }
        search.requireView().findViewById<EditText>(R.id.edSearchQuery).setText("Green Valley")
        Ui.tap(poll { search.view?.takeIf { "Green Valley Senior Secondary School" in Ui.texts(it) } }, "Green Valley Senior Secondary School")

        // Polls until the first step is current again and its Next button has a click listener, so
        // the checks below do not run before Next is set up.
        val school = poll { (step() as? SchoolOnBoardingFragment)?.requireView()?.takeIf { it.findViewById<View>(R.id.btnNext).hasOnClickListeners() } }
        // startsWith allows the shown name to carry more text after the school's name.
        assertTrue(school.findViewById<TextView>(R.id.tvSchoolName).text.startsWith("Green Valley Senior Secondary School"))
        school.findViewById<View>(R.id.btnNext).performClick()
        // SignUp.opened polls until an activity with a component is started and returns that
        // activity's class name.
        assertEquals(HomeActivity::class.java.name, SignUp.opened(activity))
    }
}
