package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every class row and section card on screen at once
class ClassDetailComposeActivityTest {
    /**
     * A classroom of the signed-in teacher (a new one if className is given, with pastHomework homeworks whose deadline
     * has passed), opened from its card in the Classes tab.
     */
    private fun open(card: String = "8A", className: String? = null, pastHomework: Int = 0): ClassDetailComposeActivity {
        className?.let { Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"$it","section":"A","subject":"Maths","board":"CBSE","academic_year":"2024-25","no_of_students":30}""") }
        val home = Screens.home()
        repeat(pastHomework) { pastHomework(classroom(className!!).getString("classroom_id"), "Past $it") }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        Ui.tap(poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }, card)
        // started, not shown: once shown, the screen's frames never settle under Robolectric (setup() does not return)
        return Robolectric.buildActivity(ClassDetailComposeActivity::class.java, shadowOf(home).nextStartedActivity).create().start().get()
    }

    /**
     * Runs what the test left on the main looper: Robolectric drops it before the next test, and a dropped Compose dispatch
     * (state written outside a frame) leaves Compose's app-wide UI dispatcher waiting for it, so no later screen recomposes.
     */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    private fun classroom(className: String) = Ui.classrooms().single { it.getString("class_name") == className }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)

    private fun token() = HomeworkSharedPreferences(prefs()).getToken()

    private fun pastHomework(classroomId: String, title: String) = Ui.call("ts/v2/classroom/homeworks", token(),
        """{"data":{"homework":{"classroom_id":"$classroomId","teacher_id":"1","title":"$title","homework_type":"questions","deadline":"2024-06-10T18:00:00Z"}}}""")

    /** J24: the class's homework and its students. */
    @Test
    fun showsTheClassHomeworkAndStudents() {
        val vm = open().viewModel
        val homework = poll { vm.activeHomeworkList.value.takeIf { it.isNotEmpty() } }
        assertTrue(homework.map { it.title }.containsAll(listOf("Rational Numbers Practice", "Rational Numbers Quiz")))
        vm.getClassStudents_2()
        val students = poll { vm.classStudents.value.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("Ravi Kumar", "Meera Shah", "Arjun Nair"), students.map { it.name }.toSet())
    }

    /** J24: past homework comes ten at a time, the next page when the last row shows, and again so after a refresh. */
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

    /** J25: the share sheet sends the invite with the class link and code on WhatsApp, or copies it. */
    @Test
    fun invitesStudentsByWhatsAppOrACopiedLink() {
        val activity = open()
        activity.viewModel.sendInviteOnWhatsApp(activity)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp"), listOf(sent.action, sent.`package`))
        val invite = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(invite.contains("/home/1/") && invite.contains("GV8A") && invite.contains("Maths"))
        activity.viewModel.saveOnClipBoard(activity)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(invite, clip.getItemAt(0).text.toString())
    }

    /** J26: edit the student count, remove a student, archive, then delete the class. */
    @Test
    fun managesTheClass() {
        val activity = open("7A", "7")
        val vm = activity.viewModel
        Ui.call("student/setStudentDetails", json = """{"classroom_id":"${vm.getClassroomId()}","student_id":"14"}""")
        vm.toggleEditBottomSheet(true)
        vm.updateNoOfStudents("40")
        vm.editAndSaveNoOfStudents()
        poll { vm.getClassroomStudentsCountUpdated().value.takeIf { it } }
        assertEquals(40, classroom("7").getInt("no_of_students"))

        vm.deleteStudentFromClass("14", vm.getClassroomId(), activity)
        poll { vm.studentDeleteState.value.takeIf { it == DeleteClassStudentState.DELETE_STUDENT_SUCCESS } }
        assertTrue(Ui.call("ts/prod/classStudents?classroom_id=${vm.getClassroomId()}").contains("\"students\":[]"))

        vm.updateClassroomStatusToArchive()
        poll { vm.getClassroomArchiveSuccessfulState().value.takeIf { it } }
        assertEquals("archived", classroom("7").getString("status"))

        vm.deleteClassroom()
        poll { vm.classDeleteState.value.takeIf { it == DeleteClassroomState.DELETE_CLASSROOM_SUCCESS } }
        assertTrue(Ui.classrooms().none { it.getString("class_name") == "7" })
    }

    /** J26: a student count that is not a whole number above 0 shows the sheet's error and is not sent. */
    @Test
    fun refusesAStudentCountBelowOne() {
        val vm = open().viewModel
        val before = Ui.call("ts/prod/classroom?classroom_id=1")
        for (input in listOf("0", "-3", "", "1.5")) {
            vm.updateNoOfStudents(input)
            assertTrue(input, vm.getBottomSheetInputFieldErrorState().value)
            vm.editAndSaveNoOfStudents()
            assertFalse(input, vm.getBottomSheetLoadingState().value)
        }
        assertEquals(before, Ui.call("ts/prod/classroom?classroom_id=1"))
    }

    /** J26: a class archived before opens as archived (its card carries the status), so archiving it sends nothing again. */
    @Test
    fun keepsAnArchivedClassAsItIs() {
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"7","section":"A","subject":"Maths","status":"archived"}""")
        val vm = open("7A").viewModel
        assertTrue(vm.getClassroomArchiveState().value)
        vm.updateClassroomStatusToArchive()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.getClassroomArchiveSuccessfulState().value)
    }

    /** J60: once a homework's deadline has passed, the Play review is asked for and the server told it was done. */
    @Test
    fun asksForAnAppReviewAfterAPastHomework() {
        val activity = open("6A", "6")
        val vm = activity.viewModel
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
