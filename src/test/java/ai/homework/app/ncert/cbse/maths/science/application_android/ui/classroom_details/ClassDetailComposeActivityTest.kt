package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.composeRoots
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every class row and section card on screen at once
class ClassDetailComposeActivityTest {
    /**
     * A classroom of the signed-in teacher (a new one if className is given, with pastHomework homeworks whose deadline
     * has passed), opened from its card in the Classes tab.
     */
    private fun open(card: String = "8A", className: String? = null, pastHomework: Int = 0, shown: Boolean = false): ClassDetailComposeActivity {
        className?.let { Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"$it","section":"A","subject":"Maths","board":"CBSE","academic_year":"2024-25","no_of_students":30}""") }
        val home = Screens.home()
        repeat(pastHomework) { pastHomework(classroom(className!!).getString("classroom_id"), "Past $it") }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        Ui.tap(poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }, card)
        val screen = Robolectric.buildActivity(ClassDetailComposeActivity::class.java, shadowOf(home).nextStartedActivity)
        if (!shown) return screen.create().start().get()   // started, not shown: the view model's work alone
        // The delete sheet's animation asks for every next frame, so frames are drawn only as the clock moves, or
        // idling the looper would never end.
        ShadowChoreographer.setPaused(true)
        shownScreen = screen
        return screen.setup().get()
    }

    private var shownScreen: ActivityController<ClassDetailComposeActivity>? = null

    /**
     * Ends a shown screen, whose animation would otherwise go on asking for frames, then runs what the test left on the main
     * looper: Robolectric drops it before the next test, and a dropped Compose dispatch (state written outside a frame)
     * leaves Compose's app-wide UI dispatcher waiting for it, so no later screen recomposes.
     */
    @After
    fun settle() {
        shownScreen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> =
        composeRoots(view).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    private fun SemanticsNode.clickable(described: String? = null) =
        SemanticsActions.OnClick in config && (described == null || config.getOrNull(SemanticsProperties.ContentDescription) == listOf(described))

    /**
     * The node that [which] picks among those a finger could reach, once the screen's animations (a sheet sliding in or out)
     * have run for a second: laid out inside the window, which a closed sheet's content is not.
     */
    private fun reach(view: View, which: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode {
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return poll(Duration.ofMillis(20)) {
            which(nodes(view).filter { n -> n.boundsInWindow.let { !it.isEmpty && it.top >= 0 && it.bottom <= view.height } })
        }
    }

    private fun press(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the button or tab on screen whose text holds [text]. */
    private fun tap(view: View, text: String) =
        press(reach(view) { all -> all.firstOrNull { n -> n.clickable() && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } } })

    /** The texts the screen shows once its frames have drawn, as a finger would find them. */
    private fun shown(view: View, until: (List<String>) -> Boolean): List<String> =
        poll(Duration.ofMillis(20)) { Screens.shown(view).takeIf(until) }

    /** Taps the icon button that has no label, beside what shows [text] (the toolbar's menu beside "back button", a row's menu). */
    private fun tapIconBeside(view: View, text: String) = press(reach(view) { all ->
        all.firstOrNull { it.shows(text) }?.let { anchor -> all.lastOrNull { it.parent?.id == anchor.parent?.id && it.clickable(described = "") } }
    })

    /** Taps the share sheet's icon above its [label] (the circle takes the tap, not the label under it). */
    private fun tapIconAbove(view: View, label: String) = press(reach(view) { all ->
        all.firstOrNull { it.shows(label) }?.let { anchor -> all.takeWhile { it.id != anchor.id }.lastOrNull { it.parent?.id == anchor.parent?.id && it.clickable() } }
    })

    /** Picks an option of the class's toolbar menu, a popup window of its own. */
    private fun menu(screen: ClassDetailComposeActivity, option: String) {
        tapIconBeside(screen.window.decorView, "back button")
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        click(poll(Duration.ofMillis(20)) { windows.lastOrNull { it.javaClass.simpleName == "PopupLayout" } }, option)
    }

    /** Types into the open sheet's text field. */
    private fun type(view: View, text: String) {
        reach(view) { all -> all.firstOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun classroom(className: String) = Ui.classrooms().single { it.getString("class_name") == className }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)

    private fun token() = HomeworkSharedPreferences(prefs()).getToken()

    private fun pastHomework(classroomId: String, title: String) = Ui.call("ts/v2/classroom/homeworks", token(),
        """{"data":{"homework":{"classroom_id":"$classroomId","teacher_id":"1","title":"$title","homework_type":"questions","deadline":"2024-06-10T18:00:00Z"}}}""")

    /** The class's homework, with the day each was assigned and a deadline later today as today's, and its students with the day each joined. */
    @Test
    fun showsTheClassHomeworkAndStudents() {
        val today = LocalDate.now().atTime(LocalTime.of(23, 59)).atZone(ZoneId.systemDefault()).toInstant()
        TestBackend.server
        SignIn.teacher()
        Ui.call("ts/v2/classroom/homeworks", token(),
            """{"data":{"homework":{"classroom_id":"1","teacher_id":"1","title":"Due tonight","homework_type":"questions","deadline":"$today"}}}""")
        val screen = open(shown = true).window.decorView
        val homework = shown(screen) { it.containsAll(listOf("Rational Numbers Practice", "Due tonight")) }
        assertTrue(homework.toString(), homework.any { it.endsWith("Assigned on Jun 05") })
        assertTrue(homework.toString(), homework.any { it.startsWith("Today, ") })
        tap(screen, "Students")
        val students = shown(screen) { it.containsAll(listOf("Ravi Kumar", "Meera Shah", "Arjun Nair")) }
        assertTrue(students.toString(), "joined on Jun 03, 2024" in students)
    }

    /** Past homework comes ten at a time, the next page when the last row shows, and again so after a refresh. */
    @Test
    fun pagesThePastHomeworkAlsoAfterARefresh() {
        val vm = open("6A", "6", pastHomework = 12).viewModel
        poll { vm.inactiveHomeworkList.value.takeIf { it.size == 10 } }
        vm.getClassroomHomeworks("inactive")   // as the last row asks
        assertEquals((0 until 12).map { "Past $it" }.toSet(), poll { vm.inactiveHomeworkList.value.takeIf { it.size == 12 } }.map { it.title }.toSet())
        assertTrue(vm.paginationEndReached.value)
        vm.refreshClassDetailsScreen()   // as a changed homework asks
        poll { vm.inactiveHomeworkList.value.takeIf { it.size == 10 } }
        assertFalse(vm.paginationEndReached.value)
    }

    /** A class with no students yet: its students tab's invite opens the share sheet, which sends the invite with the class link and code on WhatsApp, or copies it. */
    @Test
    fun invitesStudentsByWhatsAppOrACopiedLink() {
        val activity = open("6A", "6", shown = true)
        val screen = activity.window.decorView
        tap(screen, "Students")
        tap(screen, "Invite students")
        tapIconAbove(screen, "via WhatsApp")
        val sent = poll { shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp"), listOf(sent.action, sent.`package`))
        val invite = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        val made = classroom("6")
        assertTrue(invite, invite.contains("/home/${made.getString("classroom_id")}/") && invite.contains(made.getString("classroom_code")) && invite.contains("Maths"))
        tap(screen, "Invite students")
        tapIconAbove(screen, "via Link")
        val clip = poll { (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip }
        assertEquals(invite, clip.getItemAt(0).text.toString())
    }

    /** From the class's menu and sheets: edit the student count, remove a student, archive, then delete the class. */
    @Test
    fun managesTheClass() {
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"7","section":"A","subject":"Maths","board":"CBSE","academic_year":"2024-25","no_of_students":30}""")
        TestBackend.server
        SignIn.teacher()
        val id = classroom("7").getString("classroom_id")
        Ui.call("student/setStudentDetails", json = """{"classroom_id":"$id","student_id":"14"}""")
        pastHomework(id, "Fractions recap")   // archiving is offered once a class has homework
        val activity = open("7A", shown = true)
        val screen = activity.window.decorView
        menu(activity, "Edit")
        type(screen, "40")
        tap(screen, "Save")
        poll { classroom("7").takeIf { it.getInt("no_of_students") == 40 } }

        tap(screen, "Students")
        tapIconBeside(screen, "Sara Khan")
        tap(screen, "Remove")
        poll { Ui.call("ts/prod/classStudents?classroom_id=$id").takeIf { it.contains("\"students\":[]") } }
        tap(screen, "Done")

        menu(activity, "Archive")
        tap(screen, "Yes, archive it")
        poll { classroom("7").takeIf { it.getString("status") == "archived" } }

        menu(activity, "Delete")
        tap(screen, "Yes")
        poll { Ui.classrooms().takeIf { all -> all.none { it.getString("class_name") == "7" } } }
    }

    /** A tap on the dimmed screen beside a student's remove sheet closes the sheet. */
    @Test
    fun closesTheRemoveStudentSheetOnATapBesideIt() {
        val screen = open(shown = true).window.decorView
        tap(screen, "Students")
        tapIconBeside(screen, "Ravi Kumar")
        reach(screen) { all -> all.firstOrNull { it.shows("Remove") } }
        press(reach(screen) { all -> all.filter { it.clickable() }.maxByOrNull { it.size.width * it.size.height } })
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertFalse(nodes(screen).any { it.shows("Remove") && !it.boundsInWindow.isEmpty })
    }

    /** A student count that is not a whole number above 0 shows the sheet's error and is not sent. */
    @Test
    fun refusesAStudentCountBelowOne() {
        val activity = open(shown = true)
        val screen = activity.window.decorView
        val before = Ui.call("ts/prod/classroom?classroom_id=1")
        menu(activity, "Edit")
        for (input in listOf("0", "-3", "", "1.5")) {
            type(screen, input)
            shown(screen) { "Please enter a valid number of students" in it }
            tap(screen, "Save")
            assertEquals(input, before, Ui.call("ts/prod/classroom?classroom_id=1"))
        }
    }

    /** A class archived before opens as archived (its card carries the status): its menu offers only Delete. */
    @Test
    fun keepsAnArchivedClassAsItIs() {
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"7","section":"A","subject":"Maths","status":"archived"}""")
        val activity = open("7A", shown = true)
        shown(activity.window.decorView) { "Archived" in it }
        tapIconBeside(activity.window.decorView, "back button")
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val options = poll(Duration.ofMillis(20)) { windows.lastOrNull { it.javaClass.simpleName == "PopupLayout" }?.let { Screens.shown(it) }?.ifEmpty { null } }
        assertEquals(listOf("Delete"), options)
    }

    /** Once a homework's deadline has passed, the Play review is asked for and the server told it was done. */
    @Test
    fun asksForAnAppReviewAfterAPastHomework() {
        val activity = open("6A", "6")
        val vm = activity.viewModel
        // The class's lists load first, as the teacher sees them; a refresh while that load runs would add its pages twice.
        poll { vm.paginationEndReached.value.takeIf { it } }
        pastHomework(vm.getClassroomId(), "Fractions recap")
        vm.reviewManager = FakeReviewManager(activity)
        vm.reviewInfo = poll { vm.reviewManager.requestReviewFlow().takeIf { it.isComplete }?.result }
        vm.refreshClassDetailsScreen()
        val past = poll { vm.inactiveHomeworkList.value.takeIf { it.isNotEmpty() } }
        vm.handleAppReview(vm.activeHomeworkList.value + past, activity)
        poll { Ui.call("zeus/users?phone_number=9000000001", token()).takeIf { it.contains("\"app_review_done\":true") } }
        assertEquals(past.single().homeworkId, prefs().getString("appReviewHomeworkId", ""))
    }
}
