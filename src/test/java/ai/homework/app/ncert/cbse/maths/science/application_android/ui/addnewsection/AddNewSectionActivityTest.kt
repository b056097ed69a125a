package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every class row and section card on screen at once
class AddNewSectionActivityTest {
    @After
    fun clear() {
        System.clearProperty("remote.config.values")
    }

    /** The Classes tab's list and the add-section screen that the card after 8-A Maths opens. */
    private fun open(): Pair<RecyclerView, AddNewSectionActivity> {
        EventBus.unregister("refreshTab")   // as in a fresh app: earlier tests' homes, never destroyed, would take the tab's refresh
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        val list = poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }
        list.children.first { "8A" in Ui.texts(it) }.findViewById<RecyclerView>(R.id.rvSections).children.last().performClick()
        return list to Robolectric.buildActivity(AddNewSectionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The "add section" card after 8-A Maths → section A, which 8 Maths has, is refused; section B, 25 students → created; the Classes tab shows 8B. */
    @Test
    fun addsASectionToAClass() {
        val (list, add) = open()
        val sections = poll { add.findViewById<Spinner>(R.id.edClassSection).takeIf { it.count > 0 } }
        sections.setSelection(0)
        add.findViewById<EditText>(R.id.edNoOfStudents).setText("25")
        add.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals("This section already exists.", poll { ShadowToast.getTextOfLatestToast() })
        assertFalse(add.isFinishing)
        assertEquals(1, Ui.classrooms().count { it.getString("class_name") == "8" && it.getString("section") == "A" })

        sections.setSelection(1)
        add.findViewById<View>(R.id.btnContinue).performClick()
        poll { add.isFinishing.takeIf { it } }
        val created = Ui.classrooms().single { it.getString("class_name") == "8" && it.getString("section") == "B" }
        assertEquals(listOf("Maths", "2024-25", 25), listOf(created.getString("subject"), created.getString("academic_year"), created.getInt("no_of_students")))
        poll { list.takeIf { "8B" in Ui.texts(it) } }
    }

    /**
     * With no academic session published yet, a student count that is not a whole number above 0 keeps the screen open
     * with both fields' errors; nothing is created.
     */
    @Test
    fun refusesAStudentCountBelowOneAndNoSession() {
        val config = JSONObject(RuntimeEnvironment.getApplication().assets.open("android_classroom_creation_config_v1.json").reader().readText())
        Ui.publishConfig("android_classroom_creation_config_v1", config.put("academic_sessions", JSONArray()).toString())
        SessionManager.sessionLiveData.value = null   // as in a fresh app: no session picked before
        val (_, add) = open()
        poll { add.findViewById<Spinner>(R.id.edClassSection).takeIf { it.count > 3 } }.setSelection(3)
        for (count in listOf("0", "-3", "abc")) {
            add.findViewById<EditText>(R.id.edNoOfStudents).setText(count)
            add.findViewById<View>(R.id.btnContinue).performClick()
            assertEquals(count, listOf(View.GONE, View.VISIBLE, View.VISIBLE),
                listOf(R.id.tvSectionError, R.id.tvStrengthError, R.id.tvAcademicSessionError).map { add.findViewById<View>(it).visibility })
        }
        assertFalse(add.isFinishing)
        val section = add.findViewById<Spinner>(R.id.edClassSection).selectedItem.toString()
        assertTrue(Ui.classrooms().none { it.getString("class_name") == "8" && it.getString("section") == section })
    }
}
