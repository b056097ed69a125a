package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.shown
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An interactive quiz's submissions tab shows each student's score; a card opens the student's play and its answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")   // a tall window: the play's questions come under a long header
class InteractiveSubmissionFragmentTest {
    /** The link, the opened play and the viewed mark leave app-wide state that later tests' screens would take. */
    @After
    fun clear() {
        IQDeeplinkManager.reset()
        Screens.settleHomeworkLink()
    }

    @Test
    fun teacherSeesEachStudentsScoreAndTheirAnswers() {
        TestBackend.server
        SignIn.teacher()
        val details = AppStart.run("https://learnsite.example/homework_details/interactive_quiz/1/302/hw_submissions") as HomeWorkDetailActivity
        val tab = poll { details.supportFragmentManager.fragments.filterIsInstance<InteractiveSubmissionFragment>().firstOrNull()?.view }
        val cards = poll(Duration.ofMillis(20)) { shown(tab).takeIf { "Arjun Nair" in it } }
        assertTrue(cards.toString(), cards.containsAll(listOf("Ravi Kumar", "2/2", "Arjun Nair", "1/2")))
        click(tab, "Ravi Kumar")
        val quiz = SignIn.next(details) as InteractiveQuestionBankActivity
        poll { unviewed("302").takeIf { it == 1 } }   // Ravi's submission is marked viewed, Arjun's not
        poll(Duration.ofMillis(20)) { shown(quiz.window.decorView).takeIf { "Rational Numbers Quiz" in it } }
        click(quiz.window.decorView, "2/2")   // the set card's footer, with the play's score, opens the play
        val answers = poll(Duration.ofMillis(20)) { shown(quiz.window.decorView).takeIf { t -> t.any { "additive identity" in it } } }
        assertTrue(answers.toString(), answers.containsAll(listOf("Played quiz 1 times for 2 mins", "2/2", "3/8")))
    }

    private fun unviewed(homework: String) = JSONObject(Ui.call("prod/uniqueHomeworkClassroom?homework_id=$homework"))
        .getJSONArray("homeworks").getJSONObject(0).getInt("unviewed_submissions")
}
