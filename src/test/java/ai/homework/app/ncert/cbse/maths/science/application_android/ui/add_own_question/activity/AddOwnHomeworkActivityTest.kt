package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfDocument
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
        PdfDocument().apply { finishPage(startPage(PdfDocument.PageInfo.Builder(200, 300, 1).create())); pdf.outputStream().use { writeTo(it) }; close() }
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
