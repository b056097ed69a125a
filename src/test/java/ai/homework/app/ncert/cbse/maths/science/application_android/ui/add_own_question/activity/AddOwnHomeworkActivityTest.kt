package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.createFromClass
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J36: a teacher's own PDF, picked from class 8A's create button: picked, titled, assigned; its Share opens the homework's details.
 * The review step renders the pages with PdfRenderer, which Robolectric lacks, so the test hands on a rendered page and goes on as its Next does.
 */
@RunWith(RobolectricTestRunner::class)
class AddOwnHomeworkActivityTest {
    @Test
    fun assignsMyOwnPdfToTheClass() {
        val activity = Robolectric.buildActivity(AddOwnHomeworkActivity::class.java, createFromClass("PDF homework")).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val pdf = File(activity.cacheDir, "own.pdf").apply { writeText("%PDF-1.4 chapter 1 practice") }
        activity.findViewById<View>(R.id.btnUpload).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        poll { activity.findViewById<View>(R.id.rvPdfReview) }
        activity.viewModel.renderedPages = listOf(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888))   // what the review hands on from a render
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_pdfReviewFragment_to_setDetailFragment)
        poll { activity.findViewById<View>(R.id.etHwTitle) }
        activity.findViewById<View>(R.id.btnNext).performClick()
        poll { activity.findViewById<View>(R.id.btnShareHomework) }
        val stored = Ui.call("ts/prod/uniqueHomeworkClassroom?classroom_id=1")
        val file = Regex("\"file_url\":\"([^\"]+/${activity.viewModel.uniqueHomeworkId}.pdf)\"").find(stored)?.groupValues?.get(1)
        assertTrue(stored, Ui.call(file!!.removePrefix(TestBackend.server.baseUrl())).contains("chapter 1 practice"))
        activity.findViewById<View>(R.id.btnShareHomework).performClick()
        assertEquals(HomeWorkDetailActivity::class.java.name, poll { shadowOf(activity).nextStartedActivity }.component?.className)
    }
}
