/*
 * Creates a class on the test server, adds two students to it, then opens ClassDetailsActivity and
 * drives its overflow menu twice. The first pass chooses Edit, which opens EditActivity, lowers
 * the student count to 1 and confirms the warning. The second pass chooses Delete and confirms it
 * on the details screen. After each confirmation the server's class list is read back. The order
 * matters: the warning needs the joined students, and the delete removes the class the edit just
 * checked.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The old class details screen, opened as the old share screen opens it, edits the class from its menu (a student count
 * below the students who joined, confirmed), then deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class ClassDetailsActivityTest {
    /** The refresh that saving the edit posts is held for later subscribers: a later test's class screen would take it. */
    @After
    fun clear() = EventBus.unregister("refreshClassroomDetailsScreen")

    @Test
    fun editAndDeleteFromTheMenuReachTheServer() {
        SignIn.teacher()
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"9","section":"Q","subject":"Science"}""")
        // The class is found by class name and section because the create call's reply is not
        // read; single() requires exactly one such class.
        val id = Ui.classrooms().single { it.getString("class_name") == "9" && it.getString("section") == "Q" }.getString("classroom_id")
        // Two students join, so the count of 1 set below is lower than the number joined, which
        // brings up the warning sheet.
        listOf("13", "14").forEach { Ui.call("root2/setStudentDetails", json = """{"classroom_id":"$id","student_id":"$it"}""") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity::class.java).putExtras(bundleOf(
            "header" to "9-Q Science", "classroom_id" to id, "book_id" to "", "uniqueId" to "u1", "homeworkCta" to "manage",
            "ordinalTag" to "", "school" to "school", "noOfStudents" to 0, "contextNotification" to "", "board" to "CBSE", "firsthwdate" to "", "classCode" to ""))
        val activity = Robolectric.buildActivity(ClassDetailsActivity::class.java, intent).setup().get()
        // Two seconds of looper time let the screen finish loading before its menu button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        activity.findViewById<View>(R.id.ivWhiteDots).performClick()
        // The popup's listener is invoked directly with the Edit item. Robolectric only records
        // the activity that starts, so its intent is handed to buildActivity by hand.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.mEdit)) }
        val edit = Robolectric.buildActivity(EditActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        edit.findViewById<EditText>(R.id.etNoOfStudentsEdit).setText("1")
        edit.findViewById<View>(R.id.tvSaveEdit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the confirmation sheet slides up and takes its taps
        // The header counts 2 joined students, although the noOfStudents extra was 0, so the count
        // must come from the server.
        assertEquals("Class has been already\njoined by 2 students", edit.findViewById<TextView>(R.id.tv_header).text.toString())
        edit.findViewById<View>(R.id.tvYesEditClass).performClick()
        // The edit counts as done once ll_view1 is gone; only then is no_of_students read back and
        // expected to be 1.
        poll(Duration.ofMillis(500)) { edit.findViewById<View>(R.id.ll_view1).takeIf { it.visibility == View.GONE } }
        assertEquals(1, Ui.classrooms().single { it.getString("classroom_id") == id }.getInt("no_of_students"))

        activity.findViewById<View>(R.id.ivWhiteDots).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.mDeleteClassMenu))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tvYesDeleteClass).performClick()
        // The block yields null while the class is still listed, so poll returns only once the
        // delete has reached the server.
        poll(Duration.ofMillis(500)) { Ui.classrooms().none { it.getString("classroom_id") == id }.takeIf { it } }
    }
}
