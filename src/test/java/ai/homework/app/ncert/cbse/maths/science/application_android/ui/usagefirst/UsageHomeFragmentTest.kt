/*
 * Drives the usage-first home page and its city dialog inside a home built by Screens.home(). The
 * tests check what the page shows, where its carousel and book cards lead, and what a typed city
 * does to the teacher's record on the server. Screens.next() is read after a tap to get the intent
 * that tap started, so each tap has to come before that read. The page is reached with
 * page<UsageHomeFragment>(), and views are found through requireView(), which needs the fragment's
 * view to exist already.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.SelectCityFragment
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class UsageHomeFragmentTest {
    @Test
    fun greetsTheTeacherAndShowsWhatEachOfTheirClassesAndSubjectsOffers() {
        val page = Screens.home().page<UsageHomeFragment>()
        // The block returns null until the worksheet title is among the page's texts, so poll
        // hands back the text list only once content has loaded, and the containsAll check runs on
        // loaded content.
        val shown = poll { Screens.texts(page.requireView()).takeIf { "Rational Numbers Worksheet" in it } }
        assertTrue(shown.containsAll(listOf("Worksheets", "Documents", "8", "Maths")))
        // The header name is compared with the "name" field of Screens.teacher(), not with a fixed
        // string, so it follows whatever teacher is signed in.
        assertEquals(Screens.teacher().getString("name"), page.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun carouselCardsOpenTheirScreens() {
        val page = Screens.home().page<UsageHomeFragment>()
        // Two cases are checked. The card built with 4 and a null last argument must start
        // AddNewClassroomActivity. The card built with 0 and a web address must start an
        // ACTION_VIEW intent carrying exactly that address.
        page.onCarouselCardClicked(Carousel(4, "New class", "", "", null))
        assertEquals(AddNewClassroomActivity::class.java.name, Screens.next().component?.className)
        page.onCarouselCardClicked(Carousel(0, "Blog", "", "", "https://blog.example/tips"))
        val browser = Screens.next()
        assertTrue(browser.action == Intent.ACTION_VIEW && browser.dataString == "https://blog.example/tips")
    }

    @Test
    fun theCityTypedInTheHomeDialogIsSavedForTheTeacher() {
        val home = Screens.home()
        // The test never opens the dialog; the home adds it under the tag "SelectCityFragment"
        // after start, so its view is polled until it exists.
        val dialog = poll { (home.supportFragmentManager.findFragmentByTag("SelectCityFragment") as SelectCityFragment?)?.view }
        // The nanosecond suffix makes this city differ from any city an earlier run saved, so the
        // final check can only pass on this run's save.
        val city = "Nashik ${System.nanoTime()}"
        dialog.findViewById<EditText>(R.id.edYourCity).setText(city)
        // Next is polled until it has a click listener, because performClick on a button without
        // one would submit nothing.
        poll(Duration.ofMillis(50)) { dialog.findViewById<Button>(R.id.btnNext).takeIf { it.hasOnClickListeners() } }.performClick()
        // the server is read again when a read fails while the app's own request is still being served
        poll(Duration.ofMillis(50)) { runCatching { Screens.teacher() }.getOrNull()?.takeIf { it.getString("city") == city } }
    }

    /** The city dialog, open while the home is re-created (a rotation), closes instead of failing the home. */
    @Test
    fun theCityDialogClosesOnARotation() {
        val home = Screens.home()
        // Waiting for the dialog's view makes the re-creation below happen while the dialog is on
        // screen.
        poll { home.supportFragmentManager.findFragmentByTag("SelectCityFragment")?.view }
        // The home's own controller is taken from the private "controller" field of its shadow, so
        // recreate() acts on this same activity, as a configuration change would.
        val rotated = ReflectionHelpers.getField<ActivityController<HomeActivity>>(shadowOf(home), "controller").recreate().get()
        // Idling the main looper lets the re-created home run its queued work before the fragment
        // manager is checked for the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rotated.supportFragmentManager.findFragmentByTag("SelectCityFragment"))
    }

    @Test
    fun aBookCardOpensTheBooksQuestionBank() {
        EventBus.unregister("book_selection")   // the bus outlives the homes of earlier tests in this JVM, whose pages would take the tap
        // clHomeContent is the container within which click looks up the views by their visible
        // text.
        val explore = Screens.home().page<UsageHomeFragment>().requireView().findViewById<View>(R.id.clHomeContent)
        click(explore, "Books")
        click(explore, "Mathematics Class 8")
        val bank = Screens.next()
        assertEquals(QuestionBankComposeActivity::class.java.name, bank.component?.className)
        // Reading the four extras in one map lets a single assertEquals report all of them. The
        // values tie the tapped card to class 8, Maths and book id 1.
        assertEquals(listOf("8", "Maths", "1", "single_book"), listOf("className", "subject", "book_id", "book_state").map { bank.getStringExtra(it) })
    }
}
