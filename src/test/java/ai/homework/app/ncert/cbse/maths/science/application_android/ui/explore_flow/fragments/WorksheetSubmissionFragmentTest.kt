/*
 * One test opens a worksheet homework's details screen from a deep link as a signed-in teacher,
 * waits for the submissions fragment's view and checks the student's card. It then confirms
 * through the server that showing the list marked the submissions viewed, opens the student's
 * submission in GradeSubjectActivity and expands the worksheet to see her answers. Finally it
 * selects another tab of the same details screen and waits for the worksheets fragment. The @After
 * step runs Screens.settleHomeworkLink after the test.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.shown
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A worksheet homework's submissions tab lists each student's work; a card opens it; the details tab shows the worksheets. */
@RunWith(RobolectricTestRunner::class)
class WorksheetSubmissionFragmentTest {
    /** The link and the viewed marks leave app-wide state that later tests' screens would take. */
    @After
    fun clear() {
        Screens.settleHomeworkLink()
    }

    @Test
    fun teacherSeesWhoSubmittedTheWorksheetAndOpensOne() {
        // Evaluated only for its side effect, so the test backend is in place before signing in
        // and opening the link.
        TestBackend.server
        SignIn.teacher()
        // The cast fails the test if the link opens any other screen.
        val details = AppStart.run("https://learnsite.example/homework_details/worksheet_homework/2/303/hw_submissions") as HomeWorkDetailActivity
        // The fragment's view is awaited before reading any text from it.
        val tab = poll { details.supportFragmentManager.fragments.filterIsInstance<WorksheetSubmissionFragment>().firstOrNull()?.view }
        val cards = poll(Duration.ofMillis(20)) { shown(tab).takeIf { "Sara Khan" in it } }
        assertTrue(cards.toString(), cards.containsAll(listOf("Motion Worksheet", "1 attempted, 1 correct", "4 min 0 sec")))
        assertTrue(cards.toString(), cards.any { it.matches(Regex("\\d\\d Jun 2024, \\d\\d:\\d\\d [AP]M")) })   // when Sara handed it in
        poll { Ui.call("prod/uniqueHomeworkClassroom?homework_id=303").takeIf { "\"unviewed_submissions\":0" in it } }   // the list marks what it shows viewed
        click(tab, "Sara Khan")
        // The screen that the card tap started must be GradeSubjectActivity, or the cast fails.
        val opened = SignIn.next(details) as GradeSubjectActivity
        val submission = poll(Duration.ofMillis(20)) { shown(opened.window.decorView).takeIf { "Sara Khan" in it } }
        assertTrue(submission.toString(), "Motion Worksheet" in submission)
        click(opened.window.decorView, "Motion Worksheet")
        // The answers appear only once the worksheet is expanded, so the poll waits for a text
        // containing the unit.
        val answers = poll(Duration.ofMillis(20)) { shown(opened.window.decorView).takeIf { a -> a.any { "m/s" in it } } }
        assertTrue(answers.toString(), "B. m/s ✓" in answers)   // her answer, the right one
        // The fourth tab, at index 3, is the one that shows WorksheetHomeworkFragment.
        details.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        val sheets = poll { details.supportFragmentManager.fragments.filterIsInstance<WorksheetHomeworkFragment>().firstOrNull()?.view }
        // The result is discarded: the poll itself is the check that the worksheet title is shown.
        poll(Duration.ofMillis(20)) { shown(sheets).takeIf { "Motion Worksheet" in it } }
    }
}
