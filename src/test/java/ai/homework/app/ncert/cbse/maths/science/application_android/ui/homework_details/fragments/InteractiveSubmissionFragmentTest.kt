package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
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

/** J51: an interactive quiz's submissions tab lists each student's score; a student's card opens the answers of their play. */
@RunWith(RobolectricTestRunner::class)
class InteractiveSubmissionFragmentTest {
    @Test
    fun teacherSeesEachStudentsScoreAndTheirAnswers() {
        TestBackend.server
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForHomeworkDetailActivity("1", "302", "interactive_quiz")
        val details = Robolectric.buildActivity(HomeWorkDetailActivity::class.java, Intent().putExtras(bundle)).setup().get()
        poll { details.findViewById<ViewPager>(R.id.view_pager).adapter }
        details.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val tab = poll { details.supportFragmentManager.fragments.filterIsInstance<InteractiveSubmissionFragment>().firstOrNull() }
        val scores = poll { tab.viewModel.sets.value.takeIf { it.size == 2 } }
        assertEquals(listOf("Ravi Kumar 2/2", "Arjun Nair 1/2"), scores.map { "${it.submissionStudent.name} ${it.countCorrect}/${it.countTotal}" })
        click(tab.requireView(), "Ravi Kumar")
        val quiz = Robolectric.buildActivity(InteractiveQuestionBankActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val submission = quiz.studentSubmissionScreenViewModel
        submission.updateSubmissionSetForPreviewDetails(poll { submission.studentSubmissionSetsState.value.data?.singleOrNull() })
        val answers = poll { submission.selectedSetToPreviewDetails.value.data }.questions
        assertEquals(listOf(0 to 0, 1 to 1), answers.map { it.mcq!!.selectedOption to it.mcq!!.correctOption })
    }
}
