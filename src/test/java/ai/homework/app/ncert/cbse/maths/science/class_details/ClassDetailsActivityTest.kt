package ai.homework.app.ncert.cbse.maths.science.class_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** L5: the old class details screen, opened as the old share screen opens it, deletes the class from its menu. */
@RunWith(RobolectricTestRunner::class)
class ClassDetailsActivityTest {
    @Test
    fun deleteFromTheMenuRemovesTheClassOnTheServer() {
        SignIn.teacher()
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"9","section":"Q","subject":"Science"}""")
        val id = Ui.classrooms().single { it.getString("class_name") == "9" && it.getString("section") == "Q" }.getString("classroom_id")
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity::class.java).putExtras(bundleOf(
            "header" to "9-Q Science", "classroom_id" to id, "book_id" to "", "uniqueId" to "u1", "homeworkCta" to "manage",
            "ordinalTag" to "", "school" to "school", "noOfStudents" to 0, "contextNotification" to "", "board" to "CBSE", "firsthwdate" to "", "classCode" to ""))
        val activity = Robolectric.buildActivity(ClassDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.ivWhiteDots).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.mDeleteClassMenu))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tvYesDeleteClass).performClick()
        poll(Duration.ofMillis(500)) { Ui.classrooms().none { it.getString("classroom_id") == id }.takeIf { it } }
    }
}
