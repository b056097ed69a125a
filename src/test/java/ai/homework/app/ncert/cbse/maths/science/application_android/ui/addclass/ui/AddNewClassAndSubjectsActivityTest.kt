/*
 * Drives the class-and-subject picker opened from the home page's class search, under Robolectric.
 * Each test first waits for the home page's view model to hold a teacher id, taps search, then
 * builds the picker from the intent that tap started. One test ticks a subject, continues and
 * reads the teacher back from the server; the other re-creates the screen while its quit question
 * is open.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddNewClassAndSubjectsActivityTest {
    @Test
    fun tickedClassAndSubjectIsSavedForTheTeacher() {
        val page = Screens.home().page<UsageHomeFragment>()
        // Blocks until the teacher id is non-null, so the search tap below runs with it loaded.
        poll { page.viewModel.teacherIdForRequest.value }
        page.requireView().findViewById<View>(R.id.tvSearchClass).performClick()
        val editor = Robolectric.buildActivity(AddNewClassAndSubjectsActivity::class.java, Screens.next()).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.rvSubjectsAndGrade)
        // All five rows must be counted before scrolling to position 4, the last of them.
        poll { rows.adapter?.itemCount?.takeIf { it == 5 } }
        rows.scrollToPosition(4)
        // class 10's first subject, the one its row shows
        assertTrue(Screens.tap(poll { rows.findViewHolderForAdapterPosition(4)?.itemView?.takeIf { "10" in Screens.texts(it) } }, "Maths"))
        // Runs what the tick posted on the main looper before Continue reads the selection.
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<View>(R.id.btnContinue).performClick()
        // isFinishing turning true marks Continue's work as handed off; the teacher is read only
        // after it.
        poll { editor.isFinishing.takeIf { it } }
        // the server is read again when a read fails while the app's own request is still being served
        val teacher = poll { runCatching { Screens.teacher() }.getOrNull() }
        assertEquals("[\"Maths\"]", teacher.getJSONObject("class_to_subjects").getJSONArray("10").toString())
    }

    /** Where skipping is not allowed, back asks before quitting; the question, open while the screen is re-created (a rotation),
     *  closes, and back asks again and quits. */
    @Test
    fun theQuitQuestionClosesOnARotationAndBackAsksAgain() {
        val page = Screens.home().page<UsageHomeFragment>()
        poll { page.viewModel.teacherIdForRequest.value }
        page.requireView().findViewById<View>(R.id.tvSearchClass).performClick()
        // Built from the intent the search tap started, with skipping turned off so back asks
        // first.
        val screen = Robolectric.buildActivity(AddNewClassAndSubjectsActivity::class.java, Screens.next().putExtra("allowSkip", false)).setup()
        screen.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() replaces the activity with a new instance; the open question must not come
        // back with it.
        val editor = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("CLASS_SUBJECT_QUIT_CONFIRMATION"))
        editor.onBackPressed()
        assertTrue(Screens.tap(poll { editor.supportFragmentManager.findFragmentByTag("CLASS_SUBJECT_QUIT_CONFIRMATION")?.view }, "Yes, Quit"))
        // Asserted without polling, right after the tap on the quit answer.
        assertTrue(editor.isFinishing)
    }
}
