package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageHomeFragmentTest {
    @Test
    fun greetsTheTeacherAndShowsWhatEachOfTheirClassesAndSubjectsOffers() {
        val page = Screens.home().page<UsageHomeFragment>()
        val shown = poll { Screens.texts(page.requireView()).takeIf { "Rational Numbers Worksheet" in it } }
        assertTrue(shown.containsAll(listOf("Worksheets", "Documents", "8", "Maths")))
        assertEquals(Screens.teacher().getString("name"), page.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun carouselCardsOpenTheirScreens() {
        val page = Screens.home().page<UsageHomeFragment>()
        page.onCarouselCardClicked(Carousel(4, "New class", "", "", null))
        assertEquals(AddNewClassroomActivity::class.java.name, Screens.next().component?.className)
        page.onCarouselCardClicked(Carousel(0, "Blog", "", "", "https://blog.example/tips"))
        val browser = Screens.next()
        assertTrue(browser.action == Intent.ACTION_VIEW && browser.dataString == "https://blog.example/tips")
    }
}
