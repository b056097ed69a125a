package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.composeRoots
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.createFromClass
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.HomeworkPreviewActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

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

    /** As the books and book screens do: the first book's card tapped → its first chapter and topic → the first question added. */
    private fun pickFirstQuestion(activity: QuestionBankComposeActivity): Question {
        val vm = activity.viewModel
        click(activity.window.decorView, poll { vm.bookListState.value.data?.books?.firstOrNull() }.bookDetails.name)
        poll { vm.selectedBookState.value.data?.chapterTop?.takeIf { it.isNotEmpty() } }
        vm.selectChapterAt(0, false)
        vm.selectSubtopicAt(0, false)
        val question = poll { vm.subTopicQuestionsState.value.data?.list?.firstOrNull() }
        vm.addOrUpdateQuestion(question)
        return question
    }

    /** The review screen's Next, the title typed, then [create] on the details screen. */
    private fun reviewAndCreate(activity: QuestionBankComposeActivity, title: String, create: String = "Create Homework") {
        val root = activity.window.decorView
        click(root, "Next")
        activity.viewModel.homeworkTitleState.value = title
        click(root, create)
    }

    /** A question picked from a book, reviewed, given a title and created: it is in the class's list of active homework. */
    @Test
    fun picksQuestionsAndAssignsThemToTheClass() {
        val (activity, question) = assignPicked("Picked for 8-A")
        val created = poll { activity.viewModel.getCreatedHomework() }
        val token = (RuntimeEnvironment.getApplication() as HomeworkApplication).applicationComponent.getUserRepository().getToken()
        val active = Ui.call("ts/v2/teacher/classroom/homeworks?classroom_id=1&state=active&skip=0&limit=0", token)
        assertTrue(active, active.contains("\"${created.homeworkId}\"") && active.contains("Picked for 8-A") && active.contains("\"${question.questionId}\""))
    }

    /** The created homework's "Share Homework" opens its details, whose shares to other apps and to WhatsApp send the
     *  class's homework link. */
    @Test
    fun sharesTheNewHomework() {
        val (activity) = assignPicked("To share")
        poll { activity.viewModel.getCreatedHomework() }
        click(activity.window.decorView, "Share Homework")
        val details = SignIn.next(activity)
        val whatsapp = poll(Duration.ofMillis(100)) {
            details.findViewById<View>(R.id.ivWhatsapp).takeIf { it.hasOnClickListeners() && "Deadline" in details.findViewById<TextView>(R.id.dateHw).text }
        }
        details.findViewById<View>(R.id.ivShare).performClick()
        val chooser = poll { shadowOf(details).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/home/1/"))
        whatsapp.performClick()
        val sent = poll { shadowOf(details).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        assertEquals("com.whatsapp", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/home/1/"))
    }

    /** Next tapped twice on the review before the details screen opens: the homework still carries both picked questions. */
    @Test
    fun keepsEveryQuestionWhenNextIsTappedTwice() {
        val activity = open("homework")
        val first = pickFirstQuestion(activity)
        val second = activity.viewModel.subTopicQuestionsState.value.data!!.list[1].also { activity.viewModel.addOrUpdateQuestion(it) }
        val root = activity.window.decorView
        click(root, "Total Questions")
        fun next(n: SemanticsNode): SemanticsNode? =
            n.takeIf { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Next" } }
                ?: n.children.firstNotNullOfOrNull(::next)
        val tap = poll(Duration.ofMillis(20)) { composeRoots(root).first().semanticsOwner.rootSemanticsNode.let(::next) }.config[SemanticsActions.OnClick].action!!
        tap(); tap()   // the second before the details screen is drawn
        shadowOf(Looper.getMainLooper()).idle()
        activity.viewModel.homeworkTitleState.value = "Tapped twice"
        click(root, "Create Homework")
        val stored = get("prod/uniqueHomeworkClassroom?homework_id=" + poll { activity.viewModel.getCreatedHomework() }.homeworkId)
        assertTrue(stored, stored.contains("\"question_id\":\"${first.questionId}\"") && stored.contains("\"question_id\":\"${second.questionId}\""))
    }

    /** Made outside a class, the homework goes to the section ticked: stored there, then its details open. */
    @Test
    fun assignsToAChosenSection() {
        val (activity) = assignPicked("For a chosen section", classRoomId = "")
        click(activity.window.decorView, "Share Homework")
        val sections = SignIn.next(activity)
        val list = sections.findViewById<RecyclerView>(R.id.rvClassSections)
        assertFalse(sections.findViewById<View>(R.id.btnContinue).isShown)   // nothing to share with before a section is picked
        poll { list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        sections.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(HomeWorkDetailActivity::class.java.name, poll { shadowOf(sections).nextStartedActivity }.component?.className)
        assertTrue(get("ts/prod/uniqueHomeworkClassroom?classroom_id=1").contains("For a chosen section"))
    }

    /** The first question picked, the question panel opened for review, then titled and created. */
    private fun assignPicked(title: String, classRoomId: String = "1"): Pair<QuestionBankComposeActivity, Question> {
        val activity = open("homework", classRoomId = classRoomId)
        val question = pickFirstQuestion(activity)
        click(activity.window.decorView, "Total Questions")
        reviewAndCreate(activity, title)
        return activity to question
    }

    /**
     * Quiz or worksheet, picked from the class's create button: one question of a chapter's marks → questions
     * generated and reviewed → stored in the class.
     */
    private fun generatesAndAssigns(flowType: String, option: String, create: String) {
        val activity = Robolectric.buildActivity(QuestionBankComposeActivity::class.java, createFromClass(option)).setup().get()
        val vm = activity.viewModel
        val chapter = poll { vm.getQuizInfo.value.data?.chapters?.firstOrNull() }
        vm.selectNumberOfQuestions(1, chapter.chapterId, chapter.marksDistribution.first().marks, false, "")
        click(activity.window.decorView, "Next")
        val question = poll { vm.questionListForReview.value.data?.singleOrNull() }
        reviewAndCreate(activity, "A $flowType", create)
        val created = poll { vm.getCreatedHomework() }
        val stored = get("prod/uniqueHomeworkClassroom?homework_id=" + created.homeworkId)
        assertTrue(stored, stored.contains("\"homework_type\":\"$flowType\"") && stored.contains("\"question_id\":\"${question.questionId}\""))
        if (flowType == "quiz") poll { Screens.shown(activity.window.decorView).takeIf { "Easy" in it } }   // a 1-mark question's difficulty badge
    }

    @Test
    fun generatesAQuizByMarksAndAssignsIt() = generatesAndAssigns("quiz", "Quiz", "Create Quiz")

    @Test
    fun generatesAWorksheetAndAssignsIt() = generatesAndAssigns("worksheet", "Worksheet", "Create WorkSheet")

    /** With no quiz durations published (the duration row hidden), Create still creates the quiz. */
    @Test
    fun generatesAQuizWithNoDurationsPublished() {
        Ui.publishConfig("android_quiz_durations_v1", """{"duration":[],"dropdownOptionLimit":150}""")
        try {
            generatesAndAssigns("quiz", "Quiz", "Create Quiz")
        } finally {
            System.clearProperty("remote.config.values")
        }
    }

    /** Taps the clickable image under [view] that [description] describes, as a finger would. */
    private fun clickDescribed(view: View, description: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
                ?: n.children.firstNotNullOfOrNull(::find)
        poll(Duration.ofMillis(20)) { composeRoots(view).first().semanticsOwner.rootSemanticsNode.let(::find) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text fields under [view], in screen order. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun fields(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val root = composeRoots(view).first().also { it.measureAndLayoutForTest() }
        return all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.SetText in it.config }
    }

    private fun SemanticsNode.type(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A book's "add new question" form, under the first chapter suggested for "Rational". */
    private fun openOwnQuestionForm(): Pair<QuestionBankComposeActivity, ChapterSuggestion> {
        val activity = open("homework")
        val vm = activity.viewModel
        click(activity.window.decorView, poll { vm.bookListState.value.data?.books?.firstOrNull() }.bookDetails.name)
        clickDescribed(activity.window.decorView, "Add New Question")
        val suggestion = poll { vm.getSuggestion("Rational"); vm.chapterSuggestion.value.firstOrNull() }
        vm.selectChapterSuggestion(suggestion)   // as its row in the suggestions' drop-down does
        return activity to suggestion
    }

    /** The bank's questions of [suggestion]'s chapter and topic, once one of them holds [text]. */
    private fun storedQuestions(suggestion: ChapterSuggestion, text: String): String =
        poll { get("ts/prod/chapterSubTopicQuestions?chapter_id=101&sub_topic=${suggestion.topic.replace(" ", "%20")}").takeIf { text in it } }

    /**
     * From a book's "add new question", an own MCQ with a camera image, typed into the form, under a suggested
     * chapter, checked by Next, previewed and saved to the bank.
     */
    @Test
    @Config(qualifiers = "h2000dp")   // the whole form on screen
    fun addsMyOwnQuestionWithAnImage() {
        val (activity, suggestion) = openOwnQuestionForm()
        val vm = activity.viewModel
        val root = activity.window.decorView
        val image = File.createTempFile("question", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadImageFromCamera("question.png", image)   // as the camera's result does
        val imageUrl = poll { vm.selectedQuestionImageUrl.value.ifBlank { null } }
        fields(root)[1].type("Is 0 a rational number?")
        fields(root)[2].type("Yes")
        click(root, "Add another option")
        fields(root)[3].type("No")
        assertEquals(listOf("Yes", "No"), fields(root).drop(2).map { it.config[SemanticsProperties.EditableText].text })
        val correct = composeRoots(root).first().semanticsOwner.getAllSemanticsNodes(false).first { SemanticsProperties.ToggleableState in it.config }
        correct.config[SemanticsActions.OnClick].action!!.invoke()   // option A's switch
        click(root, "Next")
        click(root, "Save")
        val stored = storedQuestions(suggestion, "Is 0 a rational number?")
        assertEquals(listOf<Byte>(1, 2, 3), URL(imageUrl).readBytes().toList())
        assertTrue(stored, stored.contains(imageUrl) && stored.contains("[\"Yes\",\"No\"]"))
    }

    /** An own MCQ of four options, the fourth marked correct, then the first deleted: the fourth is saved as the answer. */
    @Test
    @Config(qualifiers = "h2000dp")   // the whole form on screen
    fun keepsTheMarkedAnswerWhenAnEarlierOptionIsDeleted() {
        val (activity, suggestion) = openOwnQuestionForm()
        val root = activity.window.decorView
        fields(root)[1].type("Which is the largest?")
        fields(root)[2].type("2")
        listOf("3", "5", "7").forEachIndexed { i, option -> click(root, "Add another option"); fields(root)[3 + i].type(option) }
        val switches = composeRoots(root).first().semanticsOwner.getAllSemanticsNodes(false).filter { SemanticsProperties.ToggleableState in it.config }
        switches[3].config[SemanticsActions.OnClick].action!!.invoke()   // option D's switch
        shadowOf(Looper.getMainLooper()).idle()
        clickDescribed(root, "Close")   // option A's cross
        click(root, "Next")
        click(root, "Save")
        val question = JSONObject(storedQuestions(suggestion, "Which is the largest?")).getJSONArray("questions").let { qs -> (0 until qs.length()).map { qs.getJSONObject(it) } }
            .single { "Which is the largest?" in it.getString("text") }
        assertEquals("[\"3\",\"5\",\"7\"]", question.getJSONArray("options").toString())
        assertEquals("7", question.getJSONArray("options").optString(question.getInt("correct_option") - 1))
    }

    /** The review's "Preview as Student" opens the student's view (Flutter screen) of the preview homework, which gets its route. */
    @Test
    fun previewsTheHomeworkAsAStudent() {
        val activity = open("homework")
        pickFirstQuestion(activity)
        click(activity.window.decorView, "Total Questions")
        click(activity.window.decorView, "Preview as")
        val started = poll { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeworkPreviewActivity::class.java.name, started.component?.className)
        val preview = Robolectric.buildActivity(HomeworkPreviewActivity::class.java, started).setup().get()
        poll { Screens.texts(preview.window.decorView).singleOrNull()?.takeIf { "saveAuthDataAndNavigate" in it && started.getStringExtra("route")!! in it } }
    }

    /** The created homework's menu makes its questions a PDF, then its answer key, each opening in a viewer. */
    @Test
    fun downloadsThePickedQuestionsAndTheirAnswerKeyAsPdfs() {
        val (activity, question) = assignPicked("As a PDF")
        poll { activity.viewModel.getCreatedHomework() }
        // An open menu (a popup) asks for every next frame, so frames are drawn only as the clock moves, or idling would never end.
        ShadowChoreographer.setPaused(true)
        try {
            val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            fun generate(option: String): String {
                clickDescribed(activity.window.decorView, "Options Menu")
                click(poll(Duration.ofMillis(20)) { windows.lastOrNull { it.javaClass.simpleName == "PopupLayout" } }, option)
                val viewer = poll(Duration.ofMillis(20)) { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
                poll(Duration.ofMillis(20)) { windows.none { it.javaClass.simpleName == "PopupLayout" }.takeIf { it } }   // the menu gone, as it closes
                return String(URL(viewer.dataString).readBytes(), Charsets.ISO_8859_1)
            }
            val questions = generate("Generate PDF")
            assertTrue(questions.contains(question.text) && "Answer:" !in questions)
            val key = generate("Generate Answer Key")
            assertTrue(key, key.contains(question.text) && key.contains("Answer: ${question.options[question.correctOption - 1]}"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** A collection link opens the collection's books, titled after it; a homework-source link opens that homework's questions. */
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

    /** Asking to be told about a coming-soon book is sent and remembered. */
    @Test
    fun asksToBeNotifiedOfAComingSoonBook() {
        val activity = open("homework", "9", "Science")
        val book = poll { activity.viewModel.bookListState.value.data?.books?.singleOrNull { it.isComingSoon } }
        click(activity.window.decorView, "Notify Me")
        poll { activity.viewModel.getBookIdsSelectedForComingSoonNotification().takeIf { book.bookDetails.bookId in it } }
        poll { Screens.shown(activity.window.decorView).takeIf { "You will be notified." in it } }
    }

    /** A question reported as wrong reaches the server. */
    @Test
    fun reportsAWrongQuestion() {
        val activity = open("homework")
        val vm = activity.viewModel
        val question = pickFirstQuestion(activity)
        vm.addContentReport(question.questionId)
        poll { vm.contentReportedState.value.takeIf { it } }
        assertTrue(TestBackend.server.log().any { it.startsWith("content report: ") && it.contains(question.questionId) })
    }
}
