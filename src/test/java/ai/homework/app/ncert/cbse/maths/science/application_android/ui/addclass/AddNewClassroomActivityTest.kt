package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.poll
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every class row and section card on screen at once
class AddNewClassroomActivityTest {
    /** Picks an option in the bottom sheet the screen shows under this tag. */
    private fun pick(activity: FragmentActivity, tag: String, option: String) {
        val sheet = poll { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstOrNull { it.tag == tag } as DialogFragment? }
        Ui.tap(poll { sheet.dialog?.window?.decorView?.takeIf { option in Ui.texts(it) } }, option)
    }

    private lateinit var screen: ActivityController<AddNewClassroomActivity>

    /** Ends the screen as Android does after it finishes: its picks, kept process-wide, are cleared for the next one. */
    @After
    fun destroy() {
        System.clearProperty("remote.config.values")
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Classes tab's list and the screen its "+" opens, with its lists loaded (the first medium preselected). */
    private fun open(): Pair<RecyclerView, AddNewClassroomActivity> {
        EventBus.unregister("refreshTab")   // as in a fresh app: earlier tests' homes, never destroyed, would take the tab's refresh
        val home = Screens.home()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
        val list = poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }
        home.findViewById<View>(R.id.iv_add_button).performClick()
        screen = Robolectric.buildActivity(AddNewClassroomActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val add = screen.get()
        poll { add.findViewById<TextView>(R.id.tvMediumSpinner).text.toString().takeIf { it == "English" } }
        return list to add
    }

    /** Classes tab "+" → class, subject, board → section, students, year → created; it shows in the Classes tab. */
    @Test
    fun createsAClassThatShowsInTheClassesTab() {
        val (list, add) = open()
        add.findViewById<View>(R.id.tvClassSpinner).performClick()
        pick(add, "CLASS_BOTTOMSHEET", "10")
        add.findViewById<View>(R.id.tvSubjectSpinner).performClick()
        pick(add, "SUBJECT_BOTTOMSHEET", "Science")
        add.findViewById<View>(R.id.tvCbse).performClick()
        add.findViewById<View>(R.id.btnContinue).performClick()

        val sections = poll { add.findViewById<Spinner>(R.id.edClassSection)?.takeIf { it.count > 0 } }
        sections.setSelection(2)
        add.findViewById<EditText>(R.id.edNoOfStudents).setText("30")
        add.findViewById<View>(R.id.btnContinue).performClick()
        poll { add.isFinishing.takeIf { it } }

        val created = Ui.classrooms().single { it.getString("class_name") == "10" && it.getString("section") == "C" }
        assertEquals(listOf("Science", "2024-25", "CBSE", "English", "30"),
            listOf("subject", "academic_year", "board", "medium", "no_of_students").map { created.getString(it) })
        poll { list.takeIf { "10C" in Ui.texts(it) } }
    }

    /** The class sheet, open while the screen is re-created (a rotation), still lists the classes and fills in the one picked. */
    @Test
    fun theClassSheetStillPicksAfterARotation() {
        open().second.findViewById<View>(R.id.tvClassSpinner).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = screen.recreate().get()
        pick(add, "CLASS_BOTTOMSHEET", "9")
        poll { add.findViewById<TextView>(R.id.tvClassSpinner).text.toString().takeIf { it == "9" } }
    }

    /** The medium sheet, open while the screen is re-created (a rotation), closes; opened again, it fills in the medium picked. */
    @Test
    fun theMediumSheetClosesOnARotationAndPicksWhenOpenedAgain() {
        open().second.findViewById<View>(R.id.tvMediumSpinner).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(add.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it.tag == "MEDIUM_BOTTOMSHEET" })
        add.findViewById<View>(R.id.tvMediumSpinner).performClick()
        pick(add, "MEDIUM_BOTTOMSHEET", "Hindi")
        poll { add.findViewById<TextView>(R.id.tvMediumSpinner).text.toString().takeIf { it == "Hindi" } }
    }

    /**
     * Continue without a subject, then without a board, shows that field's error and stays on the class details; on the
     * section details, with no academic session published yet, Continue without a student count shows both fields' errors.
     */
    @Test
    fun needsEveryField() {
        val config = JSONObject(RuntimeEnvironment.getApplication().assets.open("android_classroom_creation_config_v1.json").reader().readText())
        Ui.publishConfig("android_classroom_creation_config_v1", config.put("academic_sessions", JSONArray()).toString())
        SessionManager.sessionLiveData.value = null   // as in a fresh app: no session picked before
        val (_, add) = open()
        add.findViewById<View>(R.id.tvClassSpinner).performClick()
        pick(add, "CLASS_BOTTOMSHEET", "9")
        add.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.errorSubject).visibility)
        add.findViewById<View>(R.id.tvSubjectSpinner).performClick()
        pick(add, "SUBJECT_BOTTOMSHEET", "Maths")
        add.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.errorSubject, R.id.errorViewBoard).map { add.findViewById<View>(it).visibility })
        assertNull(add.findViewById<View>(R.id.edClassSection))

        add.findViewById<View>(R.id.tvCbse).performClick()
        add.findViewById<View>(R.id.btnContinue).performClick()
        poll { add.findViewById<Spinner>(R.id.edClassSection)?.takeIf { it.count > 0 } }
        add.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.tvSectionError, R.id.tvStrengthError, R.id.tvAcademicSessionError).map { add.findViewById<View>(it).visibility })
        assertEquals(1, Ui.classrooms().count { it.getString("class_name") == "9" })
    }
}
