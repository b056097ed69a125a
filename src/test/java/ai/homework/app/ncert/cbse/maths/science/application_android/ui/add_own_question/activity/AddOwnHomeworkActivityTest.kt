package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J36: a teacher's own PDF, from ClassDetails "pdf_assignment": picked, reviewed, given details, assigned to classroom 1. */
@RunWith(RobolectricTestRunner::class)
class AddOwnHomeworkActivityTest {

    @Test
    fun assignsMyOwnPdfToTheClass() {
        TestBackend.server
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForPdfScreen("8", "Maths", true, "old_flow", "1", "Asha", "A", "pdf_assignment", "", "1", "1", "classDetailScreen")
        val controller = Robolectric.buildActivity(AddOwnHomeworkActivity::class.java, Intent().putExtras(bundle)).setup()
        val activity = controller.get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val pdf = File(activity.cacheDir, "own.pdf")
        pdf.writeText("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF")
        activity.findViewById<View>(R.id.btnUpload).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        poll { activity.findViewById<View>(R.id.rvPdfReview)?.takeIf { activity.findViewById<View>(R.id.btnNext).isClickable } }
        activity.findViewById<View>(R.id.btnNext).performClick()
        poll { activity.findViewById<View>(R.id.etHwTitle) }
        activity.findViewById<View>(R.id.btnNext).performClick()
        poll { activity.findViewById<View>(R.id.btnShareHomework) }
        val homeworks = URL(TestBackend.server.baseUrl() + "ts/prod/uniqueHomeworkClassroom?classroom_id=1").readText()
        assertTrue(homeworks.contains("pdf_assignment") && homeworks.contains("homework/"))
    }
}
