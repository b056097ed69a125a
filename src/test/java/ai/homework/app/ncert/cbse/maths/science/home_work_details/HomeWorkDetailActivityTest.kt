package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.texts
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments.InteractiveSubmissionFragment
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.composeRoots
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.ReportsFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.StudentListFragment
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.judemanutd.katexview.KatexView
import com.squareup.picasso.Picasso
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

/** A homework's details, opened by its link from the app's start by a signed-in teacher. */
@RunWith(RobolectricTestRunner::class)
class HomeWorkDetailActivityTest {
    @Before
    fun signIn() {
        TestBackend.server
        SignIn.teacher()
    }

    /** The class screen a test opened, whose endless animation (its delete sheet's) must stop with its composition. */
    private var classScreen: ClassDetailComposeActivity? = null

    /** The class screen's composition goes with its views; frames then come as they do on a phone. */
    @After
    fun closeClassScreen() {
        classScreen?.findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
        ShadowChoreographer.setPaused(false)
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

    /** A list's rows, made and bound as the RecyclerView makes them. */
    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until rows.itemCount).map { i -> rows.createViewHolder(list, rows.getItemViewType(i)).also { rows.onBindViewHolder(it, i) }.itemView }
    }

    /** Opened from its card on the class's screen, the interactive quiz shows its title, deadline and day of
     *  assignment, and its submissions tab the students who played it. */
    @Test
    fun showsTheHomework() {
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        Ui.tap(poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }, "8A")
        ShadowChoreographer.setPaused(true)   // frames come only as the clock moves: the class screen's frames never settle
        val classScreen = Robolectric.buildActivity(ClassDetailComposeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        this.classScreen = classScreen
        click(classScreen.window.decorView, "Rational Numbers Quiz")
        val opened = poll { shadowOf(classScreen).nextStartedActivity }
        closeClassScreen()
        val a = Robolectric.buildActivity(HomeWorkDetailActivity::class.java, opened).setup().get()
        poll(Duration.ofMillis(100)) { a.text(R.id.titles).ifEmpty { null } }
        assertEquals("Rational Numbers Quiz", a.text(R.id.titles))
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).matches(Regex("Deadline: \\d\\d:\\d\\d [AP]M, \\w+day\\(\\d\\d \\w{3}\\)")))
        assertEquals("Assigned on Thu(06 Jun) | ", a.text(R.id.assignedon))
        a.tab(1)
        val results = poll { a.supportFragmentManager.fragments.filterIsInstance<InteractiveSubmissionFragment>().firstOrNull()?.view }
        poll(Duration.ofMillis(20)) { Screens.shown(results).takeIf { "Ravi Kumar" in it } }
    }

    /** The timeline tab shows each submission the server holds, by the student's name and at its time, and the two
     *  students who submitted as having seen it; its row's action opens the submissions. */
    @Test
    fun showsTheTimeline() {
        val a = open()
        val rows = poll { a.findViewById<RecyclerView>(R.id.rvTimeline)?.takeIf { "Meera Shah submitted the homework" in texts(it) } }
        assertEquals("2/3", a.text(R.id.tvStudentStatus) + a.text(R.id.tvTotalStudents))
        val row = rows.children.first { "Meera Shah submitted the homework" in texts(it) }
        assertTrue(texts(row).toString(), "Check Now!" in texts(row) && texts(row).any { it.matches(Regex("\\d\\d:\\d\\d [AP]M")) })
        row.findViewById<View>(R.id.tvAction).performClick()
        poll { a.findViewById<ViewPager>(R.id.view_pager).currentItem.takeIf { it == 1 } }
    }

    /** The submissions tab shows the new ones' count, the answers to correct by question number, and lists each student
     *  who submitted; a card opens that student's submission; the Updates tab's student status list closes by its X and by Back. */
    @Test
    fun listsTheSubmissions() {
        val a = open()
        a.tab(1)
        val pages = poll { a.findViewById<ViewPager>(R.id.view_pager1) }
        pages.currentItem = 0
        val toCorrect = list(a, R.id.rvToBeCorrected)
        assertEquals(listOf("Question: 3", "Question: 3"), rows(toCorrect).map { it.findViewById<TextView>(R.id.question).text.toString() })
        assertEquals("1 new", a.text(R.id.indicator))
        pages.currentItem = 1
        val subs = list(a, R.id.rvListHwDetailsSubmission)
        poll(Duration.ofMillis(20)) { subs.takeIf { it.height > 0 } }   // laid out with room to show its rows
        val cards = rows(subs)
        assertEquals(2, cards.size)
        cards.single { "Ravi Kumar" in texts(it) }.findViewById<View>(R.id.cvSubmission).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(StudentSubmissionActivity::class.java.name, next.component!!.className)
        assertEquals("Ravi Kumar" to "11", next.getStringExtra("name") to next.getStringExtra("studentId"))
        a.tab(0)
        for (close in listOf<(View) -> Unit>({ it.findViewById<View>(R.id.ivClose).performClick() }, { a.onBackPressed() })) {
            a.findViewById<View>(R.id.clStudentStatus).performClick()
            val status = poll { a.supportFragmentManager.fragments.filterIsInstance<StudentListFragment>().singleOrNull()?.view?.takeIf { it.isShown } }
            close(status)
            poll { status.takeUnless { it.isShown } }
        }
        assertTrue(!a.isFinishing)
    }

    /** Each return to the screen sets a new submissions list; the list keeps one scroll listener, not one per return. */
    @Test
    fun keepsOneScrollListenerOnTheSubmissionsWhenResumed() {
        val a = open()
        a.tab(1)
        poll { a.findViewById<ViewPager>(R.id.view_pager1) }.currentItem = 1
        val subs = list(a, R.id.rvListHwDetailsSubmission)
        val screen = ReflectionHelpers.getField<ActivityController<HomeWorkDetailActivity>>(shadowOf(a), "controller")
        for (turn in 1..3) {
            val shown = subs.adapter
            screen.pause().resume()
            poll { subs.takeIf { it.adapter !== shown && it.adapter!!.itemCount > 0 } }
        }
        assertEquals(1, ReflectionHelpers.getField<List<*>>(subs, "mScrollListeners").size)
    }

    /** The questions tab lists the homework's three questions; the second one shows its math and its right answer, and
     *  its video solution plays in the player. */
    @Test
    fun showsTheQuestions() {
        val a = open()
        a.tab(3)
        val list = list(a, R.id.rvListHwDetails)
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(3, rows.itemCount)
        val second = rows.createViewHolder(list, rows.getItemViewType(1)).also { rows.onBindViewHolder(it, 1) }.itemView
        assertEquals("Which rational number lies between \$\$\\frac{1}{4}\$\$ and \$\$\\frac{1}{2}\$\$?", second.findViewById<KatexView>(R.id.mvMathView2).text.toString())
        assertEquals(listOf("3/8"), texts(second.findViewById(R.id.llLayout1)))   // its right answer, the second option
        // Picasso takes its context from its own provider, which only a merged manifest declares: it is handed over here.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(a.applicationContext).build()) }
        second.findViewById<View>(R.id.ivArrow).performClick()
        second.findViewById<View>(R.id.ivYoutube).performClick()
        val player = Robolectric.buildActivity(YtPlayerQB::class.java, poll { shadowOf(a).nextStartedActivity }).setup().get()
        poll { texts(player.window.decorView).takeIf { "ratNumLine1" in it } }
    }

    /** The new deadline (tomorrow, 11:59 PM) is sent and shows once the server has taken it. */
    @Test
    fun extendsTheDeadline() {
        val a = open()
        a.menu(R.id.mExtendDeadline)
        a.findViewById<View>(R.id.bBottomButton).performClick()
        poll { a.text(R.id.dateHw).takeIf { "11:59 PM" in it } }
        assertTrue(a.text(R.id.dateHw), a.text(R.id.dateHw).startsWith("Deadline: 11:59 PM"))
    }

    /** Turned while the new deadline's time picker is open, the screen comes back without it, as the picker has lost
     *  its deadline and listener: its Save crashed. */
    @Test
    fun closesTheTimePickerWhenTurned() {
        val a = open()
        a.menu(R.id.mExtendDeadline)
        a.findViewById<View>(R.id.llBackgroundDate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        a.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeWorkDetailActivity>().single()
        (turned.supportFragmentManager.findFragmentByTag("select_extended_time") as DialogFragment?)?.requireDialog()?.findViewById<View>(R.id.tvSave)?.performClick()
    }

    /** A homework of the teacher's own, duplicated to another section of its class, opens the question picker for
     *  that section; deleted, it is removed on the server and the screen closes. */
    @Test
    fun duplicatesAndDeletesTheHomework() {
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"8","section":"B","subject":"Maths","board":"CBSE","academic_year":"2024-25","no_of_students":30}""")
        val id = ownHomework()
        val a = open("questions/1/$id")
        a.menu(R.id.mDuplicate)
        val spinner = a.findViewById<Spinner>(R.id.spinnerSec)
        val sections = poll(Duration.ofMillis(100)) { spinner.adapter?.takeIf { it.count == 2 } }   // 8-A and 8-B
        sections.getDropDownView(1, null, spinner).findViewById<View>(R.id.llCheckSubject).performClick()
        a.findViewById<View>(R.id.duplicate).performClick()
        val picker = poll { shadowOf(a).nextStartedActivity }
        assertEquals(NestedExpandableActivity::class.java.name to "8-B Maths", picker.component!!.className to picker.getStringExtra("header"))
        a.menu(R.id.mDeleteHw)
        a.findViewById<View>(R.id.tvYesDelete).performClick()
        poll { a.takeIf { it.isFinishing } }
        val gone = URL(TestBackend.server.baseUrl() + "ts/prod/homeworkDetail?homework_id=$id").openConnection() as HttpURLConnection
        assertEquals(404, gone.responseCode)
    }

    /** A worksheet's share button, then WhatsApp, sends the students the worksheet text, not the homework text. */
    @Test
    fun sharesAWorksheetWithTheWorksheetText() {
        val a = open("worksheet/1/${ownHomework("worksheet")}")
        poll(Duration.ofMillis(100)) { a.text(R.id.titles).ifEmpty { null } }
        a.findViewById<View>(R.id.shareHwLinkBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        a.findViewById<View>(R.id.ivWhatsapp).performClick()
        val sent = poll { shadowOf(a).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        val text = sent.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, "Please find today's worksheet" in text && "Link to the worksheet" in text)
    }

    /** The reports tab shows the interactive quiz's leaderboard that the server computed from the plays, each student's
     *  trophies marked with a trophy. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun showsTheReport() {
        val a = open("interactive_quiz/1/302")
        a.tab(2)
        val reports = poll { a.supportFragmentManager.fragments.filterIsInstance<ReportsFragment>().firstOrNull() }
        val all = poll { reports.viewModel.below100.value.ifEmpty { null } }
        assertEquals(listOf("Arjun Nair", "Ravi Kumar"), all.map { it[0].split(Regex("\\s+")).joinToString(" ") }.sorted())
        val trophies = poll(Duration.ofMillis(20)) {
            composeRoots(reports.requireView()).onEach { it.measureAndLayoutForTest() }.sumOf { r ->
                r.semanticsOwner.getAllSemanticsNodes(false).count { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("gold_trophy") }
            }.takeIf { it > 0 }
        }
        assertEquals(2, trophies)
    }

    /** When the interactive quiz's report cannot be had, the reports tab stops loading and says so. */
    @Test
    fun stopsLoadingTheReportWhenItFails() {
        val a = open("interactive_quiz/1/302")
        poll(Duration.ofMillis(100)) { a.text(R.id.titles).ifEmpty { null } }
        Ui.call("prod/deleteHomework", json = """{"homework_id":"302"}""")   // its report is then refused
        ShadowChoreographer.setPaused(true)   // frames come only as the clock moves: a spinner that never stops asks for every next one
        a.tab(2)
        val reports = poll { a.supportFragmentManager.fragments.filterIsInstance<ReportsFragment>().firstOrNull() }
        poll(Duration.ofMillis(20)) { Screens.shown(reports.requireView()).takeIf { "Something went wrong. Please try again later." in it } }
        val vm = reports.viewModel
        assertEquals(listOf(false, false, false), listOf(vm.isAttemptedQuestionLoading, vm.isLeaderBoardReportLoading, vm.isDifficultQuestionReportLoading).map { it.value })
    }

    private fun ownHomework(type: String = "questions"): String {
        val token = (RuntimeEnvironment.getApplication() as HomeworkApplication).applicationComponent.getUserRepository().getToken()
        val c = URL(TestBackend.server.baseUrl() + "ts/v2/classroom/homeworks").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", token)
        c.outputStream.write("""{"data":{"homework":{"classroom_id":"1","teacher_id":"1","title":"Spare","homework_type":"$type",
            "questions_with_type":[{"question_id":"1"}],"deadline":"2030-01-10T18:00:00Z"}}}""".toByteArray())
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getJSONObject("homework").getString("homework_id")
    }
}
