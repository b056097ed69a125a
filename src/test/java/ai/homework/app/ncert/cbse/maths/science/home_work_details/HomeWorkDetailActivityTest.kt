package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** A homework's details, opened by its link from the app's start by a signed-in teacher. */
@RunWith(RobolectricTestRunner::class)
class HomeWorkDetailActivityTest {
    @Before
    fun signIn() {
        TestBackend.server
        SignIn.teacher()
    }

    private fun open(context: String = "details", homework: String = "questions/1/301") =
        AppStart.run("https://learnsite.example/homework_details/$homework/$context") as HomeWorkDetailActivity

    private fun HomeWorkDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    /** J42 */
    @Test
    fun showsTheHomework() {
        val a = open()
        assertEquals("Rational Numbers Practice", a.text(R.id.titles))
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).matches(Regex("Deadline: \\d\\d:\\d\\d [AP]M, \\w+day\\(\\d\\d \\w{3}\\)")))
        assertEquals("Assigned on Wed(05 Jun) | ", a.text(R.id.assignedon))
    }

    /** J43: the timeline tab shows the submissions the server holds. */
    @Test
    fun showsTheTimeline() {
        assertTrue("homework submitted" in texts(open().findViewById(R.id.view_pager)))
    }

    /** J48: the questions tab lists the homework's three questions. */
    @Test
    fun showsTheQuestions() {
        val a = open()
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        waitFor { (a.findViewById<RecyclerView>(R.id.rvListHwDetails)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, a.findViewById<RecyclerView>(R.id.rvListHwDetails).adapter!!.itemCount)
    }

    /** J49: the new deadline (tomorrow, 11:59 PM) is sent and shows once the server has taken it. */
    @Test
    fun extendsTheDeadline() {
        val a = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        a.findViewById<View>(R.id.ivMenuBar).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.mExtendDeadline))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        a.findViewById<View>(R.id.bBottomButton).performClick()
        waitFor { "11:59 PM" in a.text(R.id.dateHw) }
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).startsWith("Deadline: 11:59 PM"))
    }
}
