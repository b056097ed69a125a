/*
 * Runs a teacher through adding a class to a test series and checks both the backend and the
 * success screen. Remote config sets the launched classes, subjects and year, and one existing
 * 10th-B classroom is seeded. Then the steps are: landing page, Register, add a row under 10th,
 * fill in section, subject and count, enrol. The tall screen qualifier keeps every row laid out,
 * since RecyclerView.children holds only views that are laid out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2000dp-h4000dp") // every enrolled class on screen at once
class EnrolClassesActivityTest {
    @After
    fun clear() {
        System.clearProperty("remote.config.values")
    }

    /**
     * The series is open to 9th and 10th, and the teacher has 10th-B Science: the revision series page → Register →
     * under 10th, add a class 10th-A Science, 35 students → enrolled, 10th-B kept as it is; the success screen lists these two.
     */
    @Test
    fun enrolsANewClassInTheRevisionSeries() {
        // Two launched classes, 9th and 10th, give the two add-class rows awaited below.
        Ui.publishConfig("revision_series_v1", """{"classes_launched":["9th","10th"],"subjects_launched":["Maths","Science","English","Social Studies"],"academic_years_launched":["2021-22"]}""")
        TestBackend.server
        // Seeds the existing 10th-B Science classroom with 30 students, which must survive the
        // enrolment unchanged.
        Ui.call("ts/prod/teacherClassroom", json = """{"teacher_id":"1","class_name":"10th","section":"B","subject":"Science","academic_year":"2021-22","no_of_students":30}""")
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForTestSriesLandingScreen(from = "home", destinationURL = "https://learnsite.example/revision-series")
        // The landing activity is built from a hand-made intent carrying the bundle, since no
        // earlier screen starts it.
        val landing = Robolectric.buildActivity(TestSeriesLandingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestSeriesLandingActivity::class.java).putExtras(bundle)).setup().get()
        landing.findViewById<View>(R.id.btn_enrol).performClick()
        val enrol = Robolectric.buildActivity(EnrolClassesActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        // One ll_add_class view per launched class, so the list is ready when exactly two are
        // present.
        val list = poll { enrol.findViewById<RecyclerView>(R.id.rv_classes_section).takeIf { r -> r.children.count { it.findViewById<View>(R.id.ll_add_class) != null } == 2 } }
        // 10th is listed after 9th, so the last add-class view belongs to 10th.
        list.children.mapNotNull { it.findViewById<View>(R.id.ll_add_class) }.last().performClick()   // 10th's
        // The new row is the only one with an enabled section spinner. singleOrNull gives null for
        // zero or several matches, so poll waits for exactly one.
        val row = poll { list.children.singleOrNull { it.findViewById<Spinner>(R.id.sl_section)?.isEnabled == true } }
        // The header nearest above the new row must be 10th, which proves the row was added under
        // that class.
        assertEquals("10th", list.children.takeWhile { it !== row }.mapNotNull { it.findViewById<android.widget.TextView>(R.id.tv_header)?.text?.toString() }.last())
        // Index 1 for section and index 2 for subject are expected to come out as A and Science,
        // as checked on the created classroom below.
        row.findViewById<Spinner>(R.id.sl_section).setSelection(1)
        row.findViewById<Spinner>(R.id.sl_subject).setSelection(2)
        row.findViewById<EditText>(R.id.et_number_of_students).setText("35")
        poll { enrol.findViewById<View>(R.id.btn_enrol) }.performClick()

        // The success screen starts only after enrolment completes, so the test waits for the
        // started intent.
        val success = poll { shadowOf(enrol).nextStartedActivity }
        assertEquals(EnrolmentSuccessActivity::class.java.name, success.component!!.className)
        val tenth = Ui.classrooms().filter { it.getString("class_name") == "10th" }
        // Sorted so the check does not depend on the backend's order; 10th-B is still there beside
        // the new 10th-A.
        assertEquals(listOf("A", "B"), tenth.map { it.getString("section") }.sorted())
        val created = tenth.single { it.getString("section") == "A" }
        // The new classroom is tagged with the revision_series context.
        assertEquals(listOf("Science", "2021-22", "revision_series"), listOf("subject", "academic_year", "context").map { created.getString(it) })
        val shown = Robolectric.buildActivity(EnrolmentSuccessActivity::class.java, success).setup().get()
        val listed = poll { Ui.texts(shown.window.decorView).takeIf { "10th-A" in it } }
        // The regex keeps texts like "10th-A" and drops words like "Science".
        assertEquals(listOf("10th-A", "10th-B"), listed.filter { Regex("\\w+-[A-Z]").matches(it) }.sorted())   // the enrolled classes only, no 8-A or 9-B
    }
}
