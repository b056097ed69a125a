/*
 * One test drives InteractiveQuestionBankActivity through its book and details view models, not
 * through taps. It selects a book, its first chapter and subtopic and the single set, prepares the
 * review and the distribution, waits for the suggested title and sets the quiz window. It then
 * sends the homework, stops the screen and reads the created quiz back from the test server.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity

import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.createFromClass
import ai.homework.app.ncert.cbse.maths.science.poll
import androidx.lifecycle.viewModelScope
import java.net.URL
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From a classroom's create button, pick a book's topic set, set the quiz's window and create the interactive quiz. */
@RunWith(RobolectricTestRunner::class)
class InteractiveQuestionBankActivityTest {
    @Test
    fun teacherCreatesAnInteractiveQuizForHerClass() {
        val server = TestBackend.server
        // The controller is kept so that the screen can be paused and stopped later.
        val screen = Robolectric.buildActivity(InteractiveQuestionBankActivity::class.java, createFromClass("Interactive quiz")).setup()
        val activity = screen.get()
        val books = activity.bookScreenViewModel
        books.selectBook(poll { books.books.value.firstOrNull { it.title == "Mathematics Class 8" } })
        // The selected book must be loaded before chapter and subtopic indexes refer to it.
        poll { books.book.value }
        books.selectChapterAt(0, false)
        books.selectSubtopicAt(0, false)
        // singleOrNull keeps the poll waiting until exactly one set is offered.
        books.addOrUpdateInteractiveQuiz(poll { books.subTopicSetsState.value.data?.singleOrNull() })
        books.prepareSetsReviewScreen()
        // Launched without waiting for it; the title poll below waits for the screen to be ready
        // instead.
        books.viewModelScope.launch { books.makeCollectionsDistribution() }
        val details = activity.addDetailsScreenViewModel
        // ifEmpty turns an empty title into null, so the poll waits until a title is filled in.
        assertEquals("Clear concepts of Rational Numbers", poll { details.homeworkTitleState.value.ifEmpty { null } })
        details.startDate = "2030-01-01"; details.startTimeString = "09:00 AM"
        details.deadline = "2030-01-02"; details.dueTimeString = "06:00 PM"
        details.updateHomeworkDetails()
        poll { activity.viewModel.createHomeworkState.value.takeIf { it.isLoading } ?: activity.viewModel.createdHomework }   // sent (or already answered)
        screen.pause().stop()   // the created screen's composition does not settle under Robolectric: no frames from here
        val created = poll { activity.viewModel.createdHomework }
        // Reading the homework back by id checks both its type and its title on the server.
        val stored = URL(server.baseUrl() + "prod/uniqueHomeworkClassroom?homework_id=" + created.homeworkId).readText()
        assertTrue(stored, stored.contains("\"homework_type\":\"interactive_quiz\"") && stored.contains("Clear concepts of Rational Numbers"))
    }
}
