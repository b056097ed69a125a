/*
 * Exercises home's profile tab. One test edits the teacher's name and city through the profile
 * view model and waits until the server and Paper's user_state both show them. The other test
 * follows the referral carousel card into a second home and waits for the referred teacher to be
 * listed. Every check polls, because the data arrives asynchronously.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Test
    fun editedProfileIsSavedOnTheServerAndOnTheDevice() {
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.profile_menu
        val profile = home.page<ProfileFragment>().viewModel
        // Waits until the view model holds the server's current name, so the profile has loaded
        // before it is edited.
        poll { (profile.name.value == Screens.teacher().getString("name")).takeIf { it } }
        profile.name.value = "Asha R. Rao"
        profile.city.value = "Mumbai"
        // what the edit screen's save button does
        if (profile.validateInputs()) profile.updateTeacherAccount()
        poll { (Screens.teacher().getString("name") == "Asha R. Rao").takeIf { it } }
        assertEquals("Mumbai", Screens.teacher().getString("city"))
        poll { (Paper.book().read<State>("user_state", InitState.state)!!.user.firstName == "Asha R. Rao").takeIf { it } }
    }

    @Test
    fun referralCardOpensTheReferralScreenWithTheTeachersWhoJoined() {
        // The card is built directly, with id 8 and title Refer, and passed to the click handler.
        // Screens.next then returns the intent that the click started, and a second home is built
        // from it.
        Screens.home().page<UsageHomeFragment>().onCarouselCardClicked(Carousel(8, "Refer", "", "", null))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Screens.next()).setup().get()
        val profile = home.page<ProfileFragment>().viewModel
        poll { (profile.referralUser.value.data?.map { it.name } == listOf("Kiran Das")).takeIf { it } }
        // Beyond the view model's data, the name must also reach the views drawn in the window.
        poll { ("Kiran Das" in Screens.texts(home.window.decorView)).takeIf { it } }
    }
}
