/*
 * Checks that the home page's quiz carousel card leads to the class-and-subject listing, and that
 * picking class 8 Maths there starts the quiz creator with that class and subject plus fixed flow
 * values. Each screen's click yields an intent from Screens.next, which the test builds into the
 * next activity or inspects directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassSubjectsListingActivityTest {
    @Test
    fun thePickedClassAndSubjectOpenTheQuizCreator() {
        val home = Screens.home()
        // The click goes straight to the fragment's handler, so no carousel view has to be laid
        // out first.
        home.page<UsageHomeFragment>().onCarouselCardClicked(Carousel(1, "Quiz", "", "", null))
        val listing = Robolectric.buildActivity(ClassSubjectsListingActivity::class.java, Screens.next()).setup().get()
        val rows = listing.findViewById<RecyclerView>(R.id.rvQuizSubjectAndClasses)
        // takeIf gives null until the adapter holds all five rows, so poll only gets a value once
        // the list is filled.
        poll { rows.adapter?.itemCount?.takeIf { it == 5 } }
        // Scrolling first lets the row at position 2 get laid out; until then
        // findViewHolderForAdapterPosition returns null for it.
        rows.scrollToPosition(2)
        // The row is accepted only once its texts include "8", so the tap on "Maths" hits class
        // 8's row.
        Screens.tap(poll { rows.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { "8" in Screens.texts(it) } }, "Maths")
        val opened = Screens.next()
        assertEquals(QuestionBankComposeActivity::class.java.name, opened.component?.className)
        // The four extras are read in order, and a missing one reads as null and fails the match.
        assertEquals(listOf("8", "Maths", "quiz", "all_books"), listOf("className", "subject", "flowType", "book_state").map { opened.getStringExtra(it) })
    }
}
