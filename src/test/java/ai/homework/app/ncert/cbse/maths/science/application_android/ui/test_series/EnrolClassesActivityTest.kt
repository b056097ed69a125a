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
import androidx.recyclerview.widget.RecyclerView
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
    /** J59: the revision series page → Register → add a class 10th-A Science, 35 students → enrolled. */
    @Test
    fun enrolsANewClassInTheRevisionSeries() {
        TestBackend.server
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForTestSriesLandingScreen(from = "home", destinationURL = "https://learnsite.example/revision-series")
        val landing = Robolectric.buildActivity(TestSeriesLandingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestSeriesLandingActivity::class.java).putExtras(bundle)).setup().get()
        landing.findViewById<View>(R.id.btn_enrol).performClick()
        val enrol = Robolectric.buildActivity(EnrolClassesActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val list = poll { enrol.findViewById<RecyclerView>(R.id.rv_classes_section).takeIf { it.findViewById<View>(R.id.ll_add_class) != null } }
        list.findViewById<View>(R.id.ll_add_class).performClick()
        val row = poll { list.findViewById<View>(R.id.sl_section)?.parent as View? }
        row.findViewById<Spinner>(R.id.sl_section).setSelection(1)
        row.findViewById<Spinner>(R.id.sl_subject).setSelection(2)
        row.findViewById<EditText>(R.id.et_number_of_students).setText("35")
        poll { enrol.findViewById<View>(R.id.btn_enrol) }.performClick()

        val success = poll { shadowOf(enrol).nextStartedActivity }
        assertEquals(EnrolmentSuccessActivity::class.java.name, success.component!!.className)
        val created = Ui.classrooms().single { it.getString("class_name") == "10th" }
        assertEquals(listOf("A", "Science", "2021-22", "revision_series"),
            listOf("section", "subject", "academic_year", "context").map { created.getString(it) })
        val shown = Robolectric.buildActivity(EnrolmentSuccessActivity::class.java, success).setup().get()
        poll { Ui.texts(shown.window.decorView).takeIf { "10th-A" in it } }
    }
}
