package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J52: a worksheet homework's submissions tab lists each student's work; a card opens that student's submission. */
@RunWith(RobolectricTestRunner::class)
class WorksheetSubmissionFragmentTest {
    @Test
    fun teacherSeesWhoSubmittedTheWorksheetAndOpensOne() {
        TestBackend.server
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForHomeworkDetailActivity("2", "303", "worksheet_homework")
        val details = Robolectric.buildActivity(HomeWorkDetailActivity::class.java, Intent().putExtras(bundle)).setup().get()
        poll { details.findViewById<ViewPager>(R.id.view_pager).adapter }
        details.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val tab = poll { details.supportFragmentManager.fragments.filterIsInstance<WorksheetSubmissionFragment>().firstOrNull() }
        val work = poll { tab.viewModel.getWorksheetTeacherSubmissions.value.data }
        assertEquals(listOf("Sara Khan: 1 attempted, 1 correct, Motion Worksheet"),
            work.map { "${it.studentName}: ${it.totalAttempted} attempted, ${it.totalMcqCorrect} correct, ${it.worksheets.joinToString { w -> w.title }}" })
        click(tab.requireView(), "Sara Khan")
        val opened = Robolectric.buildActivity(GradeSubjectActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertEquals("Sara Khan", opened.viewModel.activeSubmissionState.value?.studentName)
    }
}
