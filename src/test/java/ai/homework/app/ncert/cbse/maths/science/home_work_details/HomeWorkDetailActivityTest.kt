package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens.texts
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.ReportsFragment
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.judemanutd.katexview.KatexView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun open(homework: String = "questions/1/301") =
        AppStart.run("https://learnsite.example/homework_details/$homework/details") as HomeWorkDetailActivity

    private fun HomeWorkDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun HomeWorkDetailActivity.tab(i: Int) = findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.select()

    private fun HomeWorkDetailActivity.menu(item: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        findViewById<View>(R.id.ivMenuBar).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun list(a: HomeWorkDetailActivity, id: Int) =
        poll { a.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }

    /** J42 */
    @Test
    fun showsTheHomework() {
        val a = open()
        poll { a.text(R.id.titles).ifEmpty { null } }
        assertEquals("Rational Numbers Practice", a.text(R.id.titles))
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).matches(Regex("Deadline: \\d\\d:\\d\\d [AP]M, \\w+day\\(\\d\\d \\w{3}\\)")))
        assertEquals("Assigned on Wed(05 Jun) | ", a.text(R.id.assignedon))
    }

    /** J43: the timeline tab shows each submission the server holds, by the student's name and at its time; its row's action opens the submissions. */
    @Test
    fun showsTheTimeline() {
        val a = open()
        val rows = poll { a.findViewById<RecyclerView>(R.id.rvTimeline)?.takeIf { "Meera Shah submitted the homework" in texts(it) } }
        val row = rows.children.first { "Meera Shah submitted the homework" in texts(it) }
        assertTrue(texts(row).toString(), "Check Now!" in texts(row) && texts(row).any { it.matches(Regex("\\d\\d:\\d\\d [AP]M")) })
        row.findViewById<View>(R.id.tvAction).performClick()
        poll { a.findViewById<ViewPager>(R.id.view_pager).currentItem.takeIf { it == 1 } }
    }

    /** J44: the submissions tab lists each student who submitted; a card opens that student's submission. */
    @Test
    fun listsTheSubmissions() {
        val a = open()
        a.tab(1)
        poll { a.findViewById<ViewPager>(R.id.view_pager1) }.currentItem = 1
        val subs = list(a, R.id.rvListHwDetailsSubmission)
        @Suppress("UNCHECKED_CAST") val rows = subs.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val cards = (0 until rows.itemCount).map { i -> rows.createViewHolder(subs, rows.getItemViewType(i)).also { rows.onBindViewHolder(it, i) }.itemView }
        assertEquals(2, cards.size)
        cards.single { "Ravi Kumar" in texts(it) }.findViewById<View>(R.id.cvSubmission).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(StudentSubmissionActivity::class.java.name, next.component!!.className)
        assertEquals("Ravi Kumar" to "11", next.getStringExtra("name") to next.getStringExtra("studentId"))
    }

    /** J48: the questions tab lists the homework's three questions; the second one shows its math, and its video solution plays in the player. */
    @Test
    fun showsTheQuestions() {
        val a = open()
        a.tab(3)
        val list = list(a, R.id.rvListHwDetails)
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(3, rows.itemCount)
        val second = rows.createViewHolder(list, rows.getItemViewType(1)).also { rows.onBindViewHolder(it, 1) }.itemView
        assertEquals("Which rational number lies between \$\$\\frac{1}{4}\$\$ and \$\$\\frac{1}{2}\$\$?", second.findViewById<KatexView>(R.id.mvMathView2).text.toString())
        second.findViewById<View>(R.id.ivArrow).performClick()
        second.findViewById<View>(R.id.ivYoutube).performClick()
        val player = Robolectric.buildActivity(YtPlayerQB::class.java, poll { shadowOf(a).nextStartedActivity }).setup().get()
        poll { texts(player.window.decorView).takeIf { "ratNumLine1" in it } }
    }

    /** J49: the new deadline (tomorrow, 11:59 PM) is sent and shows once the server has taken it. */
    @Test
    fun extendsTheDeadline() {
        val a = open()
        a.menu(R.id.mExtendDeadline)
        a.findViewById<View>(R.id.bBottomButton).performClick()
        poll { a.text(R.id.dateHw).takeIf { "11:59 PM" in it } }
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).startsWith("Deadline: 11:59 PM"))
    }

    /** J50: deleting a homework of the teacher's own removes it on the server and closes the screen. */
    @Test
    fun deletesTheHomework() {
        val id = ownHomework()
        val a = open("questions/1/$id")
        a.menu(R.id.mDeleteHw)
        a.findViewById<View>(R.id.tvYesDelete).performClick()
        poll { a.takeIf { it.isFinishing } }
        val gone = URL(TestBackend.server.baseUrl() + "ts/prod/homeworkDetail?homework_id=$id").openConnection() as HttpURLConnection
        assertEquals(404, gone.responseCode)
    }

    /** J53: the reports tab shows the leaderboard the server computed from the submissions. */
    @Test
    fun showsTheReport() {
        val a = open()
        a.tab(2)
        val vm = poll { a.supportFragmentManager.fragments.filterIsInstance<ReportsFragment>().firstOrNull() }.viewModel
        val all = poll { vm.below100.value.ifEmpty { null } }
        assertEquals(listOf("Meera Shah", "Ravi Kumar"), all.map { it[0].split(Regex("\\s+")).joinToString(" ") }.sorted())
    }

    private fun ownHomework(): String {
        val token = (RuntimeEnvironment.getApplication() as HomeworkApplication).applicationComponent.getUserRepository().getToken()
        val c = URL(TestBackend.server.baseUrl() + "ts/v2/classroom/homeworks").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", token)
        c.outputStream.write("""{"data":{"homework":{"classroom_id":"1","teacher_id":"1","title":"Spare","homework_type":"questions",
            "questions_with_type":[{"question_id":"1"}],"deadline":"2030-01-10T18:00:00Z"}}}""".toByteArray())
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getJSONObject("homework").getString("homework_id")
    }
}
