/*
 * Starts SetupActivity as a signed-in teacher, fills its dropdowns with pick() and its
 * student-count box, and creates the class. Each test then polls the backend's classroom list
 * until a class with the chosen class name and section appears, and checks its saved fields. One
 * test hosts InterimFragment in the activity's container instead of using the form. Another
 * publishes class_setup_81 with autofill on, so part of the form is filled in. clear() drops any
 * config a test published.
 */
package ai.homework.app.ncert.cbse.maths.science.setup_class

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The old class setup, as the old home's add-class card opens it, creates the class the teacher fills in on the server. */
@RunWith(RobolectricTestRunner::class)
class SetupActivityTest {
    @After
    fun clear() {
        System.clearProperty("remote.config.values")
    }

    @Test
    fun filledFormCreatesTheClassOnTheServer() {
        SignIn.teacher()
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        // Waits until the title has text, meaning the form's data has loaded and its dropdowns can
        // be filled.
        poll { activity.findViewById<TextView>(R.id.tvTitleClassType).text.takeIf { it.isNotEmpty() } }
        mapOf(R.id.spinnerClass to "9th", R.id.spinnerSection to "D", R.id.spinnerSubject to "Science",
            R.id.spinnerBoard to "ICSE", R.id.spinnerMedium to "Hindi").forEach { (spinner, text) -> pick(activity, spinner, text) }
        activity.findViewById<EditText>(R.id.etNoOfStudents).setText("25")
        activity.findViewById<View>(R.id.nextSetupClass).performClick()
        // Each test uses its own class and section (9th D, 9th E, 8th C), so the lookup finds only
        // the class that test made.
        val made = poll { Ui.classrooms().firstOrNull { it.getString("class_name") == "9th" && it.getString("section") == "D" } }
        assertEquals(listOf("Science", "ICSE", "Hindi", "25"), listOf("subject", "board", "medium", "no_of_students").map { made.getString(it) })
        // takeIf returns null while the activity is not finishing, so poll retries every 100 ms
        // until the screen closes.
        poll(Duration.ofMillis(100)) { activity.isFinishing.takeIf { it } }
    }

    /** The step that asks when the first homework is due (in no caller of the code; hosted where the class setup is): the day picked creates the class. */
    @Test
    fun dayPickedOnTheInterimStepCreatesTheClass() {
        SignIn.teacher()
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        // commitNow runs the replacement at once, so the fragment's views exist for the header
        // check on the next line.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.setup_class, InterimFragment.newInstance("", "9th", "E", "Maths", "CBSE", 30, "homepage", "", "", "", false)).commitNow()
        assertEquals("9th-E Maths Class", activity.findViewById<TextView>(R.id.tvHeader).text.toString())
        // Only the day is picked here; nothing else is tapped before the class is looked up.
        pick(activity, R.id.spinnerInterim, "Tomorrow")
        assertEquals("Create sample homework!", activity.findViewById<TextView>(R.id.tvInterimButton).text.toString())
        val made = poll { Ui.classrooms().firstOrNull { it.getString("class_name") == "9th" && it.getString("section") == "E" } }
        assertEquals(listOf("Maths", "CBSE", "30"), listOf("subject", "board", "no_of_students").map { made.getString(it) })
        poll(Duration.ofMillis(100)) { activity.isFinishing.takeIf { it } }
    }

    /** Autofill on: the teacher's first class (8 Maths, which has a book) is filled in; the rest filled, Next creates it with that book. */
    @Test
    fun autofilledFormCreatesTheClassWithItsBook() {
        SignIn.teacher()
        autofill()
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        // Waits until autofill has put "Maths" in the subject, so the later picks are not
        // overwritten.
        poll { activity.findViewById<TextView>(R.id.tvSubjectDefault).text.toString().takeIf { it == "Maths" } }
        mapOf(R.id.spinnerSection to "C", R.id.spinnerBoard to "CBSE", R.id.spinnerMedium to "English")
            .forEach { (spinner, text) -> pick(activity, spinner, text) }
        activity.findViewById<EditText>(R.id.etNoOfStudents).setText("30")
        activity.findViewById<View>(R.id.nextSetupClass).performClick()
        val made = poll { Ui.classrooms().firstOrNull { it.getString("class_name") == "8th" && it.getString("section") == "C" } }
        // The class must be saved with book "1" as its first book.
        assertEquals(listOf("Maths", "1"), listOf(made.getString("subject"), made.getJSONArray("books").getString(0)))
    }

    /**
     * Reads the current class_setup_81 JSON, sets isAutoFillEnabled to true and publishes it back,
     * so its other keys stay as they were.
     */
    private fun autofill() = Ui.publishConfig("class_setup_81",
        JSONObject(FirebaseRemoteConfig.getInstance().getString("class_setup_81")).put("isAutoFillEnabled", true).toString())

    /** Taps the dropdown row that shows the text. */
    private fun pick(activity: Activity, spinnerId: Int, text: String) {
        val spinner = activity.findViewById<Spinner>(spinnerId)
        // getDropDownView builds each row as the open dropdown would. single() fails unless
        // exactly one row shows the text.
        val row = (0 until spinner.adapter.count).map { spinner.adapter.getDropDownView(it, null, spinner) }
            .single { it.findViewById<TextView>(R.id.vCheckItem).text == text }
        // The row's llCheckSubject view is the one tapped to select it.
        row.findViewById<View>(R.id.llCheckSubject).performClick()
        poll(Duration.ofMillis(600)) { true }
    }
}
