package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.HomeworkPreviewActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The question bank, opened as ClassDetails opens it for classroom 1 (8-A Maths) of the signed-in teacher. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankComposeActivityTest {
    private fun open(flowType: String, className: String = "8", subject: String = "Maths", classRoomId: String = "1"): QuestionBankComposeActivity {
        TestBackend.server
        SignIn.teacher()
        val bundle = BundleProvider.getBundleForQuestionBankActivity(
            subjectName = subject, className = className, section = "A", academicYear = "2024-25", homeworkCta = "manage",
            fromNewFlow = classRoomId.isBlank(), classRoomId = classRoomId, flowType = flowType, bookState = "all_books"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionBankComposeActivity::class.java).putExtras(bundle)
        return Robolectric.buildActivity(QuestionBankComposeActivity::class.java, intent).setup().get()
    }


    private fun get(path: String): String = URL(TestBackend.server.baseUrl() + path).readText()

    /** As the book screen does: first book → its chapters → first chapter and topic → the first question added. */
    private fun pickFirstQuestion(vm: QuestionBankViewModel): Question {
        val book = poll { vm.bookListState.value.data?.books?.firstOrNull() }
        vm.useSavedBook(book)
        vm.getBookWithMappedChapters(book.bookDetails.bookId, book.isTeacherQuestionBank)
        poll { vm.selectedBookState.value.data?.chapterTop?.takeIf { it.isNotEmpty() } }
        vm.selectChapterAt(0, false)
        vm.selectSubtopicAt(0, false)
        val question = poll { vm.subTopicQuestionsState.value.data?.list?.firstOrNull() }
        vm.addOrUpdateQuestion(question)
        return question
    }

    /** J27: questions picked from a book and assigned: the homework is stored in the class with them. */
    @Test
    fun picksQuestionsAndAssignsThemToTheClass() {
        val vm = open("homework").viewModel
        val question = pickFirstQuestion(vm)
        vm.homeworkTitleState.value = "Rational numbers practice"
        vm.generateUniqueHomework()
        val created = poll { vm.createHomeworkState.value.data }
        val stored = get("ts/prod/uniqueHomeworkClassroom?classroom_id=1")
        assertTrue(stored.contains(created.homeworkId) && stored.contains("Rational numbers practice"))
        assertTrue(stored.contains(question.text))
    }

    /** J28 (quiz) and J29 (worksheet): one question of a chapter's marks → questions generated → stored in the class. */
    private fun generatesAndAssigns(flowType: String) {
        val vm = open(flowType).viewModel
        val chapter = poll { vm.getQuizInfo.value.data?.chapters?.firstOrNull() }
        vm.selectNumberOfQuestions(1, chapter.chapterId, chapter.marksDistribution.first().marks, false, "")
        if (flowType == "worksheet") vm.generateWorksheet() else vm.generateQuestionList()
        poll { vm.questionListForReview.value.data?.takeIf { it.size == 1 } }
        vm.homeworkTitleState.value = "A $flowType"
        vm.generateUniqueHomework()
        val created = poll { vm.createHomeworkState.value.data }
        assertTrue(get("ts/prod/uniqueHomeworkClassroom?classroom_id=1").contains(created.homeworkId))
    }

    @Test
    fun generatesAQuizByMarksAndAssignsIt() = generatesAndAssigns("quiz")

    @Test
    fun generatesAWorksheetAndAssignsIt() = generatesAndAssigns("worksheet")

    /** J30: an own MCQ with a camera image, under a suggested chapter, is added to the bank. */
    @Test
    fun addsMyOwnQuestionWithAnImage() {
        val vm = open("homework").viewModel
        vm.getChaptersSuggestionFromApi()
        val suggestion = poll { vm.getSuggestion("Rational"); vm.chapterSuggestion.value.firstOrNull() }
        vm.selectChapterSuggestion(suggestion)
        vm.questionTextState.value = "Is 0 a rational number?"
        val image = File.createTempFile("question", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadImageFromCamera("question.png", image)
        val imageUrl = poll { vm.selectedQuestionImageUrl.value.ifBlank { null } }
        vm.onOptionTextChangeAt(0, "Yes")
        vm.addOption()
        vm.onOptionTextChangeAt(1, "No")
        vm.onCorrectOptionSelected(0, true)
        assertTrue(vm.validateTeacherQuestionInputs())
        vm.addTeacherQuestion()
        poll { vm.createQuestion.value.data }
        assertEquals(listOf<Byte>(1, 2, 3), URL(imageUrl).readBytes().toList())
        val stored = get("ts/prod/chapterSubTopicQuestions?chapter_id=101&sub_topic=${suggestion.topic.replace(" ", "%20")}")
        assertTrue(stored.contains("Is 0 a rational number?") && stored.contains(imageUrl))
    }

    /** J31: the preview of the picked questions opens the student's view (Flutter screen) of the preview homework. */
    @Test
    fun previewsTheHomeworkAsAStudent() {
        val activity = open("homework")
        pickFirstQuestion(activity.viewModel)
        activity.viewModel.generateHomeworkPreview(activity)
        val started = poll { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeworkPreviewActivity::class.java.name, started.component?.className)
    }

    /** J32: the picked questions become a PDF that opens in a viewer. */
    @Test
    fun downloadsThePickedQuestionsAsAPdf() {
        val activity = open("homework")
        val question = pickFirstQuestion(activity.viewModel)
        activity.viewModel.generateQuestionsToPdf("question_paper", listOf(question), activity, "pdf")
        val viewer = poll { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(String(URL(viewer.dataString).readBytes(), Charsets.ISO_8859_1).contains(question.text))
    }

    /** J33: a collection link opens the collection's books, titled after it; a homework-source link opens that homework's questions. */
    @Test
    fun opensACollectionLink() {
        TestBackend.server
        SignIn.teacher()
        val activity = AppStart.run("https://learnsite.example/collection/501") as QuestionBankComposeActivity
        val books = poll { activity.viewModel.bookListState.value.data?.books?.takeIf { it.isNotEmpty() } }
        assertEquals("Mathematics Class 8", books.first().bookDetails.name)
        assertEquals("Rational Numbers Quiz", activity.viewModel.homeworkTitleState.value)
        val source = AppStart.run("https://learnsite.example/homework/create/301/questions") as QuestionBankComposeActivity
        val questions = poll { source.viewModel.questionListForReview.value.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1", "2", "3"), questions.map { it.questionId })
        assertEquals("Rational Numbers Practice", source.viewModel.homeworkTitleState.value)
    }

    /** J34: asking to be told about a coming-soon book is sent and remembered. */
    @Test
    fun asksToBeNotifiedOfAComingSoonBook() {
        val vm = open("homework", "9", "Science").viewModel
        val book = poll { vm.bookListState.value.data?.books?.firstOrNull { it.isComingSoon } }
        vm.addBookNotification(book.bookDetails.bookId)
        poll { vm.bookAddedForNotificationState.value.takeIf { it } }
        assertTrue(vm.getBookIdsSelectedForComingSoonNotification().contains(book.bookDetails.bookId))
    }

    /** J35: a question reported as wrong reaches the server. */
    @Test
    fun reportsAWrongQuestion() {
        val vm = open("homework").viewModel
        val question = pickFirstQuestion(vm)
        vm.addContentReport(question.questionId)
        poll { vm.contentReportedState.value.takeIf { it } }
        assertTrue(TestBackend.server.log().any { it.startsWith("content report: ") && it.contains(question.questionId) })
    }

    /** J37: a homework made outside a class goes to the section ticked: stored there, then its details open. */
    @Test
    fun assignsToAChosenSection() {
        val activity = open("homework", classRoomId = "")
        pickFirstQuestion(activity.viewModel)
        activity.viewModel.homeworkTitleState.value = "For a chosen section"
        val intent = Intent(activity, SectionSelectionActivity::class.java)
            .putExtras(activity.viewModel.getBundleForSectionSelectionActivity()!!)
        val sections = Robolectric.buildActivity(SectionSelectionActivity::class.java, intent).setup().get()
        val list = sections.findViewById<RecyclerView>(R.id.rvClassSections)
        poll { list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        sections.findViewById<View>(R.id.btnContinue).performClick()
        val details = poll { shadowOf(sections).nextStartedActivity }
        assertEquals(HomeWorkDetailActivity::class.java.name, details.component?.className)
        assertTrue(get("ts/prod/uniqueHomeworkClassroom?classroom_id=1").contains("For a chosen section"))
    }
}
