package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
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
    fun greetsTheTeacherAndShowsTheBooksOfEachOfTheirClassesAndSubjects() {
        val page = Screens.home().page<UsageHomeFragment>()
        val shown = poll { Screens.texts(page.requireView()).takeIf { "Mathematics Class 8" in it } }
        assertTrue(shown.containsAll(listOf("Books", "8", "Maths", "9", "Science", "Science Class 9")))
        assertEquals("Asha Rao", page.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun aBookCardOpensItsQuestionBank() {
        val page = Screens.home().page<UsageHomeFragment>()
        click(page.requireView(), "Mathematics Class 8")
        val opened = Screens.next()
        assertEquals(QuestionBankComposeActivity::class.java.name, opened.component?.className)
        assertEquals("single_book", opened.getStringExtra("book_state"))
        assertEquals("Maths", opened.getStringExtra("subject"))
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
