package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.createFromClass
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.ClassSubjectsListingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A teacher's own PDF, picked from class 8A's create button: picked, titled, assigned; its Share opens the homework's details.
 * The same from home's create button, a class and then its section.
 * The review step renders the pages with PdfRenderer, which Robolectric lacks, so the test hands on a rendered page and goes on as its Next does.
 */
@RunWith(RobolectricTestRunner::class)
class AddOwnHomeworkActivityTest {
    @Test
    fun assignsMyOwnPdfToTheClass() {
        val activity = Robolectric.buildActivity(AddOwnHomeworkActivity::class.java, createFromClass("PDF homework")).setup().get()
        pickAndTitle(activity)
        val stored = Ui.call("ts/prod/uniqueHomeworkClassroom?classroom_id=1")
        // The regex captures the file_url whose path ends in this homework's id; if nothing
        // matches, the !! below fails the test.
        val file = Regex("\"file_url\":\"([^\"]+/${activity.viewModel.uniqueHomeworkId}.pdf)\"").find(stored)?.groupValues?.get(1)
        // The server's base URL is stripped because Ui.call adds it again; the file's body must
        // hold the marker text that pickAndTitle wrote.
        assertTrue(stored, Ui.call(file!!.removePrefix(TestBackend.server.baseUrl())).contains("chapter 1 practice"))
        activity.findViewById<View>(R.id.btnShareHomework).performClick()
        // poll waits until Share has started an activity, then the check compares its class name.
        assertEquals(HomeWorkDetailActivity::class.java.name, poll { shadowOf(activity).nextStartedActivity }.component?.className)
    }

    @Test
    fun sharesMyOwnPdfFromHomeWithTheSectionPicked() {
        val page = Screens.home().page<UsageHomeFragment>()
        // With the button in this state, its menu holds the PDF homework entry that click searches
        // for.
        page.toState = ExpandableFABState.EXPANDED   // as the create button's tap does
        click(page.requireView().findViewById(R.id.floating_action_btn), "PDF homework")
        val listing = Robolectric.buildActivity(ClassSubjectsListingActivity::class.java, Screens.next()).setup().get()
        val rows = listing.findViewById<RecyclerView>(R.id.rvQuizSubjectAndClasses)
        // The listing fills after setup; waiting for all five rows keeps the scroll and lookup
        // below off a partly filled list.
        poll { rows.adapter?.itemCount?.takeIf { it == 5 } }
        // Row 2 is scrolled into view so that a holder is bound for it; the poll below also
        // requires that row to show 8 before its Maths is tapped.
        rows.scrollToPosition(2)
        Screens.tap(poll { rows.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { "8" in Screens.texts(it) } }, "Maths")
        // The intent that the Maths tap started opens the add screen.
        val activity = Robolectric.buildActivity(AddOwnHomeworkActivity::class.java, Screens.next()).setup().get()
        pickAndTitle(activity)
        activity.findViewById<View>(R.id.btnShareHomework).performClick()
        // On this route Share starts SectionSelectionActivity instead of the details screen.
        val sections = Robolectric.buildActivity(SectionSelectionActivity::class.java, Screens.next()).setup().get()
        // Waits until the section list shows 8A, then taps the clickable view that holds that
        // text.
        Ui.tap(poll { sections.findViewById<RecyclerView>(R.id.rvClassSections).takeIf { "8A" in Ui.texts(it) } }, "8A")
        sections.findViewById<View>(R.id.btnContinue).performClick()
        // the homework's details open; in the whole suite's run the picker's launch may still be listed before them
        poll { generateSequence { shadowOf(sections.application).nextStartedActivity }.firstOrNull { it.component?.className == HomeWorkDetailActivity::class.java.name } }
        // Classroom 1's homework on the server must now name a file that ends in this homework's
        // id and .pdf.
        assertTrue(Ui.call("ts/prod/uniqueHomeworkClassroom?classroom_id=1").contains("/${activity.viewModel.uniqueHomeworkId}.pdf\""))
    }

    private fun pickAndTitle(activity: AddOwnHomeworkActivity) {
        // Granted before the upload click, so a storage-permission check on that path passes.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The bytes are a PDF header and a marker text that the first test later finds in the
        // uploaded file.
        val pdf = File(activity.cacheDir, "own.pdf").apply { writeText("%PDF-1.4 chapter 1 practice") }
        activity.findViewById<View>(R.id.btnUpload).performClick()
        // The picker's request intent is answered with RESULT_OK and the file's Uri, as a document
        // picker would return them.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        poll { activity.findViewById<View>(R.id.rvPdfReview) }
        activity.viewModel.renderedPages = listOf(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888))   // what the review hands on from a render
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_pdfReviewFragment_to_setDetailFragment)
        // Each poll waits for the next step's view before it is used, because navigation and the
        // save finish after the click returns.
        poll { activity.findViewById<View>(R.id.etHwTitle) }
        activity.findViewById<View>(R.id.btnNext).performClick()
        poll { activity.findViewById<View>(R.id.btnShareHomework) }
    }
}
