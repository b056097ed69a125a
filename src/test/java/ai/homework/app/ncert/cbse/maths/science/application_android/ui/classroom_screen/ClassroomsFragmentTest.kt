package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every class row and section card on screen at once
class ClassroomsFragmentTest {
    /**
     * The Classes tab lists the teacher's classes by class and subject, each with its sections and the count of new
     * submissions where there are some (a new class has none); a card opens it.
     */
    @Test
    fun classesTabListsTheClassesAndOpensOne() {
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"7","section":"A","subject":"Maths"}""")
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        val list = poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { Ui.texts(it).containsAll(listOf("8A", "9B", "7A")) } }
        val shown = Screens.texts(list)
        assertFalse(shown.toString(), "No of new submissions" in shown)
        Ui.tap(list, "8A")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ClassDetailComposeActivity::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("classroom_id"))
    }
}
