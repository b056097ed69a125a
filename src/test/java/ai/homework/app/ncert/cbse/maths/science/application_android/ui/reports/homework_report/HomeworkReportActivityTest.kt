/*
 * Drives a signed-in teacher from a homework-details deep link into that homework's report, then
 * checks the student order under the default, score and name sorts, and that the Excel download
 * fetches the server's CSV. Each click only records the intent it starts, which the test takes
 * from the shadow and builds itself. The row order comes from the adapter's currentList.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.adapter.HomeworkReportsAdapter
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A homework's report, opened from its details, lists the class; sorted by score, then by name; its Excel download is the server's CSV. */
@RunWith(RobolectricTestRunner::class)
class HomeworkReportActivityTest {
    @Test
    fun sortsAndDownloadsTheReportAsCsv() {
        // The bare property read is evaluated only for its side effects, before sign-in and the
        // deep link need the backend.
        TestBackend.server
        SignIn.teacher()
        // The cast fails if the link routes to any other activity.
        val details = AppStart.run("https://learnsite.example/homework_details/questions/1/301/details") as HomeWorkDetailActivity
        details.findViewById<View>(R.id.ivShowReports).performClick()
        // nextStartedActivity is the intent recorded by the ivShowReports click.
        val a = Robolectric.buildActivity(HomeworkReportActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = poll { a.findViewById<RecyclerView>(R.id.rvReports).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // A local function, so each call reads the adapter's list as it is at that moment.
        fun names() = (list.adapter as HomeworkReportsAdapter).currentList.map { it.name }
        // Default order matches the CSV rows below.
        assertEquals(listOf("Ravi Kumar", "Meera Shah", "Arjun Nair"), names())
        a.findViewById<View>(R.id.tvSortBy).performClick()
        poll { a.findViewById<View>(R.id.tvScore) }.performClick()
        // currentList changes only after the sorted list is submitted, so the test waits for the
        // new first name. Score order follows the marks in the CSV: Meera 2, Ravi 1, then Arjun,
        // who has no marks.
        poll { names().takeIf { it[0] == "Meera Shah" } }
        assertEquals(listOf("Meera Shah", "Ravi Kumar", "Arjun Nair"), names())
        a.findViewById<View>(R.id.tvSortBy).performClick()
        Ui.tap(poll { a.findViewById<View>(R.id.clSortingRoot) }, "Name")
        // By name, the order is alphabetical: Arjun, Meera, Ravi.
        assertEquals(listOf("Arjun Nair", "Meera Shah", "Ravi Kumar"), poll { names().takeIf { it[0] == "Arjun Nair" } })

        // Granted before the click, so the storage permission is already held when the download
        // runs.
        shadowOf(a.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a.findViewById<View>(R.id.tvDownload).performClick()
        poll { a.findViewById<View>(R.id.tvExcelReport) }.performClick()
        val downloads = shadowOf(a.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // getRequest(0) is the first enqueued download. Its URI is fetched directly, so the check
        // covers what the server serves, not a saved file.
        val csv = URL(shadowOf(poll { downloads.getRequest(0) }).uri.toString()).readText()
        // Arjun did not submit, so his marks field is empty while total marks stays 5.
        assertEquals("name,submitted,marks_obtained,total_marks\nRavi Kumar,true,1,5\nMeera Shah,true,2,5\nArjun Nair,false,,5\n", csv)
    }
}
