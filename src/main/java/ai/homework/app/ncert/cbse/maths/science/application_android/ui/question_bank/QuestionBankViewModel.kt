/*
 * Holds the screen state for a teacher's question bank: browsing books, chapters and topics,
 * picking questions, sizing quizzes and worksheets by marks, creating a homework or its preview,
 * and writing teacher-made questions with uploaded images. Requests go to OldRepository as flows,
 * and their LOADING, SUCCESS and ERROR emissions are collected in viewModelScope and written into
 * Compose State or LiveData that screens observe. The selection lives in mapOfSelectedQuestion,
 * which is also pushed into the selected-questions LiveData. addOrUpdateQuestion and
 * removeQuestionIfExist adjust the question count, total marks and per-topic counts alongside it.
 * Callers set flowType, className, subject and the other public fields before initViewModel, call
 * saveState to keep a draft and restoreState to read it back, and a successful homework creation
 * deletes that saved draft.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SamplePaper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.StudentHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.GenerateHomeworkPdfData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.ChapterAndTopicAndQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.paperdb.Paper
import java.io.File
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Chapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Context
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.ChapterRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.QuizConfigRcData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.TopicRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.toQuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Data
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarkDistributionQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequest
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreview
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import android.os.Bundle
import androidx.navigation.NavHostController
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Topic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewData
import ai.homework.app.ncert.cbse.maths.science.utility.FlutterUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkHelper
import android.app.Application
import android.util.Log
import android.widget.Toast
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.BlockWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.HomeworkInstructionRCResponse
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import javax.inject.Inject
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.toOptionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.UserRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.dbmanager.PaperDBManager
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import androidx.compose.ui.unit.Dp
import org.json.JSONException

/**
 * View model behind the question-bank screens. It reads the logged-in user from Paper when
 * constructed, and its network and analytics calls go through oldRepository. userRepository is
 * used only for the phone number and tokens handed to the preview screen.
 */
class QuestionBankViewModel constructor(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    /**
     * Scroll states for the choice, question and solution lists, null until assigned. Because they
     * live on the view model rather than inside a composable, a stored state outlives the
     * composable that uses it.
     */
    var choicesLazyListState: LazyListState? = null

    var questionsLazyListState: LazyListState? = null

    var solutionLazyListState: LazyListState? = null

    /**
     * The homework returned by a successful generateUniqueHomework.
     * getBundleForHomeworkDetailsActivity prefers its id, title, type and ordinal tag, and falls
     * back to the view model's own fields while it is null.
     */
    private var createdHomework: Homework? = null
    var fromNewFlow = false
    var homeworkPreviewSubjective = false
    var includeWorksheet = false
    /**
     * isCollection and isSourceId make initViewModel return without loading anything. Together
     * with isDeeplink they also decide whether createDefaultHomeworkTitle rebuilds the title.
     */
    var isCollection = false
    var isDeeplink = false
    var isHomeTeacherQuestionBank = false
    var isSourceId = false
    private var previousOffset = 0
    /**
     * Quiz timing that is sent only outside the interactive quiz flow; saveState stores a null
     * here as -1 or "", and restore turns those back into null.
     */
    var quizDuration: Int? = null
    private var scrolledY = 0f
    var startDate: String? = null
    var startTimeString: String? = null

    var creationFlow = ""
    var subject = "Maths"
    var className = "10th"
    var teacherId = ""
    var section = ""
    var academicYear = ""
    /**
     * Selects the creation flow. initViewModel and createDefaultHomeworkTitle branch on
     * "homework", "quiz_manual", "quiz", "worksheet" and "interactive_rapid_quiz", and the book
     * requests send "quiz_manual" to the repository as "quiz".
     */
    var flowType = "homework"
    var homeworkName = ""
    var dueDate = ""
    var showAnswerKeyAfter = ""
    /**
     * Starts true and is recomputed by updateLateSubmissionConfig; the homework request sends
     * false instead in the interactive quiz flow.
     */
    var allowLateSubmission = true
    /**
     * A book id to open as soon as it appears in a book response. getBooks,
     * getBookWithMappedChapters and getBooksByCollection call selectBook on the match and then
     * clear this field, so it acts once.
     */
    var selectedBookId = ""
    /**
     * A String naming where the flow was opened from; createDefaultHomeworkTitle compares it with
     * "search" and "book". Methods that take an Android Context call their parameter context too,
     * which hides this field inside those methods.
     */
    var context = ""

    var enableHomeworkPreview: Map<String, Boolean> = HashMap()

    /**
     * savedBooksList gathers the books from each successful getBooks, and
     * getBookWithMappedChapters republishes it as the book list. savedBooksMap holds each book
     * passed to selectBook, keyed by book id, for useSavedBook.
     */
    var savedBooksList = mutableListOf<Book>()
    val savedBooksMap = mutableMapOf<String, Book>()

    /**
     * When not empty, initViewModel loads this book's chapters right after requesting the book
     * list, in the homework and manual-test flows.
     */
    var homeSelectedBookId = ""

    /**
     * Late-submission remote config. updateLateSubmissionConfig sets it together with
     * showLateSubmissionOption and allowLateSubmission.
     */
    private val _lateSubmissionConfigState: MutableState<LateSubmissionRCConfig> =
        mutableStateOf(LateSubmissionRCConfig())
    val lateSubmissionConfigState: State<LateSubmissionRCConfig>
        get() = _lateSubmissionConfigState

    val showLateSubmissionOption = mutableStateOf(false)

    /**
     * Keys for the saved-instance Paper book. saveState, restore and the restore helpers write the
     * same text as string literals instead of using these constants, so renaming a key means
     * changing both places.
     */
    companion object {
        private const val KEY_FLOW_TYPE = "key_flow_type"
        private const val KEY_CLASS_NAME = "key_class_name"
        private const val KEY_SUBJECT = "key_subject"
        private const val KEY_CLASSROOM_ID = "key_classroom_id"
        private const val KEY_DEADLINE = "key_deadline"
        private const val KEY_HOMEWORK_ID = "key_homework_id"
        private const val KEY_START_TIME_STRING = "key_start_time_string"
        private const val KEY_DUE_TIME_STRING = "key_due_time_string"
        private const val KEY_START_DATE = "key_start_date"
        private const val KEY_START_DATE_FOR_DISPLAY = "key_start_date_display"
        private const val KEY_DUE_DATE_FOR_DISPLAY = "key_due_date_display"
        private const val KEY_TEACHER_ID = "key_teacher_id"
        private const val KEY_PARTIAL_SUBMISSION = "key_partial_submission_id"
        private const val KEY_QUESTION_WITH_TYPE = "key_question_with_type"
        private const val KEY_HOMEWORK_WITH_QUESTION_SOURCE = "homework_with_question_source"
        private const val KEY_TOTAL_SELECTED_QUESTION = "total_selected_question"
        private const val KEY_TOTAL_SELECTED_MARKS = "total_selected_marks"
        private const val KEY_MAP_TOPIC_TOTAL_QUESTION = "map_topic_total_question"
        private const val KEY_SET_OF_TITLE = "set_of_title"
        private const val KEY_SELECTED_QUESTION_ORDER = "selected_question_order"
        private const val KEY_QUESTION_DISTRIBUTION = "key_question_distribution"
        private const val KEY_SELECTED_QUESTION_LIVE = "selected_question_live"
        private const val KEY_MAP_SELECTED_QUESTION_COUNT = "map_selected_question_count"
        private const val KEY_QUESTION_LIST_FOR_REVIEW = "selected_questions_list_for_preview"
        private const val KEY_SELECTED_NO_OF_QUESTIONS_QUIZ = "selected_no_of_questions_quiz"
        private const val KEY_QUIZ_DURATION_LIST = "key_quiz_duration_list"
        private const val KEY_QUIZ_DURATION = "key_quiz_duration"
        private const val KEY_HOMEWORK_INSTRUCTION = "key_homework_instruction"
        private const val KEY_SHOW_ANSWER_KEY_AFTER = "key_show_answer_key_after"
        private const val KEY_QUIZ_QUESTION_REQUEST_BODY = "quiz_question_request_body"
        private const val KEY_TOTAL_QUIZ_MARKS_STATE = "total_quiz_marks_state"
        private const val KEY_SELECTED_BOOK_STATE = "selected_book_state"
        private const val KEY_HOMEWORK_TITLE_STATE = "homework_title_state"
    }

    /**
     * Filled once in init from the cached user, with number and userId both taking the user's id;
     * userId, userName and number go into analytics calls. The book loaders re-read email from the
     * repository each time they run.
     */
    private var userId: String
    private var userName: String
    var email: String
    private var number: String
    /**
     * Book list for the picker, written by getBooks, getBookWithMappedChapters and
     * getBooksByCollection. The error text is the network message or a generic fallback.
     */
    private val _bookListState = mutableStateOf(UIState<QuestionBankData>(isLoading = false, data = null, error = ""))
    val bookListState: State<UIState<QuestionBankData>>
        get() = _bookListState

    /**
     * The open book, with its chapter list split into chapterTop, topicTop, topicBottom and
     * chapterBottom by selectChapterAt and selectSubtopicAt. The expanded chapter and topic sit
     * between the headers before and after them.
     */
    private val _selectedBookState = mutableStateOf(UIState<SelectedBookData>(isLoading = false, data = null, error = ""))
    val selectedBookState: State<UIState<SelectedBookData>>
        get() = _selectedBookState

    private val _showBookList = mutableStateOf(UIState<Boolean>(isLoading = false, data = false, error = ""))
    val showBookList: State<UIState<Boolean>>
        get() = _showBookList

    /**
     * Questions of the open topic. It is internal rather than private, so it can be written from
     * anywhere in the module. Its list is what the add-all, remove-all and question-type methods
     * walk.
     */
    internal val _subTopicQuestionsState = mutableStateOf(UIState<Questions>(isLoading = false, data = null, error = ""))
    val subTopicQuestionsState: State<UIState<Questions>>
        get() = _subTopicQuestionsState

    /**
     * Starts as loading with no data; showQuestionDetails replaces it with the tapped question.
     */
    private val _questionDetailsState = mutableStateOf(UIState<Question>(isLoading = true, data = null, error = ""))
    val questionDetailState: State<UIState<Question>>
        get() = _questionDetailsState

    /**
     * Selected questions keyed by question id, in insertion order. Once addOrUpdateQuestion,
     * clearSelectedQuestions or a restore has run, it holds the same map object as
     * mapOfSelectedQuestion. Entries can stay in it with isQuestionSelected false after a soft
     * removal, so readers filter on that flag.
     */
    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>()
    val selectedQuestionLiveData: LiveData<LinkedHashMap<String, Question>> = _selectedQuestionsLiveData

    /**
     * For each topic key from getAddRemoveAllQuestionMapKey, whether the whole topic is currently
     * added. The add-all and remove-all methods read it to decide whether to act, and
     * checkIfAllTopicQuestionsAreSelected rewrites it after each change.
     */
    private val _addRemoveAllQuestionMap = HashMap<String, Boolean>()

    /**
     * Chapter id to chapter name, and book id to book name. Both are read with an empty-string
     * fallback for analytics labels and default titles; addChapterNameToSet writes chapter names.
     */
    val mapChapterName = LinkedHashMap<String, String>()
    internal val mapBookName = LinkedHashMap<String, String>()

    private val _isAllTopicQuestionsAdded = mutableStateOf(false)

    private val _homeworkInstructions = mutableStateOf("")
    private val _enableHomeworkInstructions = mutableStateOf(false)

    /**
     * Display order of questions. getOrderedQuestionList returns the selected questions in this
     * order, so a question missing from it is left out of homework and preview requests.
     */
    private var questionsOrder: List<Question> = emptyList()

    init {
        // Logged-in user details are cached in Paper under "user_state"
        val userState = Paper.book().read("user_state", InitState.state)
        email = userState.user.email
        number = userState.user.id
        userId = userState.user.id
        userName = userState.user.firstName
        // Starting with an empty map means readers see an empty selection rather than null before
        // the first question is added.
        _selectedQuestionsLiveData.value = LinkedHashMap()
    }

    val bookAddedForNotificationState = mutableStateOf(false)

    /**
     * Given question lists, worksheet info and quiz info for their screens.
     * getWorksheetCreationInfo publishes its result through _getQuizInfo, converted with
     * toQuizCreationInfo.
     */
    private val _homeworkWithQuestionSource =
        mutableStateOf(UIState<List<Question>>(false, null, ""))
    private val _getWorksheetInfo =
        mutableStateOf(UIState<WorksheetCreationInfo>(false, null, ""))
    private val _getQuizInfo =
        mutableStateOf(UIState<QuizCreationInfo>(false, null, ""))

    /**
     * Index of the expanded quiz card and of the card with an open drop-down; -1 means none.
     */
    val expandedQuizCardAt = mutableStateOf(-1)
    val showQuizDropDownAt = mutableStateOf(-1)

    /**
     * Question counts for quiz sizing under three key kinds built by QuestionBankConstants: a
     * chapter-and-marks key (or chapter, topic and marks), the chapter id alone, and a
     * chapter-and-topic key. selectNumberOfQuestions keeps them consistent, and
     * addChapterNameToSet reads the totals.
     */
    val selectedQuestionCountMap: MutableLiveData<LinkedHashMap<String, Int>> =
        MutableLiveData(LinkedHashMap())
    /**
     * Running totals of quiz marks and question count, adjusted by selectNumberOfQuestions as
     * picks change.
     */
    private val _totalQuizMarksState = mutableStateOf(0f)
    private val _selectedNoOfQuestionsQuiz = mutableStateOf(0)
    private val quizChapterChapterAndTopicMap = linkedMapOf<String, ChapterAndTopicAndQuestion>()
    private val _quizDurationList = mutableStateOf<List<String>>(mutableListOf<String>())

    /**
     * Set only by a successful quiz-creation-info load. makeQuestionDistribution walks its
     * chapters, and while it is null the distribution comes out empty.
     */
    private var quizCreationInfo: QuizCreationInfo? = null

    /**
     * The marks-based request built up pick by pick in updateQuizRequestBody. It holds one
     * ChapterRequest per chapter, with either per-topic or per-chapter marks entries, and
     * generateQuestionList and generateWorksheet send it.
     */
    private var quizQuestionRequestBody = MarksDistributionQuestionRequestData()

    /**
     * Questions shown on the review screen. The generate, source and restore paths write loading,
     * data or error here.
     */
    internal val _questionListForReview =
        mutableStateOf(UIState<List<Question>>(false, null, ""))

    /**
     * Code of the last failed check in validateQuizDetailsInput: "InvalidStartTime",
     * "InvalidEndTime", "invalidTimeDifference" or "invalidHomeworkName". A passing validation
     * does not reset it.
     */
    val invalidDeadlineInputState = mutableStateOf("")


    /**
     * Values the caller fills in before a homework is created. createHomeworkRequestBody copies
     * classroomId, homeworkId, partialSubmission, deadline, dueTimeString, homeworkType and state
     * into the request, and most of the rest feed analytics and the bundles built for other
     * screens.
     */
    var classroomId = ""
    var homeworkId = ""
    var title = ""
    var partialSubmission = true
    /**
     * Rebuilt from the ordered selection by each request-body builder, and saved with the rest of
     * the draft.
     */
    private var questionsWithType = arrayListOf<QuestionWithType>()
    var deadline = ""
    var dueTimeString = ""
    var homeworkType = ""
    var state = "shared"
    var ordinalTag = ""
    var header = ""
    var classCode = ""
    var selectedDueDateDisplayValue = ""
    var selectedStartDateDisplayValue = ""
    var clickedVia = ""
    var hwType = ""

    /**
     * Per-chapter distribution of the selected questions, made by makeQuestionDistribution.
     * Requests include it only in the interactive quiz flow.
     */
    private var questionsDistributions: List<QuestionsDistribution> = emptyList()

    // homework
    private val _createHomeworkState = mutableStateOf(UIState<Homework>(false, null, ""))
    val createHomeworkState: State<UIState<Homework>>
        get() = _createHomeworkState
    /**
     * homeworkTitleState is the title sent with the homework. setOfTitles keeps topic or chapter
     * labels in first-added order, and setHomeworkTitle joins them into that title.
     */
    val homeworkTitleState = mutableStateOf("")
    private val setOfTitles = linkedSetOf<String>()
    private val _createHomeworkPreviewState = mutableStateOf(UIState<StudentHomework>(false, null, ""))


    // question bank
    val selectedChapterIndex = mutableStateOf(-1)
    /**
     * Chapter and topic positions in the open book; -1 means none, and selectBook resets both.
     * getAddRemoveAllQuestionMapKey returns "" and checkIfAllTopicQuestionsAreSelected returns
     * false until both are set.
     */
    val selectedSubTopicIndex = mutableStateOf(-1)

    /**
     * Row to scroll the book list to. selectBook sets 0, and the chapter and topic selectors set
     * the tapped row.
     */
    val scrollToPosition = mutableStateOf(-1)

    // homework
    val recomposeQuestionCardState = mutableStateOf(0)
    /**
     * Running count and marks of the selected questions, raised only when a question turns
     * selected and lowered only when a selected one is removed.
     */
    val totalMarksSelected = mutableStateOf(0.0f)
    /**
     * Backing map of the selection, keyed by question id. mapTopicTotalQuestion counts selected
     * questions per "<chapterId>_<subTopicName>" key, and removal floors that count at zero.
     */
    private var mapOfSelectedQuestion = linkedMapOf<String, Question>()
    val totalSelectedQuestion = mutableStateOf(0)
    var mapTopicTotalQuestion = linkedMapOf<String, Int>()

    /**
     * Remote-config values for PDF generation and image sharing, plus the sample paper last
     * opened; each has an update method and a read-only view.
     */
    private val _generatePdfInfoDetails = mutableStateOf<GenerateHomeworkPdfData?>(null)
    private val _imageSharingConfigFromRC = mutableStateOf<ImageSharingV3RCConfig?>(null)
    val imageSharingConfigFromRC: State<ImageSharingV3RCConfig?>
        get() = _imageSharingConfigFromRC
    private val _selectedSamplePaperState = mutableStateOf<SamplePaper?>(null)
    val selectedSamplePaperState: State<SamplePaper?>
        get() = _selectedSamplePaperState
    /**
     * Set true by generateQuestionsToPdf when a PDF request starts; the request's emissions then
     * go to handlePdfDownloadState.
     */
    internal val _downloadPDFQuestionsState = mutableStateOf(false)
    val showMenuOptionsOnHomeworkCreatedScreenState = mutableStateOf(false)


    // own question
    val tempUri = mutableStateOf<Uri?>(null)
    /**
     * Camera and gallery image handles for the own-question form; deleteAddTeacherQuestionsInputs
     * clears both.
     */
    val imageFile = mutableStateOf<File?>(null)

    /**
     * Options of the MCQ being written, starting with one blank option. The option objects are
     * changed in place, so each edit also bumps _recomposeOptionsList.
     */
    private val _optionsList = mutableStateOf(listOf(CustomOption()))
    private val _recomposeOptionsList = mutableStateOf<Int>(0)
    /**
     * Option index waiting for an uploaded image. At -1 the next uploaded image goes to the
     * question itself, and an upload resets the index to -1 after using it.
     */
    var imageRequestedAtOptionIndex = -1


    /**
     * Own-question form fields. The type is "MCQ" or "SUBJECTIVE", and the question text and image
     * URL are later combined into one text for the request.
     */
    val listOfRadioItems = arrayListOf("MCQ", "SUBJECTIVE")
    val selectedQuestionType = mutableStateOf("MCQ")
    val questionTextState = mutableStateOf("")
    val selectedQuestionImageUrl = mutableStateOf("")
    val chapterNameState = mutableStateOf("")
    /**
     * Zero-based index of the correct option, -1 when none. removeOption shifts it, and
     * getAddTeacherQuestionRequestBody sends it as a 1-based number.
     */
    var correctOptionAtIndex = -1
    /**
     * True from an upload URL request's LOADING until its SUCCESS or ERROR.
     */
    private val imageUploadState = mutableStateOf(false)

    /**
     * chapterSuggestions is the full list from getChaptersSuggestionFromApi and _chapterSuggestion
     * the filtered list shown. The two picked names record a chosen suggestion until the user
     * types again.
     */
    private val _chapterSuggestion = mutableStateOf(emptyList<ChapterSuggestion>())
    val showSuggestionState = mutableStateOf(false)
    private var ownQuestionChapterNamePickedFromSuggestions = ""
    private var ownQuestionTopicNamePickedFromSuggestions = ""
    var chapterSuggestions = emptyList<ChapterSuggestion>()

    /**
     * Result of addTeacherQuestion; deleteAddTeacherQuestionsInputs resets it to an empty state.
     */
    private val _createQuestion = mutableStateOf(UIState<Question>(false, null, ""))

    /**
     * Validation flags for the form. optionErrorStateAtIndex is the first blank option, -1 when
     * none.
     */
    val chapterNameErrorState = mutableStateOf(false)
    val questionErrorState = mutableStateOf(false)
    val optionErrorStateAtIndex = mutableStateOf(-1)
    val correctOptionErrorState = mutableStateOf(false)
    /**
     * Set true once a content report succeeds.
     */
    val contentReportedState = mutableStateOf(false)


    private var spacerHeight = 0.dp

    private var tabHeight = 0.dp

    /**
     * A second read-only view of _showBookList, alongside showBookList.
     */
    val showBookListState: State<UIState<Boolean>> = _showBookList


    /**
     * The same state as questionDetailState, under another name.
     */
    val questionDetailsState: State<UIState<Question>> = _questionDetailsState


    val isAllQuestionsAdded: State<Boolean> = _isAllTopicQuestionsAdded

    val homeworkInstructions: State<String> = _homeworkInstructions
    val enableHomeworkInstructions: State<Boolean> = _enableHomeworkInstructions


    /**
     * Replaces the display order used by getOrderedQuestionList and saved by saveState.
     */
    fun updateQuestionOrder(questionOrder: List<Question>) {
        questionsOrder = questionOrder
    }

    fun updateSelectedQuestionsLiveData(questions: LinkedHashMap<String, Question>) {
        _selectedQuestionsLiveData.value = questions
    }

    fun updateQuestionListForReview(questions: List<Question>?) {
        _questionListForReview.value = UIState(false, questions)
    }

    fun updateSelectedBookState(book: SelectedBookData) {
        _selectedBookState.value = UIState(data = book)
    }

    /**
     * Walks questionsOrder and keeps each question found in the live selection with
     * isQuestionSelected true, taking the stored copy rather than the one in the order list. For
     * order [A, B, C] and selection {B: selected, C: unselected}, the result is [B]. A selected
     * question absent from the order list is dropped.
     */
    fun getOrderedQuestionList(): List<Question> {
        val questions = arrayListOf<Question>()
        val queAdded = selectedQuestionLiveData.value?: hashMapOf()
        questionsOrder.forEach {
            val ques = queAdded[it.questionId]
            if ((ques != null) && ques.isQuestionSelected){
                questions.add(ques)
            }
        }
        return questions
    }

    /**
     * Starts the loads for the current flowType, so call it after the flow fields are set.
     * Collection and source-id flows return before loading anything, and a flowType not listed
     * below loads nothing.
     */
    fun initViewModel() {
        if (isCollection || isSourceId) {
            return
        }
        when (flowType) {
            "homework", "quiz_manual" -> {
                getBooks()
                if (homeSelectedBookId.isNotEmpty()) getBookWithMappedChapters(
                    homeSelectedBookId,
                    isHomeTeacherQuestionBank
                )
            }
            "quiz" -> {
                // Quiz and interactive rapid-quiz flows load quiz creation info instead of a book
                // list; makeQuestionDistribution reads it later.
                getQuestionSelectionBookInfo(className, subject)
            }
            "worksheet" -> {
                getWorksheetCreationInfo(className, subject)
            }
            "interactive_rapid_quiz" -> {
                getQuestionSelectionBookInfo(className, subject)
            }
        }
    }

    /**
     * Re-shows a book from savedBooksMap with all chapters collapsed into chapterTop. A book never
     * passed to selectBook leaves the state unchanged.
     */
    fun useSavedBook(book: Book) {
        if (savedBooksMap.containsKey(book.bookDetails.bookId)) {
            val savedBook = savedBooksMap[book.bookDetails.bookId]!!

            val chapters: List<Chapter> = savedBook.listOfChapters
            val selectedBookData = SelectedBookData(book = savedBook, chapterTop = chapters)
            _selectedBookState.value = UIState(false, selectedBookData)
        }
    }

    fun updateHomeworkInstructionsState(state: Boolean) {
        _enableHomeworkInstructions.value = state
    }

    fun updateLateSubmissionConfig(config: LateSubmissionRCConfig) {
        _lateSubmissionConfigState.value = config
        showLateSubmissionOption.value = config.allowLateSubmission
        // True only when the config enables late submission and its positiveAnswer equals the
        // first option. With options ["Yes", "No"], positiveAnswer "Yes" gives true and "No" gives
        // false. An empty options list throws on the index, which yields false.
        allowLateSubmission = try {
            config.allowLateSubmission && config.positiveAnswer == config.options[0]
        }catch (e:Exception){
            false
        }
    }

    fun updateHomeworkInstructions(string: String) {
        _homeworkInstructions.value = string
    }


    private fun updateAllQuestionAddedState(state: Boolean) {
        _isAllTopicQuestionsAdded.value = state
    }

    //returns true if All topic questions are selected in all other cases false
    internal fun checkIfAllTopicQuestionsAreSelected(): Boolean {
        var areAllQuestionsSelected = false

        // Acts only when both a chapter and a topic are selected. It walks the topic's question
        // list, and any question missing from mapOfSelectedQuestion or unselected there makes the
        // result false. A null list gives false, while an empty list passes the loop and counts as
        // all selected.
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            val questions = subTopicQuestionsState.value.data?.list

            if (questions != null) {
                // The labelled run block lets return@loop leave forEach at the first missing
                // question, skipping the lines that mark the topic complete.
                run loop@{
                    questions.forEach { q ->
                        if (mapOfSelectedQuestion[q.questionId] == null || !mapOfSelectedQuestion[q.questionId]!!.isQuestionSelected) {
                            updateAllQuestionAddedState(false)
                            return@loop
                        }
                    }
                    updateAllQuestionAddedState(true)
                    areAllQuestionsSelected = true
                }
            }

            // Both outcomes are recorded under the topic key, so the add-all and remove-all
            // methods see the latest state even after single-question changes.
            val key = getAddRemoveAllQuestionMapKey()
            _addRemoveAllQuestionMap[key] = areAllQuestionsSelected
            updateAllQuestionAddedState(areAllQuestionsSelected)
        }

        return areAllQuestionsSelected
    }

    /**
     * Adds a whole topic. Hard removal first drops each topic question together with its counts,
     * so the re-add counts each question once: with 3 questions of which 1 was already chosen,
     * totalSelectedQuestion ends 2 higher. If the key was already marked true, the loop removes
     * the topic's questions and none are re-added.
     */
    fun removeAddedQuestionBeforeAddingAllQuestions() {
        viewModelScope.launch {
            //first remove previous question added if added
            subTopicQuestionsState.value.data?.list?.forEach {
                removeQuestionIfExist(it, doHardRemove = true)
            }

            //then add all questions
            val key = getAddRemoveAllQuestionMapKey()
            if (_addRemoveAllQuestionMap[key] != true) {
                _subTopicQuestionsState.value.data?.list?.let { list ->
                    list.forEach {
                        addOrUpdateQuestion(it)
                    }
                    _addRemoveAllQuestionMap[key] = true
                }
            }
        }
    }

    // Key of the selected topic: "<chapterId>_<topicName>", or "" when none is selected
    private fun getAddRemoveAllQuestionMapKey(): String {
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            val book = selectedBookState.value.data?.book?.listOfChapters?.get(selectedChapterIndex.value)
            if (book != null) {
                return "${book.chapterId}_${book.topics[selectedSubTopicIndex.value].topicName}"
            }
        }
        return ""
    }


    /**
     * Undoes an add-all with soft removals, so the entries stay in the map marked unselected. It
     * acts only when the topic key is marked true, and then marks it false.
     */
    fun removeAllQuestionFromTopic() {
        val key = getAddRemoveAllQuestionMapKey()
        if (_addRemoveAllQuestionMap[key] == true) {
            _subTopicQuestionsState.value.data?.list?.let { list ->
                list.forEach {
                    removeQuestionIfExist(it)
                }
                _addRemoveAllQuestionMap[key] = false
            }
        }
    }

    /**
     * Every loaded book except the one whose id is passed in; empty while no book list has loaded.
     */
    fun getBooksForDropdown(selectedBookId: String): List<Book> {
        val allBooks = (bookListState.value.data)?.books ?: listOf()
        val bookForDropdown = arrayListOf<Book>()
        allBooks.forEach {
            if (it.bookDetails.bookId != selectedBookId) bookForDropdown.add(it)
        }

        return bookForDropdown
    }

/*
 * Loads books, collections and sub-topic questions from the repository
 * and writes the results into the view model's states.
 */
    fun getBookIdsSelectedForComingSoonNotification(): Set<String> {
        // Reads the stored ids from the repository on each call; the view model keeps no copy.
        return oldRepository.getBookIdsForComingSoonNotifications()
    }

    /**
     * Sends the teacher id from Paper with the book id. Each Boolean the flow emits overwrites
     * bookAddedForNotificationState.
     */
    fun addBookNotification(bookId: String) {
        val request = AddBookNotificationRequestBody(
            bookId,
            oldRepository.getTeacherIdFromPaper()
        )

        oldRepository.addBookNotification(
            body = request
        ).onEach { result ->
            bookAddedForNotificationState.value = result
        }.launchIn(viewModelScope)

    }

    /**
     * Loads the book list for the current flow. LOADING marks both the list and the selected book
     * as loading. SUCCESS keeps books that are available or are worksheets, then narrows them to
     * worksheets in the manual-test flow and to shipped books otherwise.
     */
    fun getBooks() {
        email = oldRepository.getEmailFromPaper()
        oldRepository.getBooks(
            homeworkType = if (flowType == "quiz_manual") "quiz" else flowType,
            subject = subject,
            className = className,
            teacherId = teacherId,
            includeWorksheet = includeWorksheet
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _bookListState.value = UIState(true)
                    _selectedBookState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val bookList: MutableList<Book> = mutableListOf()
                    it.data?.books?.let { books ->
                        books.forEach { book ->
                            if (book.isAvailable || book.bookDetails.isWorksheet) {
                                //checking for Manual Test
                                if (flowType == "quiz_manual") {
                                    //Manual Test will show only worksheets
                                    if (book.bookDetails.isWorksheet) {
                                        // classNameModified is className's string form with square
                                        // brackets removed, so a value printing as "[9, 10]" shows
                                        // as "9, 10".
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        // The indexOf check keeps a book from being listed twice
                                        // if the response repeats it; the shipped branch below
                                        // adds without this check.
                                        if (bookList.indexOf(book) < 0) {
                                            bookList.add(book)
                                        }
                                    }
                                }
                                else {
                                    //show only shipped books
                                    if (book.bookDetails.shipped) {
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                        bookList.add(book)
                                    }
                                }

                                // This check sits outside the worksheet and shipped filters, so a
                                // pending selectedBookId can open an available book that is not
                                // added to the list.
                                if(selectedBookId.isNotBlank() && book.bookDetails.bookId == selectedBookId){
                                    selectBook(book = book)
                                    selectedBookId = ""
                                }
                            }
                        }

                        // The filtered list replaces the published list, while savedBooksList is
                        // appended to and keeps books from every successful load.
                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = bookList
                            )
                        )
                        savedBooksList.addAll(bookList)
                    }
                }

                Status.ERROR -> {
                    _bookListState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads one book with its chapters, using only the first book in the response. That book gets
     * the same class-name formatting as in getBooks when it passes the same filters, and it is
     * selected whether or not it passed them. The book list is republished from savedBooksList,
     * and an empty response clears the selected book to a non-loading empty state.
     */
    fun getBookWithMappedChapters(
        bookId: String,
        isTeacherQuestionBank: Boolean
    ) {
        email = oldRepository.getEmailFromPaper()
        oldRepository.getBookMappedWithChapter(
            isTeacherQuestionBank = isTeacherQuestionBank,
            bookId = bookId,
            homeworkType = if (flowType == "quiz_manual") "quiz" else flowType,
            teacherId = teacherId
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _bookListState.value = UIState(true)
                    _selectedBookState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val list = it.data?.books

                    if (!list.isNullOrEmpty()) {

                        list[0].let { book ->
                            if (book.isAvailable || book.bookDetails.isWorksheet) {
                                if (flowType == "quiz_manual") {
                                    if (book.bookDetails.isWorksheet) {
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                    }
                                }
                                else {
                                    if(book.bookDetails.shipped) {
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                    }
                                }

                                if(selectedBookId.isNotBlank() && book.bookDetails.bookId == selectedBookId){
                                    selectBook(book = book)
                                    selectedBookId = ""
                                }
                            }

                            selectBook(book)
                            _bookListState.value = UIState(
                                false,
                                QuestionBankData(
                                    books = savedBooksList
                                )
                            )
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = savedBooksList
                            )
                        )
                        _selectedBookState.value = UIState(false)
                    }
                }

                Status.ERROR -> {
                    _selectedBookState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the books of a collection with the same filters as getBooks, but without the duplicate
     * check. It takes the homework title, class name and subject from the collection response, and
     * on error it sends the user back to the home screen through ActivityLauncher, using context
     * for that launch.
     */
    fun getBooksByCollection(collectionId: String, context: Context) {
        email = oldRepository.getEmailFromPaper()
        oldRepository.getCollectionwithBookList(
            collectionId = collectionId
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _bookListState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val bookList: MutableList<Book> = mutableListOf()
                    it.data?.books?.let { books ->
                        books.forEach { book ->
                            if (book.isAvailable || book.bookDetails.isWorksheet) {

                                //checking for Manual Test
                                if (flowType == "quiz_manual") {
                                    //Manual Test will show only worksheets
                                    if (book.bookDetails.isWorksheet) {
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        bookList.add(book)
                                    }
                                }
                                else {
                                    //show only shipped books
                                    if (book.bookDetails.shipped) {
                                        book.bookDetails.classNameModified = book.bookDetails.className.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                        bookList.add(book)
                                    }
                                }

                                if(selectedBookId.isNotBlank() && book.bookDetails.bookId == selectedBookId){
                                    selectBook(book = book)
                                    selectedBookId = ""
                                }
                            }
                        }

                        // Collection values overwrite the title, className and subject; an absent
                        // value becomes "".
                        homeworkTitleState.value = it.data?.name ?: ""
                        this@QuestionBankViewModel.className = it.data?.className ?: ""
                        this@QuestionBankViewModel.subject = it.data?.subject ?: ""
                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = bookList
                            )
                        )
                    }

                }

                Status.ERROR -> {
                    ActivityLauncher.clearStackAndLaunchScreen("home", context, null)
                    // The list state is set back to loading while the home screen opens.
                    _bookListState.value = UIState(true)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private var subTopicQuestionsJob: Job? = null

    /**
     * Loads the questions of one topic in a chapter into _subTopicQuestionsState, handing SUCCESS
     * to applySubTopicQuestions.
     */
    fun getSubTopicQuestions(subTopicName: String, chapterId: String) {
        // Only the latest topic's collection stays active.
        subTopicQuestionsJob?.cancel()
        subTopicQuestionsJob = oldRepository.getSubTopicQuestions(chapterId,subTopicName).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _subTopicQuestionsState.value = UIState(true)
                }


                Status.SUCCESS -> {
                    // Launching with the collector's own context makes the new coroutine a child
                    // of subTopicQuestionsJob. Cancelling that job for a newer topic therefore
                    // also stops a SUCCESS that is still being applied.
                    viewModelScope.launch(currentCoroutineContext()) {
                        applySubTopicQuestions(it)
                    }
                }


                Status.ERROR -> {
                    _subTopicQuestionsState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    val homeworkWithQuestionSource: State<UIState<List<Question>>>
        get() = _homeworkWithQuestionSource

    fun updateHomeworkWithQuestionSource(questions: List<Question>) {
        _homeworkWithQuestionSource.value = UIState(data = questions)
    }

    /**
     * Loads questions for a source id and type. Progress and errors go to the review-list state,
     * and a SUCCESS is handed to applyHomeworkWithQuestionSource in a new coroutine.
     */
    fun getHomeworkWithQuestionSource(sourceId: String, sourceType: String) {
        oldRepository.getHomeworkWithQuestionSource(sourceId, sourceType).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(isLoading = true)
                }
                Status.SUCCESS -> {
                    viewModelScope.launch {
                        applyHomeworkWithQuestionSource(it)
                    }
                }
                Status.ERROR -> {
                    _questionListForReview.value = UIState(
                        error = it.networkError?.message ?: "Something Went wrong."
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Changes the MCQ or subjective choice of a question. A selected question is re-added through
     * addOrUpdateQuestion, which leaves the counts alone because it is already selected. An
     * unselected one is changed in place in the topic list, and the recompose counter is bumped
     * because the State value itself does not change.
     */
    fun updateSelectedQuestionType(questionId: String, questionType: String) {
        viewModelScope.launch {
            if (_selectedQuestionsLiveData.value?.containsKey(questionId) == true && _selectedQuestionsLiveData.value!![questionId]?.isQuestionSelected == true) {
                _selectedQuestionsLiveData.value!![questionId]?.let { question ->
                    question.selectedQuestionType = questionType
                    addOrUpdateQuestion(question)
                    trackQuestionTypeSelected(
                        mapChapterName[question.chapterId] ?: "",
                        mapBookName[question.bookId] ?: "",
                        question.text,
                        questionType,
                        question.subTopicName
                    )
                }
            } else {
                subTopicQuestionsState.value.data?.list?.let { list ->
                    for (i in list.indices) {
                        val question = list[i]
                        if (question.questionId == questionId) {
                            subTopicQuestionsState.value.data!!.list[i].selectedQuestionType =
                                questionType
                            recomposeQuestionCardState.value =
                                recomposeQuestionCardState.value + 1
                            trackQuestionTypeSelected(
                                mapChapterName[question.chapterId] ?: "",
                                mapBookName[question.bookId] ?: "",
                                question.text,
                                questionType,
                                question.subTopicName
                            )
                            break
                        }
                    }
                }
            }
        }
    }


    val getWorksheetInfo: State<UIState<WorksheetCreationInfo>>
        get() = _getWorksheetInfo

    val getQuizInfo: State<UIState<QuizCreationInfo>>
        get() = _getQuizInfo


    val totalQuizMarksState: MutableState<Float>
        get() = _totalQuizMarksState

    val selectedNoOfQuestionQuiz: State<Int>
        get() = _selectedNoOfQuestionsQuiz

    fun updateTotalQuizMarksState(marks: Float) {
        _totalQuizMarksState.value = marks
    }

    fun updateSelectedNoOfQuestionsQuiz(noOfQuestions: Int) {
        _selectedNoOfQuestionsQuiz.value = noOfQuestions
    }


    /**
     * Requests quiz creation info with teacherId, the fixed value 215, subject, className and the
     * homeworkType field (not flowType). The result is kept both in _getQuizInfo and in
     * quizCreationInfo for makeQuestionDistribution.
     */
    private fun getQuestionSelectionBookInfo(className: String, subject: String) {
        oldRepository.getQuizCreationInfo(
            teacherId,
            215,
            subject,
            className,
            homeworkType
        ).onEach { res ->
            when (res.status) {
                Status.LOADING -> {
                    _getQuizInfo.value = UIState(isLoading = true)
                }
                Status.SUCCESS -> {
                    _getQuizInfo.value = UIState(isLoading = false, data = res.data)
                    quizCreationInfo = res.data
                }
                Status.ERROR -> {
                    // A 404 and any other error are both published to _getQuizInfo, so the
                    // loading state always ends.
                    if (res.networkError?.statusCode == NetworkConstants.ERROR_404) {
                        _getQuizInfo.value = UIState(
                            isLoading = false,
                            error = res.networkError?.message ?: "Something Went Wrong!"
                        )
                    } else {
                        _getQuizInfo.value = UIState(
                            isLoading = false,
                            error = res.networkError?.message ?: "Something Went Wrong!"
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Groups the selected questions by the chapters and topics in quizCreationInfo, in that order.
     * A chapter without topics takes every selected question with its chapterId; a chapter with
     * topics takes only questions whose subTopicName matches one of them. Chapters with no match
     * are left out, and the labels of the chapters kept become the interactive title.
     */
    fun makeQuestionDistribution() {
        viewModelScope.launch {
            val bookSet = LinkedHashSet<String>()
            val questions = selectedQuestionLiveData.value?.values?.filter { it.isQuestionSelected } ?: emptyList()
            val questionLiveData = ArrayList<QuestionsDistribution>()
            quizCreationInfo?.let {
                for (chapter in it.chapters) {
                    val topicsList = ArrayList<QuestionsDistribution.Topic>()
                    val questionWithTypes = ArrayList<QuestionWithType>()
                    if (chapter.subTopics.isEmpty()) {
                        val matchedQuestions = questions.filter { quesObj ->
                            quesObj.chapterId == chapter.chapterId
                        }
                        val questionsWithType = matchedQuestions.map {
                            QuestionWithType(it.questionId, it.selectedQuestionType)
                        }
                        if (questionsWithType.isNotEmpty())
                            questionWithTypes.addAll(questionsWithType)
                    } else {
                        for (topic in chapter.subTopics) {
                            val matchedQuestions = questions.filter {
                                it.chapterId == chapter.chapterId && it.subTopicName == topic.topicName
                            }
                            val questionsWithType = matchedQuestions.map {
                                QuestionWithType(it.questionId, it.selectedQuestionType)
                            }
                            if (questionsWithType.isNotEmpty()) {
                                questionWithTypes.addAll(questionsWithType)
                                topicsList.add(
                                    QuestionsDistribution.Topic(
                                        topicName = topic.topicName,
                                        questions = questionsWithType
                                    )
                                )
                            }
                        }
                    }
                    // Example: for chapter C1 with topics T1 and T2, and selections q1 (C1, T1,
                    // MCQ) and q2 (C1, T2, SUBJECTIVE), one distribution is added with topics T1
                    // [q1] and T2 [q2] and questions [q1, q2].
                    if (questionWithTypes.isNotEmpty() || topicsList.isNotEmpty()) {
                        questionLiveData.add(
                            QuestionsDistribution(
                                chapterName = chapter.chapterName,
                                chapterId = chapter.chapterId,
                                topics = topicsList,
                                questions = questionWithTypes
                            )
                        )
                        // The label comes from mapChapterName and is "" when the chapter has no
                        // entry; the set drops repeated labels.
                        bookSet.add(mapChapterName[chapter.chapterId] ?: "")
                    }
                }
            }

            // With quizCreationInfo null, the distribution is empty and the title becomes
            // "Interactive rapid-quiz on " with nothing after it.
            questionsDistributions = questionLiveData
            setInteractiveHomeworkDefaultTitle(bookSet)
        }
    }


    /**
     * One-element marks list pairing the marks value with the required question count.
     */
    private fun getMarksList(marks: Int, noOfQuestions: Int): ArrayList<MarksRequest> {
        val marksList = ArrayList<MarksRequest>()
        marksList.add(MarksRequest(marks, noOfQuestions))
        return marksList
    }

    private fun getTopicRequestList(marks: Int, noOfQuestions: Int, subTopicName: String): ArrayList<TopicRequest> {
        val marksRequestList = getMarksList(marks, noOfQuestions)
        val topicRequestList = arrayListOf(
            TopicRequest(
                topicName = subTopicName,
                marksRequest = marksRequestList
            )
        )

        return topicRequestList
    }


    /**
     * Applies a count to one topic's marks entry inside an existing chapter request. An existing
     * topic is taken out and put back at the end, and so is a changed marks entry. A count of 0
     * removes the marks entry, and a topic left with no entries is not put back. Example: for
     * topic T holding [2 marks × 3], setting 2 marks to 0 removes T, while setting 5 marks to 1
     * gives [2 × 3, 5 × 1].
     */
    private fun handleChapterRequestBodyWhenTopicAllowed(
        chapterRequest: ChapterRequest,
        subTopicName: String,
        marks: Int,
        noOfQuestions: Int
    ): ChapterRequest {
        val topicRequest = chapterRequest.topicsRequest?.firstOrNull {
            it.topicName == subTopicName
        }

        if (topicRequest != null) {
            val topicRequestListIndex = chapterRequest.topicsRequest!!.indexOf(topicRequest)
            val marksRequest = topicRequest.marksRequest.firstOrNull {
                it.marks == marks
            }

            if (marksRequest == null) {
                topicRequest.marksRequest.add(MarksRequest(marks = marks, requiredQuestions = noOfQuestions))

            } else {
                val indexOfMarksRequest = topicRequest.marksRequest.indexOf(marksRequest)
                topicRequest.marksRequest.removeAt(indexOfMarksRequest)
                if (noOfQuestions != 0) {
                    marksRequest.requiredQuestions = noOfQuestions
                    topicRequest.marksRequest.add(marksRequest)
                }
            }

            chapterRequest.topicsRequest!!.removeAt(topicRequestListIndex)

            if (topicRequest.marksRequest.isNotEmpty())
                chapterRequest.topicsRequest!!.add(topicRequest)

        } else {
            // A new topic is created only for a non-zero count; a zero for an unknown topic
            // changes nothing.
            if (noOfQuestions != 0) {
                val marksRequestList = arrayListOf(MarksRequest(marks = marks, requiredQuestions = noOfQuestions))
                val topicRequest = TopicRequest(topicName = subTopicName, marksRequest = marksRequestList)

                if (chapterRequest.topicsRequest == null) {
                    chapterRequest.topicsRequest = arrayListOf(topicRequest)
                } else
                    chapterRequest.topicsRequest!!.add(topicRequest)
            }
        }

        chapterRequest.iteratorType = "topics_request"
        return chapterRequest
    }

    /**
     * The same update for a chapter whose marks entries sit directly on it. A new marks entry is
     * made only for a non-zero count, and an existing one is moved to the end with its new count
     * or dropped at 0. Example: [1 × 4, 3 × 2] with 1 mark set to 6 gives [3 × 2, 1 × 6].
     */
    private fun handleChapterRequestBodyWhenTopicNotAllowed(
        chapterRequest: ChapterRequest,
        marks: Int,
        noOfQuestions: Int
    ): ChapterRequest {
        val marksRequest = chapterRequest.marksRequest?.firstOrNull {
            it.marks == marks
        }

        if (marksRequest == null) {
            if (noOfQuestions != 0) {
                val newMarksRequest = MarksRequest(marks = marks, requiredQuestions = noOfQuestions)
                if (chapterRequest.marksRequest == null) {
                    chapterRequest.marksRequest = arrayListOf(newMarksRequest)
                } else
                    chapterRequest.marksRequest!!.add(newMarksRequest)
            }

        } else {
            val index = chapterRequest.marksRequest!!.indexOf(marksRequest)
            marksRequest.requiredQuestions = noOfQuestions
            chapterRequest.marksRequest!!.removeAt(index)

            if (noOfQuestions != 0)
                chapterRequest.marksRequest!!.add(marksRequest)
        }
        chapterRequest.iteratorType = "marks_request"
        return chapterRequest
    }

    /**
     * Keeps quizQuestionRequestBody in step with one pick. A chapter not yet in the body is added
     * only for a non-zero count, built with topic entries when isSubtopicAllowed and with marks
     * entries otherwise. An existing chapter is updated by the helper for its mode and put back at
     * the end only if it still has entries, so a chapter whose last count goes to 0 drops out of
     * the request.
     */
    private fun updateQuizRequestBody(
        noOfQuestions: Int,
        chapterId: String,
        marks: Int,
        isSubtopicAllowed: Boolean,
        subTopicName: String
    ) {
        val chapterRequest = quizQuestionRequestBody.questionRequests.firstOrNull {
            it.chapterId == chapterId
        }

        if (chapterRequest == null) {
            if (noOfQuestions != 0) {
                val marksRequestList = getMarksList(marks, noOfQuestions)
                val chapterRequest = ChapterRequest(
                    chapterId = chapterId,
                    topicsRequest = if (isSubtopicAllowed) getTopicRequestList(
                        marks,
                        noOfQuestions,
                        subTopicName
                    ) else null,
                    marksRequest = if (isSubtopicAllowed) null else marksRequestList,
                    iteratorType = if (isSubtopicAllowed) "topics_request" else "marks_request",
                )
                quizQuestionRequestBody.questionRequests.add(chapterRequest)
            }
        } else {
            val index = quizQuestionRequestBody.questionRequests.indexOf(chapterRequest)
            val updatedChapterRequest = if (isSubtopicAllowed) {
                handleChapterRequestBodyWhenTopicAllowed(chapterRequest, subTopicName, marks, noOfQuestions)
            } else {
                handleChapterRequestBodyWhenTopicNotAllowed(chapterRequest, marks, noOfQuestions)
            }

            quizQuestionRequestBody.questionRequests.removeAt(index)

            val isValidUpdatedRequest = if (isSubtopicAllowed) {
                !updatedChapterRequest.topicsRequest.isNullOrEmpty()
            } else {
                !updatedChapterRequest.marksRequest.isNullOrEmpty()
            }

            if (isValidUpdatedRequest)
                quizQuestionRequestBody.questionRequests.add(updatedChapterRequest)
        }
    }

    // The count map holds question counts per marks key, per chapter and per chapter topic.
    fun selectNumberOfQuestions(noOfQuestions: Int, chapterId: String, marks: Int, isSubtopic: Boolean, subTopicName: String) {
        selectedQuestionCountMap.value?.let { map ->
            val key = if (isSubtopic)
                QuestionBankConstants.getChapterTopicMarksToQuestionCountMapKey(chapterId,subTopicName,marks)
            else
                QuestionBankConstants.getChapterMarksToQuestionCountMapKey(chapterId,  marks)
            // First pick for this key: the count is added to the quiz totals, to the chapter total
            // and, for topics, to the topic total. Example with 2 marks in chapter C, topic T:
            // choosing 3 sets the key, C and C/T to 3, and adds 3 questions and 6 marks.
            if (!map.containsKey(key)) {
                map[key] = noOfQuestions
                _selectedNoOfQuestionsQuiz.value += noOfQuestions
                _totalQuizMarksState.value += noOfQuestions * marks
                if (map.containsKey(chapterId)) {
                    map[chapterId] = (map[chapterId] ?: 0) + noOfQuestions
                } else
                    map[chapterId] = noOfQuestions
                if (isSubtopic) {
                    // This key totals one topic across all of its marks values.
                    val key = QuestionBankConstants.getChapterTopicToQuestionCountMapKey(chapterId, subTopicName)
                    if (map.containsKey(key))
                        map[key] = (map[key] ?: 0) + noOfQuestions
                    else
                        map[key] = noOfQuestions
                }

                // Setting the same map object again still notifies observers, because LiveData
                // dispatches every setValue without comparing values.
                selectedQuestionCountMap.value = map
                viewModelScope.launch {
                    updateQuizRequestBody(noOfQuestions, chapterId, marks, isSubtopic, subTopicName)
                }
            } else if (map[key]!! != noOfQuestions) {
                // A changed pick is applied as a difference. Going from 3 to 1 at 2 marks
                // subtracts 3 questions and 6 marks, adds 1 and 2, and turns chapter C's total
                // into 3 + 1 − 3 = 1. Choosing 0 keeps the key with value 0 while the request body
                // drops the entry, and picking the same count again changes nothing.
                _selectedNoOfQuestionsQuiz.value -= map[key]!!
                _totalQuizMarksState.value -= map[key]!! * marks
                val preCount = map[key]!!
                map[key] = noOfQuestions
                _selectedNoOfQuestionsQuiz.value += noOfQuestions
                _totalQuizMarksState.value += noOfQuestions * marks
                if (map.containsKey(chapterId)) {
                    map[chapterId] = (map[chapterId] ?: 0) + noOfQuestions - preCount
                } else
                    map[chapterId] = noOfQuestions
                if (isSubtopic) {
                    val key = QuestionBankConstants.getChapterTopicToQuestionCountMapKey(chapterId, subTopicName)
                    if (map.containsKey(key))
                        map[key] = (map[key] ?: 0) + noOfQuestions - preCount
                    else
                        map[key] = noOfQuestions
                }

                selectedQuestionCountMap.value = map
                viewModelScope.launch {
                    updateQuizRequestBody(noOfQuestions, chapterId, marks, isSubtopic, subTopicName)
                }
            }
        }

    }

    val quizDurationList: MutableState<List<String>>
        get() = _quizDurationList

    /**
     * Returns the repository's LiveData for the quiz duration config for the caller to observe.
     * The view model keeps only what updateQuizDurationList is given.
     */
    fun getQuizDuration(context: Context): LiveData<Resource<QuizConfigRcData>> = oldRepository.getDuration(context)

    fun updateQuizDurationList(list: List<String>) {
        _quizDurationList.value = list
    }

    /**
     * Replaces the whole marks request, as restoreQuizQuestionReqBody does with the saved copy.
     */
    fun updateQuizQuestionRequestBody(requestBody: MarksDistributionQuestionRequestData) {
        quizQuestionRequestBody = requestBody
    }


    val questionListForReview: State<UIState<List<Question>>>
        get() = _questionListForReview

    /**
     * Fills the review list from every entry of mapOfSelectedQuestion in insertion order,
     * including entries kept as unselected by a soft removal. getOrderedQuestionList is the
     * filtered, display-ordered alternative.
     */
    fun prepareHomeworkReviewScreenForHomeworks() {
        val newSelectedQuestionList = mapOfSelectedQuestion.values.toList()
        _questionListForReview.value = UIState(isLoading = false, data = newSelectedQuestionList)
    }


    /**
     * Zeroes the counters and empties, in place, the map held by the selected-questions LiveData,
     * without posting a new value. Once addOrUpdateQuestion has run, that map is
     * mapOfSelectedQuestion itself.
     */
    private fun resetPreviousSelection() {
        totalMarksSelected.value = 0f
        totalSelectedQuestion.value = 0
        _selectedQuestionsLiveData.value?.let {
            it.clear()
        }
    }

    /**
     * Asks the server for quiz questions matching quizQuestionRequestBody. The body's homeworkType
     * is set from the field first, and the previous selection is cleared before the request is
     * sent. SUCCESS goes to loadQuestionListForReview.
     */
    fun generateQuestionList() {
        quizQuestionRequestBody.homeworkType = homeworkType
        val request = MarksDistributionQuestionRequest(MarkDistributionQuestionRequestBody(quizQuestionRequestBody))
        resetPreviousSelection()
        oldRepository.generateQuiz(request).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(isLoading = true)
                }

                Status.SUCCESS -> {
                    viewModelScope.launch { loadQuestionListForReview(result) }
                }

                Status.ERROR -> {
                    _questionListForReview.value = UIState(error = result.networkError?.message ?: "Something Went wrong.")
                }

                else -> {}
            }

        }.launchIn(viewModelScope)
    }


    /**
     * validate user input for start / end date / time
     * start date time should be current or after
     * end date time should be current or after
     * outside the interactive quiz flow, the gap between start and end should be at least the duration
     * when asked, the homework name should not be blank
     */
    fun validateQuizDetailsInput(
        startTimeStr: String,
        endTimeStr: String,
        startDateStr: String,
        endDateStr: String,
        durationString: String,
        homeworkName: String,
        checkHomeworName: Boolean = false
    ): Boolean {
        // Any exception returns false without setting invalidDeadlineInputState, for example a
        // duration that is not a number once " mins" is removed, or a date that does not parse.
        try {
            // Define custom date formats
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            // The time comes first to match the "$time $date" strings built below: a value such as
            // "09:30 AM" followed by a yyyy-MM-dd date.
            val fullFormat = SimpleDateFormat("hh:mm a yyyy-MM-dd", Locale.ENGLISH)

            // Calculate the duration in milliseconds from durationString
            val duration = durationString.replace(" mins", "").toInt() * 60 * 1000

            // Current date and time
            val calendar: Calendar = Calendar.getInstance()

            // Parse date and time strings
            val startDateTime: Date? = fullFormat.parse("$startTimeStr $startDateStr")
            val endDateTime: Date? = fullFormat.parse("$endTimeStr $endDateStr")

            if (startDateTime != null && endDateTime != null) {
                // Parsed times carry zero seconds while calendar holds the current second, so a
                // start time in the current minute already counts as before now and fails.
                val startCalendar = Calendar.getInstance().apply { time = startDateTime }
                val endCalendar = Calendar.getInstance().apply { time = endDateTime }

                // Check if startDateTime is current or after
                if (startCalendar.before(calendar)) {
                    invalidDeadlineInputState.value = "InvalidStartTime"
                    return false
                }

                // Check if endDateTime is current or after
                if (endCalendar.before(calendar)) {
                    invalidDeadlineInputState.value = "InvalidEndTime"
                    return false
                }

                // Calculate the total duration between startDateTime and endDateTime,
                // for interactive flow ignore time difference
                if (!QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                    // Example: duration "30 mins" becomes 30 × 60 × 1000 = 1,800,000 ms.
                    // TimeUnit.MINUTES.toMinutes returns its argument unchanged, so the gap is
                    // compared in milliseconds. A start of 10:00 AM and an end of 10:45 AM give
                    // 2,700,000 ms and pass; an end of 10:20 AM gives 1,200,000 ms and fails.
                    val totalDuration: Long = endDateTime.time - startDateTime.time

                    // Check if the total duration is at least the duration
                    if (TimeUnit.MINUTES.toMinutes(totalDuration) < (duration)) {
                        invalidDeadlineInputState.value = "invalidTimeDifference"
                        return false
                    }
                }
                // The name check runs only after the time checks pass, and only when
                // checkHomeworName is true.
                if (checkHomeworName && homeworkName.isBlank()) {
                    invalidDeadlineInputState.value = "invalidHomeworkName"
                    return false
                }
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            return false // Return false if parsing fails or any exception occurs
        }
    }


    /**
     * Loads worksheet creation info and publishes it into _getQuizInfo, the same state quiz
     * creation uses, converted by toQuizCreationInfo; it does not set quizCreationInfo. Of the
     * errors only a 404 is published, and any other error leaves the state as LOADING set it.
     */
    private fun getWorksheetCreationInfo(className: String, subject: String) {
        oldRepository.getWorksheetCreationInfo(
            subject = subject,
            className = className
        ).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _getQuizInfo.value = UIState(isLoading = true)
                }

                Status.SUCCESS -> {
                    _getQuizInfo.value = UIState(
                        isLoading = false,
                        data = result.data?.toQuizCreationInfo(),
                    )
                }

                Status.ERROR -> {
                    if (result.networkError?.statusCode == NetworkConstants.ERROR_404) {
                        _getQuizInfo.value =
                            UIState(isLoading = false, error = result.networkError?.message ?: "Something Went Wrong!")
                    }
                }

                else -> {}
            }


        }.launchIn(viewModelScope)
    }

    /**
     * Sends quizQuestionRequestBody for a worksheet as it stands. Unlike generateQuestionList, it
     * neither sets homeworkType on the body nor clears the current selection. SUCCESS goes to
     * loadWorksheetQuestions.
     */
    fun generateWorksheet() {
        oldRepository.generateWorksheet(quizQuestionRequestBody).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(isLoading = true)
                }

                Status.SUCCESS -> {
                    viewModelScope.launch { loadWorksheetQuestions(result) }
                }

                Status.ERROR -> {
                    _questionListForReview.value = UIState(error = result.networkError?.message ?: "Something Went wrong.")
                }

                else -> {}
            }

        }.launchIn(viewModelScope)
    }


    /**
     * Builds the create-homework request from the ordered selection, converting each chosen type
     * with getSelectedQuestionType, and takes the title from homeworkTitleState. In the
     * interactive quiz flow the type becomes "interactive_rapid_quiz"; duration, start, answer-key
     * and instructions are null, question distributions are added, and late submission is false.
     * Other flows send null distributions and turn blank instructions into null.
     */
    private fun createHomeworkRequestBody(): CreateHomeworkRequest? {
        // Reset here so that the field saved by saveState matches the last request built.
        questionsWithType = ArrayList()
        val orderedQuestionList = getOrderedQuestionList() ?: return null
        orderedQuestionList.forEach {
            questionsWithType.add(
                QuestionWithType(
                    it.questionId, QuestionBankConstants.getSelectedQuestionType(it.selectedQuestionType)
                )
            )
        }
        //create data from data.homework
        return CreateHomeworkRequest(
            data = Data(
                homework = Homework(
                    className = className,
                    subject = subject,
                    teacherId = teacherId,
                    classRoomId = classroomId,
                    homeworkId = homeworkId,
                    title = homeworkTitleState.value,
                    partialSubmission = partialSubmission,
                    questionsWithType = questionsWithType,
                    deadline = deadline,
                    dueTimeString = dueTimeString,
                    homeworkType = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                        "interactive_rapid_quiz"
                    } else homeworkType,
                    state = state,
                    quizDuration = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else quizDuration,
                    startDate = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else startDate,
                    startTimeString = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else startTimeString,
                    showAnswerKeyAfter = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else showAnswerKeyAfter,
                    null,
                    metadata = HomeworkMetaData(
                        homeworkInstructions = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                            null
                        } else homeworkInstructions.value.ifBlank { null }
                    ),
                    questionDistributions = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) questionsDistributions else null,

                    allowLateSubmission = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                        false
                    } else allowLateSubmission
                )
            )
        )
    }

    /**
     * Preview request built from the same ordered selection. The title and distributions are sent
     * only in the interactive quiz flow, where the type also becomes "interactive_rapid_quiz";
     * other flows send an empty title.
     */
    private fun createHomeworkPreviewRequestBody(): CreateHomeworkPreviewRequest? {

        questionsWithType = arrayListOf()
        this.getOrderedQuestionList()?.forEach {
            val questionWithType = QuestionWithType(
                questionId = it.questionId,
                type = QuestionBankConstants.getSelectedQuestionType(selectedQuestionType = it.selectedQuestionType)
            )
            questionsWithType.add(questionWithType)
        } ?: return null

        val questionDistribution = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
            questionsDistributions
        } else null

        val title = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
            homeworkTitleState.value
        } else {
            ""
        }
        val homeWorkType = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
            "interactive_rapid_quiz"
        } else {
            homeworkType
        }
        val homework =
            HomeworkPreview(
                className = className,
                subject = subject,
                title = title,
                teacherId = teacherId,
                questionsWithType = questionsWithType, homeworkType = homeWorkType,
                questionDistributions = questionDistribution
            )

        val data = HomeworkPreviewDataRequest(
            homeworkPreview = homework
        )
        return CreateHomeworkPreviewRequest(data)
    }


    fun getCreatedHomework(): Homework? {
        return createdHomework
    }

    fun setCreatedHomework(createdHomework: Homework?) {
        this.createdHomework = createdHomework
    }

    /**
     * Creates the homework from createHomeworkRequestBody. A SUCCESS carrying a homework stores
     * it, publishes it, tracks the creation and posts a refresh for the classroom tab. A SUCCESS
     * without a homework is shown as an error.
     */
    fun generateUniqueHomework() {
        val createHomeworkRequest = createHomeworkRequestBody()
        createHomeworkRequest?.let {
            oldRepository.generateUniqueHomework(requestBody = it)
                .onEach {
                    when (it.status) {
                        Status.LOADING -> {
                            _createHomeworkState.value = UIState(isLoading = true)
                        }

                        Status.SUCCESS -> {
                            it.data?.data?.homework?.let {
                                setCreatedHomework(it)
                                _createHomeworkState.value = UIState(
                                    isLoading = false,
                                    data = it, error = ""
                                )
                                // The counts come from the request that was sent, not from the
                                // response.
                                val homeworkQuestionCount = getQuestionCount(
                                    createHomeworkRequest.data?.homework?.questionsWithType!!
                                )
                                // Tracking sends the total for both the book-question and
                                // total-question fields, 0 own questions and a start timestamp of
                                // 0. The duration reads "null mins" when quizDuration is unset.
                                trackHomeworkCreated(
                                    homeworkQuestionCount.total,
                                    deadline,
                                    creationFlow,
                                    false,
                                    quizDuration.toString() + " mins",
                                    0,
                                    partialSubmission,
                                    startTimeString?.lowercase() ?: "",
                                    0L,
                                    homeworkQuestionCount.mcq,
                                    homeworkQuestionCount.total,
                                    homeworkQuestionCount.subjective,
                                )

                                // Published under "refreshTab" with the classroom tab and refresh
                                // set to true.
                                EventBus.publish(
                                    "refreshTab",
                                    ConsumableEvent(
                                        value = TabChangeDataModel(
                                            tab = SelectedTab.CLASSROOM,
                                            refresh = true
                                        )
                                    )
                                )
                                // Deleting the temporary book means a later restoreState no longer
                                // brings back the draft that became this homework.
                                purgeAnySavedDataOnPaper()
                            } ?: run {
                                _createHomeworkState.value = UIState(
                                    error = it.networkError?.message ?: "Something Went wrong."
                                )

                            }
                        }

                        Status.ERROR -> {
                            _createHomeworkState.value = UIState(
                                error = it.networkError?.message ?: "Something Went wrong."
                            )
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
        }

    }

    /**
     * Counts by exact type text: each "MCQ" adds to mcq and total, each "SUBJECTIVE" to subjective
     * and total, and any other type is left out of all three. Example: [MCQ, SUBJECTIVE, MCQ,
     * head] gives mcq 2, subjective 1, total 3.
     */
    fun getQuestionCount(questions: List<QuestionWithType>): QuestionCount {
        var mcq = 0
        var subjective = 0
        var total = 0
        questions.forEach {
            if (it.type == "MCQ") {
                mcq += 1
                total += 1
            } else if (it.type == "SUBJECTIVE") {
                subjective += 1
                total += 1
            }
        }
        return QuestionCount(
            mcq = mcq,
            total = total,
            subjective = subjective,
        )
    }

    /**
     * Adds the given titles to the existing set instead of replacing it; duplicates are dropped
     * and first-added order is kept.
     */
    fun updateSetOfTitles(titles: LinkedHashSet<String>) {
        titles.forEach {
            setOfTitles.add(it)
        }
    }

    /**
     * Collects default title labels for the flow and, when the conditions below allow it, rebuilds
     * homeworkTitleState from them.
     */
    fun createDefaultHomeworkTitle() {
        viewModelScope.launch {
            when (flowType) {
                "homework", "quiz_manual" -> {
                    selectedQuestionLiveData.value?.values?.filter { it.isQuestionSelected }
                        ?.forEach {
                            // The check uses the lowercased name while the original spelling is
                            // added. If the set holds "motion", a topic "Motion" is skipped; if it
                            // holds "Motion", a topic "motion" is added beside it.
                            if (!setOfTitles.contains(it.subTopicName.lowercase(Locale.ENGLISH))) {
                                setOfTitles.add(it.subTopicName)
                            }
                        }
                }

                "worksheet", "quiz" -> {

                }
                else -> {

                }
            }


            // setHomeworkTitle can run up to three times here, with the same result each time.
            // Together the conditions rebuild the title for every non-source flow, and for flows
            // opened by deeplink from a collection, search or book.
            if (isDeeplink && isCollection) {
                setHomeworkTitle()
            }

            // context here is the String field, compared with "search" and "book".
            if (isDeeplink && (context == "search" || context == "book")) {
                setHomeworkTitle()
            }

            if (!isSourceId) {
                setHomeworkTitle()
            }
        }
    }

    /**
     * Rebuilds the title field and homeworkTitleState by joining setOfTitles with ", " in set
     * order. {"Motion", "Force"} gives "Motion, Force", and an empty set gives "".
     */
    private fun setHomeworkTitle() {
        title = ""
        homeworkTitleState.value = StringBuilder(title).toString()
        setOfTitles.toList().forEach {

            if (title.isEmpty()) {
                title = it
            } else {
                title = "${title}, ${it}"
            }

        }

        homeworkTitleState.value = StringBuilder(title).toString()
    }

    /**
     * Joins the chapter labels with ", " behind a fixed prefix: {"Light", "Sound"} gives
     * "Interactive rapid-quiz on Light, Sound". Comparing with the last element works as a
     * separator test because the set holds each label once.
     */
    private fun setInteractiveHomeworkDefaultTitle(chapterNameList: LinkedHashSet<String>) {
        var title = ""
        chapterNameList.toList().forEach {
            title += StringBuilder("$it${if (chapterNameList.toList().last() == it) "" else ", "}").toString()
        }
        homeworkTitleState.value =
            StringBuilder("Interactive rapid-quiz on $title").toString()
    }

    /**
     * Keeps setOfTitles in step with quiz picks, using the topic name when one is given and the
     * chapter name otherwise. A non-zero pick adds the label and records the chapter name. A zero
     * pick removes the label only when selectedQuestionCountMap already shows 0 for that chapter
     * or chapter-topic total, so selectNumberOfQuestions must run first for the same pick.
     */
    fun addChapterNameToSet(
        chapterName: String,
        chapterId: String,
        topicName: String,
        numberOfQuestions: Int,
        marks: Int
    ) {
        if (numberOfQuestions != 0) {
            setOfTitles.add(if (topicName.isNotBlank()) topicName else chapterName)
            mapChapterName[chapterId] = chapterName
        } else {
            var newChapterId = chapterId
            if (topicName.isNotBlank()) {
                // With a topic, the total is looked up under the chapter-topic key that
                // selectNumberOfQuestions maintains; without one, under the chapter id.
                newChapterId = QuestionBankConstants.getChapterTopicToQuestionCountMapKey(
                    chapterId = chapterId, topicId = topicName
                )
            }
            val questionCountMap =
                selectedQuestionCountMap.value
            val countOfQuestion = questionCountMap?.get(newChapterId) ?: 0
            if (countOfQuestion == 0) {
                setOfTitles.remove(if (topicName.isNotBlank()) topicName else chapterName)
            }
        }
    }

    /**
     * Navigates to the screen's route. For HomeworkCreatedScreen the create state is then reset to
     * empty and not loading, while getCreatedHomework still returns the homework.
     */
    fun navigateToNextScreen(
        navHostController: NavHostController,
        screen: QuestionBankScreens
    ) {
        navHostController.navigate(screen.route)
        if (screen is QuestionBankScreens.HomeworkCreatedScreen) {
            _createHomeworkState.value =
                UIState(isLoading = false, data = null)

        }
    }

    /**
     * Bundle for the homework detail screen. It prefers values from the created homework and falls
     * back to the view model's fields when the homework is null or a value is missing.
     */
    fun getBundleForHomeworkDetailsActivity(): Bundle {
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classRoomId = classroomId,
            ordinalTag = createdHomework?.ordinalTag?:"",
            header = header,
            homeworkId = createdHomework?.homeworkId?:homeworkId,
            title = createdHomework?.title?:homeworkTitleState.value,
            classCode = classCode,
            fromScreen = "",
            homeworkType = createdHomework?.homeworkType?:homeworkType,
            fromNewFlow = false,
            creationFlow = creationFlow,
            className = className,
            subjectName = subject,
            section = section
        )
    }

    /**
     * Opens the preview screen through ActivityLauncher with the user's phone number and tokens.
     * The route is "/interactive_gameplay/<setId>/<studentId>" in the interactive quiz flow and
     * "/homework/<studentHomeworkId>/<studentId>" otherwise; a null id is written into the route
     * as "null".
     */
    fun openFlutter(context: Context, studentId: String, studentHomeworkId: String?, setId: Int?) {
        val key = "/homework/$studentHomeworkId/$studentId"
        val routeKey = if(QuestionBankConstants.isInteractiveQuizFlow(flowType)) "/interactive_gameplay/$setId/$studentId" else key
        ActivityLauncher.launchScreen(
            "homeworkPreviewActivity",
            context,
            BundleProvider.getBundleForHomeworkPreviewScreen(
                studentId, userRepository.getPhoneNumber(),
                userRepository.getToken(), userRepository.getRefreshToken(), routeKey, className, section, subject,
                flowType, clickedVia, fromNewFlow
            )
        )
    }

    /**
     * Read-only view of the preview result.
     */
    fun getCreateHomeworkPreviewState() = _createHomeworkPreviewState as State<UIState<StudentHomework>>

    /**
     * Creates a preview student homework and opens it. A SUCCESS with a student homework opens the
     * preview before publishing the result and tracking its counts. A SUCCESS without one, and any
     * ERROR, show a toast and publish an error state.
     */
    fun generateHomeworkPreview(context: Context) {
        val requestBody = createHomeworkPreviewRequestBody()

        if (requestBody != null) {
            oldRepository.generateHomeworkPreview(requestBody).onEach {
                when (it.status) {
                    Status.LOADING -> {
                        _createHomeworkPreviewState.value = UIState(isLoading = true)
                    }

                    Status.SUCCESS -> {
                        val studentHomework = it.data?.data?.studentHomework
                        val homework = it.data?.data?.homework
                        if (studentHomework != null) {
                            openFlutter(context, studentHomework.studentId, studentHomework.studentHomeworkId,homework?.metadata?.setId)
                            _createHomeworkPreviewState.value =
                                UIState(isLoading = false, data = studentHomework, error = "")
                            val questionCount = getQuestionCount(studentHomework.questionWithType!!)
                            trackHomeworkPreviewCreated(creationFlow, questionCount.mcq, questionCount.total, questionCount.subjective)
                        } else {
                            Toast.makeText(
                                context,
                                "Something went wrong. Please try again",
                                Toast.LENGTH_LONG
                            ).show()
                            _createHomeworkPreviewState.value = UIState(isLoading = false, error = it.networkError?.message ?: "Something Went wrong.")
                        }

                    }
                    Status.ERROR -> {
                        // NetworkHelper only picks the toast text; the error state below is set
                        // either way.
                        if (NetworkHelper(context).isNetworkAvailable()) {
                            Toast.makeText(
                                context,
                                "Something went wrong. Please try again",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                "No Internet Connection.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        _createHomeworkPreviewState.value = UIState(isLoading = false, error = it.networkError?.message ?: "Something Went wrong.")
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    fun getHomeworkPreviewRCConfig(context: Context): MutableLiveData<Resource<HomeworkPreviewConfig>> =
        oldRepository.getHomeworkPreviewConfigFromRC(context)

    /**
     * Bundle for the section selection screen, carrying the full create request; null only when
     * createHomeworkRequestBody returns null.
     */
    fun getBundleForSectionSelectionActivity(): Bundle? {
        val requestBody = createHomeworkRequestBody()
        if (requestBody != null) {
            return BundleProvider.getBundleForSectionSelectionActivity(
                flowType, className, subject, requestBody,
                homeworkType, creationFlow
            )
        }
        return null
    }

    /**
     * Caches the book in savedBooksMap and opens it with all chapters collapsed. It resets the
     * chapter, topic and scroll positions, tracks the pick, and then runs selectBookNames on
     * Dispatchers.Default, off the main thread.
     */
    fun selectBook(book: Book) {
        savedBooksMap[book.bookDetails.bookId] = book

        // Update state with selected book and its chapters
        _selectedBookState.value = UIState(isLoading = false, data = SelectedBookData(book, book.listOfChapters))
        scrollToPosition.value = 0
        selectedChapterIndex.value = -1
        selectedSubTopicIndex.value = -1

        trackBookSelected(book.bookDetails.name)

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                selectBookNames(this@QuestionBankViewModel, book)
            }
        }
    }

    /**
     * Expands or collapses a chapter; index counts across chapterTop followed by chapterBottom.
     * Example with chapters [A, B, C, D] and index 1 not yet selected: chapterTop becomes [A, B],
     * topicTop B's topics and chapterBottom [C, D]. When already selected, all four go to
     * chapterTop with no topics shown, and either way the list scrolls to row index.
     */
    fun selectChapterAt(index: Int, alreadySelected: Boolean) {
        _selectedBookState.value.data?.let { data ->
            val currentChapterList = mutableListOf<Chapter>()
            currentChapterList.addAll(data.chapterTop)
            currentChapterList.addAll(data.chapterBottom)

            val normalHeaderList: List<Chapter>

            if (!alreadySelected) {
                val selectedChapter = currentChapterList.get(index)
                normalHeaderList = currentChapterList.subList(0, index + 1)
                val topicTop = currentChapterList.get(index).topics
                val chapterBottom: List<Chapter> =
                    currentChapterList.subList(index + 1, currentChapterList.size)
                _selectedBookState.value = UIState(
                    isLoading = false,
                    data = SelectedBookData(
                        data.book,
                        normalHeaderList,
                        topicTop = topicTop,
                        chapterBottom = chapterBottom,
                    ),
                    error = ""
                )
                val bookName = mapBookName.get(selectedChapter.bookId) ?: ""
                trackChapterOpened(selectedChapter.chapterName, bookName)
            } else {
                normalHeaderList = currentChapterList
                _selectedBookState.value = UIState(
                    isLoading = false,
                    data = SelectedBookData(
                        data.book,
                        normalHeaderList,
                        topicTop = emptyList(),
                        chapterBottom = emptyList(),
                    ),
                    error = ""
                )

            }
            scrollToPosition.value = index
        }
    }

    /**
     * Expands or collapses a topic of the open chapter, which is taken as the last entry of
     * chapterTop; index counts across topicTop followed by topicBottom. Example: with chapterTop
     * [A, B], topics [t1, t2, t3] and index 1 not yet selected, t2's questions are requested,
     * topicTop becomes [t1, t2], topicBottom [t3], and the scroll row is 1 + 2 = 3.
     */
    fun selectSubtopicAt(index: Int, alreadySelected: Boolean) {
        viewModelScope.launch {
            _selectedBookState.value.data?.let { data ->
                val chapterTop = data.chapterTop
                val allTopicsList = mutableListOf<Topic>()
                allTopicsList.addAll(data.topicTop)
                allTopicsList.addAll(data.topicBottom)

                var normalHeaderList = chapterTop

                if (!alreadySelected) {
                    val chapter = chapterTop.last()
                    val lastSelectedTopic = allTopicsList.get(index)

                    getSubTopicQuestions(
                        lastSelectedTopic.topicName,
                        chapter.chapterId
                    )

                    val topicTop: List<Topic>
                    val topicBottom: List<Topic>
                    if (allTopicsList.isNotEmpty()) {
                        topicTop = allTopicsList.subList(0, index + 1)
                        topicBottom = allTopicsList.subList(index + 1, allTopicsList.size)
                    } else {
                        topicTop = emptyList()
                        topicBottom = emptyList()
                    }

                    val selectedBookData = SelectedBookData(
                        data.book,
                        chapterTop = normalHeaderList,
                        topicTop = topicTop,
                        topicBottom = topicBottom,
                        chapterBottom = data.chapterBottom,
                    )
                    _selectedBookState.value = UIState(
                        isLoading = false,
                        data = selectedBookData
                    )
                    val bookName = mapBookName.get(chapter.bookId) ?: ""
                    trackTopicOpened(chapter.chapterName, bookName, lastSelectedTopic.topicName)
                } else {
                    val selectedBookData = SelectedBookData(
                        data.book,
                        chapterTop = normalHeaderList,
                        topicTop = allTopicsList,
                        topicBottom = emptyList(),
                        chapterBottom = data.chapterBottom,
                    )
                    _selectedBookState.value = UIState(
                        isLoading = false,
                        data = selectedBookData
                    )
                }
                scrollToPosition.value = index + chapterTop.size
            }
        }
    }

    fun showBookList(showList: Boolean) {
        _showBookList.value = UIState(isLoading = false, data = showList)
    }

    fun showQuestionDetails(question: Question) {
        _questionDetailsState.value = UIState(data = question)
    }




    /**
     * Empties the selection and zeroes its counters, then republishes the map;
     * mapTopicTotalQuestion is left as it is.
     */
    internal fun clearSelectedQuestions() {
        totalSelectedQuestion.value = 0
        totalMarksSelected.value = 0.0f
        mapOfSelectedQuestion.clear()
        _selectedQuestionsLiveData.value = mapOfSelectedQuestion
    }

    /**
     * Stores a copy of the question flagged selected, replacing any earlier entry. Counters grow
     * only when the question was not already selected: adding a 2-mark question raises the count
     * by 1 and marks by 2, and adding it again with a new type only replaces the entry. The
     * all-selected check then runs in a coroutine, and the pick is tracked in the "homework" flow
     * only.
     */
    fun addOrUpdateQuestion(question: Question) {
        val questionExist = mapOfSelectedQuestion[question.questionId]?.isQuestionSelected ?: false
        mapOfSelectedQuestion[question.questionId] = question.copy(isQuestionSelected = true)
        _selectedQuestionsLiveData.value = mapOfSelectedQuestion
        if (!questionExist) {
            totalSelectedQuestion.value += 1
            totalMarksSelected.value += question.marks
            // For Map Tracking
            val mapKey = "${question.chapterId}_${question.subTopicName}"
            if (mapTopicTotalQuestion.containsKey(mapKey)) {
                val value = mapTopicTotalQuestion[mapKey] ?: 0
                mapTopicTotalQuestion[mapKey] = value + 1
            } else {
                mapTopicTotalQuestion[mapKey] = 1
            }
        }
        // The counter changes on every call, giving composables a state read that changes even
        // when only a stored Question's type changed.
        recomposeQuestionCardState.value += 1

        viewModelScope.launch {
            checkIfAllTopicQuestionsAreSelected()
        }

        if(flowType == "homework"){
            trackQuestionSelected(
                chapter = mapChapterName[question.chapterId] ?: "",
                book = mapBookName[question.bookId] ?: "",
                question = question.text,
                questionType = question.selectedQuestionType,
                topic = question.subTopicName
            )
        }

    }

    /**
     * Unselects a question that is in the map. A hard removal deletes the entry, and a soft one
     * keeps a copy flagged unselected. The counters, marks and topic count drop only if the
     * question was selected, the topic count not below 0, using the marks of the passed question;
     * the LiveData is republished only in that case.
     */
    fun removeQuestionIfExist(question: Question, doHardRemove: Boolean = false) {
        if (mapOfSelectedQuestion.containsKey(question.questionId)) {
            val selection = mapOfSelectedQuestion[question.questionId]?.isQuestionSelected ?: false
            if (doHardRemove) {
                mapOfSelectedQuestion.remove(question.questionId)
            } else {
                mapOfSelectedQuestion[question.questionId] = question.copy(isQuestionSelected = false)
            }
            if (selection) {
                totalSelectedQuestion.value = totalSelectedQuestion.value.minus(1)
                _selectedQuestionsLiveData.value = mapOfSelectedQuestion
                totalMarksSelected.value -= question.marks

                val mapKey = "${question.chapterId}_${question.subTopicName}"
                if (mapTopicTotalQuestion.containsKey(mapKey)) {
                    val value = mapTopicTotalQuestion[mapKey] ?: 0
                    mapTopicTotalQuestion[mapKey] = if((value - 1) >= 0) value - 1 else 0
                } else {
                    mapTopicTotalQuestion[mapKey] = 0
                }
            }
            recomposeQuestionCardState.value += 1

            viewModelScope.launch {
                checkIfAllTopicQuestionsAreSelected()
            }
        }
    }


    val generatePdfInfoDetails: State<GenerateHomeworkPdfData?> = _generatePdfInfoDetails

    fun updateGeneratePdfInfoRC(data: GenerateHomeworkPdfData) {
        _generatePdfInfoDetails.value = data
    }

    /**
     * Remote-config loaders return the repository's LiveData for the caller to observe; the
     * matching update methods store the values the caller passes back.
     */
    fun getGeneratePDFDetailsConfig(context: Context): MutableLiveData<Resource<GenerateHomeworkPdfData>> {
        return oldRepository.getGenerateHomeworkPDFRC(context)
    }


    fun getImageSharingConfigFromRC(context: Context) = oldRepository.getImageSharingConfigFromRC(context)

    fun updateImageSharingConfigFromRC(data: ImageSharingV3RCConfig) {
        _imageSharingConfigFromRC.value = data
    }


    fun getLateSubmissionConfigRC(context: Context): MutableLiveData<Resource<LateSubmissionRCConfig>> {
        return oldRepository.getLateSubmissionConfigRC(context)
    }

    fun getHomeworkInstruction(context: Context): MutableLiveData<Resource<HomeworkInstructionRCResponse>> {
        return oldRepository.getHomeworkInstruction(context)
    }


    /**
     * Opens a sample paper and tracks the click under its name.
     */
    fun selectSamplePaper(samplePaper: SamplePaper) {
        _selectedSamplePaperState.value = samplePaper
        trackSampleClick(
            fileName = samplePaper.name
        )
    }

    /**
     * Tracking falls back to "none" when no book is open.
     */
    private fun trackSamplePaperDownloadClickEvent(fileName:String) {
        oldRepository.trackSamplePaperDownloadClickedEvent(
            bookName = selectedBookState.value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName ?: "error"
        )
    }

    fun trackSamplePaperScreenOpen(fileName: String) {
        oldRepository.trackSamplePaperScreenOpen(
            bookName = selectedBookState.value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName
        )
    }

    private fun trackSampleClick(fileName: String) {
        oldRepository.trackSamplePaperClick(
            bookName = selectedBookState.value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName ?: "error"
        )
    }

    /**
     * Opens the file first, then tracks the download under its file name.
     */
    fun downloadFile(url: String,fileName:String,context: Context) {
        showFile(url,context)
        trackSamplePaperDownloadClickEvent(fileName = fileName)
    }

    /**
     * Opens url in a viewer other than this app. Each activity that can view it gets an explicit
     * intent, except those whose package name contains "homeworkapp". If every match was excluded,
     * or the query finds none (which package visibility on newer Android versions can also cause),
     * the plain ACTION_VIEW intent is started; with no handler at all, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    internal fun showFile(url: String,context: Context) {
        val intents: MutableList<Intent> = ArrayList()
        val target = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val resInfo = context.packageManager.queryIntentActivities(target, 0)
        if (resInfo.isNotEmpty()) {
            // Offer every viewer except this app itself
            for (resolveInfo in resInfo) {
                val packageName = resolveInfo.activityInfo.packageName
                if(!packageName.lowercase(Locale.ROOT).contains("homeworkapp")){
                    val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    intent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
                    intent.setPackage(packageName)
                    intents.add(intent)
                }
            }
            if (intents.isNotEmpty()) {
                // createChooser takes one target intent, and the remaining explicit intents are
                // listed beside it through EXTRA_INITIAL_INTENTS.
                val resultIntent = Intent.createChooser(intents.removeAt(0), "Choose app to share")
                resultIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
                context.startActivity(resultIntent)
            }else{
                context.startActivity(target)
            }
        } else {
            // Alternate way
            context.startActivity(target)
        }

    }

    val downloadPDFQuestionsState: State<Boolean> = _downloadPDFQuestionsState


    /**
     * Requests a PDF of the given questions. It sets the downloading flag and sends each
     * question's converted type, leaving out entries whose questionType is "head", with an empty
     * block list. Every emission is passed with context and pdfType to handlePdfDownloadState.
     */
    fun generateQuestionsToPdf(
        pdfType: String,
        questions: List<Question>,
        context: Context,
        docType: String
    ) {
        viewModelScope.launch {
            _downloadPDFQuestionsState.value = true
            val pdfQuestions = mutableListOf<QuestionWithType>()
            questions.forEach {
                val questionWithType = QuestionWithType(
                    questionId = it.questionId,
                    type = QuestionBankConstants.getSelectedQuestionType(
                        it.selectedQuestionType
                    )
                )
                if(it.questionType != "head") {
                    pdfQuestions.add(
                        questionWithType
                    )
                }
            }
            val pdfToBeGenerated = PdfRequest(
                teacherId,
                className ?: "",
                subject ?: "",
                homeworkType,
                pdfQuestions,
                emptyList<BlockWithType>(),
                pdfType
            )
            val requestData =
                PdfQuestionRequestData(
                    pdf = pdfToBeGenerated,
                    type = docType
                )

            oldRepository.generateHomeworkToPdf(
                PdfQuestionsRequestBody(
                    data = requestData
                )
            ).onEach { handlePdfDownloadState(it, context, pdfType) }.launchIn(viewModelScope)
        }
    }

    val optionsList: State<List<CustomOption>> = _optionsList
    val recomposeOptionsList: State<Int> = _recomposeOptionsList
    /**
     * Adds a blank option by publishing a new list.
     */
    fun addOption() {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            add(CustomOption())
        }
    }

    /**
     * Removes an option and keeps correctOptionAtIndex pointing at the same option. With options
     * [a, b, c, d] and d correct at 3, removing index 1 moves it to 2; removing the correct option
     * sets it to -1. An option error is cleared only when it was on the removed index.
     */
    fun removeOption(index: Int) {
        val mutableList = _optionsList.value.toMutableList()
        val option = mutableList[index]
        mutableList.removeAt(index)
        if (option.isCorrect) { // Only update if the option being removed was correct
            correctOptionAtIndex = -1
        } else if (index < correctOptionAtIndex) {
            correctOptionAtIndex -= 1
        }

        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }

        _optionsList.value = mutableList
    }

    /**
     * Edits option text in place. The copied list holds the same mutated objects, so under
     * mutableStateOf's default structural equality it compares equal to the old value and the
     * write is not seen as a change. Bumping _recomposeOptionsList is what triggers recomposition.
     */
    fun onOptionTextChangeAt(index: Int, text: String) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].text = text
        }
        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }
        _recomposeOptionsList.value++

    }

    /**
     * Makes the options a single choice: the tapped option takes isCorrect and every other one is
     * cleared. Selecting index 2 sets correctOptionAtIndex to 2, and deselecting it sets -1.
     */
    fun onCorrectOptionSelected(index: Int, isCorrect: Boolean) {
        viewModelScope.launch {
            _optionsList.value = _optionsList.value.toMutableList().apply {
                this.forEachIndexed { i, option ->
                    if (i == index) {
                        option.isCorrect = isCorrect
                        correctOptionAtIndex = if (isCorrect) i else -1 // -1 if deselected
                    } else {
                        option.isCorrect = false
                    }
                }
            }

            _recomposeOptionsList.value++
        }
    }

    /**
     * The same in-place edit for an option image. It also clears that option's error, since
     * validation accepts an option with an image and no text.
     */
    fun onAddOptionImage(index: Int, url: String) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].imageUrl = url
        }
        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }
        _recomposeOptionsList.value++
    }

    fun removeQuestionImage() {
        selectedQuestionImageUrl.value = ""
    }

    fun onRemoveOptionImage(index: Int) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].imageUrl = ""
        }
        _recomposeOptionsList.value++
    }

    /**
     * Upload key "teacher_questions/teacher_<teacherId>/<imageName>" under the
     * "teacher_question_images" context; the same key is used to build the fallback image URL.
     */
    private fun getRequestBodyForUploadUrl(teacherId: String, imageName: String): GetSignedUrlRequest {
        return GetSignedUrlRequest(
            key = "teacher_questions/teacher_" + "${teacherId}/" +
                    imageName,
            context = "teacher_question_images")
    }
    /**
     * Uploads a camera file. It fetches a signed upload URL, hands the file and URL to the
     * repository, and stores the resulting image URL on the option waiting for an image or, when
     * none is waiting, on the question.
     */
    fun uploadImageFromCamera(displayName: String, file: File) {
        val requestBodyForUploadUrl = getRequestBodyForUploadUrl(oldRepository.getTeacherIdFromPaper(), displayName)
        oldRepository.getUploadUrl(requestBody = requestBodyForUploadUrl).onEach { response ->
            when (response.status) {
                Status.LOADING -> {
                    imageUploadState.value = true
                }

                Status.SUCCESS -> {
                    val signedUrlResul = response.data ?: return@onEach
                    imageUploadState.value = false
                    oldRepository.uploadImage(
                        imageFile = file,
                        uploadUrl = signedUrlResul.url
                    )
                    // Prefer the CDN URL, then the bucket URL, else build the S3 object URL from the key
                    val imageUrlToUse =
                        if (!signedUrlResul.cdnUrl.isNullOrBlank()) signedUrlResul.cdnUrl
                        else if (!signedUrlResul.bucketUrl.isNullOrBlank()) signedUrlResul.bucketUrl
                        else "https://${signedUrlResul.bucket}.s3${if (signedUrlResul.accelerate) "-accelerate" else ".${signedUrlResul.region}"}.amazonaws.com/${requestBodyForUploadUrl.key}"
                    // A pending option index takes the image instead of the question, and is reset
                    // so the next upload targets the question again.
                    if(imageRequestedAtOptionIndex != -1) {
                        onAddOptionImage(imageRequestedAtOptionIndex, imageUrlToUse)
                        imageRequestedAtOptionIndex = -1
                    }else {
                        selectedQuestionImageUrl.value = imageUrlToUse
                    }
                }

                Status.ERROR -> {
                    imageUploadState.value = false
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Gallery variant. The picked content is first copied into internal storage under "Question
     * Bank Images", and the upload stops if that copy returns null. A question image here also
     * clears questionErrorState.
     */
    fun uploadImageFromGallery(displayName: String, imageUri: Uri, context: Context) {
        val requestBodyForUploadUrl = getRequestBodyForUploadUrl(oldRepository.getTeacherIdFromPaper(), displayName)
        oldRepository.getUploadUrl(requestBody = requestBodyForUploadUrl).onEach { response ->
            when (response.status) {
                Status.LOADING -> {
                    imageUploadState.value = true
                }

                Status.SUCCESS -> {
                    val signedUrlResult = response.data ?: return@onEach
                    imageUploadState.value = false

                    val bitmapFile =
                        FileUtils.copyFileToInternalStorage(
                            displayName, context = context, uri = imageUri, "Question Bank Images"
                        ) ?: return@onEach
                    oldRepository.uploadImage(
                        imageFile = bitmapFile, uploadUrl = signedUrlResult.url
                    )
                    val imageUrlToUse =
                        if (!signedUrlResult.cdnUrl.isNullOrBlank()) signedUrlResult.cdnUrl
                        else if (!signedUrlResult.bucketUrl.isNullOrBlank()) signedUrlResult.bucketUrl
                        else "https://${signedUrlResult.bucket}.s3${if (signedUrlResult.accelerate) "-accelerate" else ".${signedUrlResult.region}"}.amazonaws.com/${requestBodyForUploadUrl.key}"
                    if(imageRequestedAtOptionIndex != -1) {
                        onAddOptionImage(imageRequestedAtOptionIndex, imageUrlToUse)
                        imageRequestedAtOptionIndex = -1
                    }else {
                        selectedQuestionImageUrl.value = imageUrlToUse
                        questionErrorState.value = false
                    }
                }

                Status.ERROR -> {
                    imageUploadState.value = false
                }
            }
        }.launchIn(viewModelScope)
    }

    val chapterSuggestion: State<List<ChapterSuggestion>> = _chapterSuggestion

    /**
     * Applies a picked suggestion, or only closes the list for null. The field shows the chapter
     * name when it contains the typed text, and the topic otherwise: typed "Mot" with chapter
     * "Motion" and topic "Speed" shows "Motion", while typed "Spe" shows "Speed". The contains
     * test is case-sensitive.
     */
    fun selectChapterSuggestion(chapterSuggestion: ChapterSuggestion?) {
        ownQuestionChapterNamePickedFromSuggestions = ""
        ownQuestionTopicNamePickedFromSuggestions = ""
        showSuggestionState.value = false
        chapterSuggestion?.let {
            ownQuestionTopicNamePickedFromSuggestions = chapterSuggestion.topic
            ownQuestionChapterNamePickedFromSuggestions = chapterSuggestion.chapterName
            // Keep the chapter name if it contains the typed text, otherwise fall back to the topic
            chapterNameState.value = when {
                !chapterSuggestion.chapterName.contains(chapterNameState.value) -> {
                    chapterSuggestion.topic
                }

                else -> chapterSuggestion.chapterName
            }
        }
    }

// This file shows part of the QuestionBankViewModel class. This part holds the chapter
// suggestion lookup, the teacher question submission and validation, and content reporting.
// Members used here but declared in other parts of the class:
//   var selectedBookId: String
//   val selectedBookState: androidx.compose.runtime.State<UIState<SelectedBookData>>
//   fun getBookWithMappedChapters(bookId: String, isTeacherQuestionBank: Boolean)
//   val chapterNameState: MutableState<String>
//   val chapterSuggestion: androidx.compose.runtime.State<List<ChapterSuggestion>>
//   val showSuggestionState: MutableState<Boolean>
//   var ownQuestionChapterNamePickedFromSuggestions: String
//   var ownQuestionTopicNamePickedFromSuggestions: String
//   var chapterSuggestions: List<ChapterSuggestion>
//   private fun trackQuestionReport(questionId: String, userId: String)
    fun getSuggestion(searchTerm: String) {
        // Takes the typed text. Typing clears any picked suggestion, so the typed text is what
        // gets submitted; it also opens the list, mirrors the text into the field and filters
        // chapterSuggestions by case-sensitive contains on chapter or topic. Blank text shows
        // nothing and leaves chapterNameErrorState as it was, and filtering is local, so
        // getChaptersSuggestionFromApi must have loaded first.
        viewModelScope.launch {
            ownQuestionChapterNamePickedFromSuggestions = ""
            ownQuestionTopicNamePickedFromSuggestions = ""
            if (!showSuggestionState.value) showSuggestionState.value = true
            chapterNameState.value = searchTerm
            _chapterSuggestion.value = if (searchTerm.isNotBlank()) {
                val filtered = chapterSuggestions.filter {
                    it.chapterName.contains(searchTerm) || it.topic.contains(searchTerm)
                }
                chapterNameErrorState.value = false
                filtered
            } else emptyList()
        }
    }

    /**
     * Loads all suggestions for the class and subject into chapterSuggestions. Only SUCCESS is
     * handled, so a failed load leaves the previous list.
     */
    fun getChaptersSuggestionFromApi() {
        oldRepository
            .getChapterSuggestion(className, subject)
            .onEach {
                when (it.status) {
                    Status.SUCCESS -> {
                        chapterSuggestions =
                            it.data?.chapterSuggestions ?: emptyList()
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    val createQuestion: State<UIState<Question>>
        get() = _createQuestion


    /**
     * Sends the form as a teacher question. Validation is separate, so callers run
     * validateTeacherQuestionInputs first. On SUCCESS, if the open book is named "My Question
     * Bank" its id becomes selectedBookId; when the new question belongs to that id, the book is
     * reloaded as a teacher question bank, and that reload selects it and clears selectedBookId.
     */
    fun addTeacherQuestion() {
        val requestBody = getAddTeacherQuestionRequestBody()
        oldRepository
            .addTeacherQuestion(requestBody)
            .onEach {
                when (it.status) {
                    Status.LOADING -> {
                        _createQuestion.value = UIState(true)
                    }

                    Status.SUCCESS -> {
                        it.data?.let { question ->
                            if (selectedBookState.value.data?.book?.bookDetails?.name == "My Question Bank") {
                                selectedBookId =
                                    selectedBookState.value.data?.book?.bookDetails?.bookId.orEmpty()
                            }
                            if (selectedBookId == question.bookId) {
                                getBookWithMappedChapters(selectedBookId, true)
                            }
                            _createQuestion.value = UIState(false, question)
                        }
                    }

                    Status.ERROR -> {
                        val errorMessage = it.networkError?.message ?: "Something Went Wrong"
                        _createQuestion.value = UIState(false, error = errorMessage)
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Chooses the chapter and topic sent with the question. A picked suggestion sends its chapter
     * name as chapterName and its topic as subTopicName; with no pick, chapterName is "" and the
     * typed text goes as subTopicName. Examples: a pick of chapter "Motion" with topic "Speed"
     * gives "Motion"/"Speed", typed "Optics" gives ""/"Optics", and a pick with a blank topic
     * gives "Motion"/"".
     */
    private fun getAddTeacherQuestionRequestBody(): AddTeacherQuestionRequestBody {
        val topic = ownQuestionChapterNamePickedFromSuggestions
        val chapterName = ownQuestionTopicNamePickedFromSuggestions.ifBlank {
            if (ownQuestionChapterNamePickedFromSuggestions.isBlank()) chapterNameState.value else ""
        }

        val className = className
        // The correct option is sent 1-based: option index 2 sends 3, and subjective questions
        // send 0.
        val correctAnswer =
            if (selectedQuestionType.value == "SUBJECTIVE") 0 else correctOptionAtIndex + 1

        return AddTeacherQuestionRequestBody(
            chapterName = topic,
            className = className,
            correctOption = correctAnswer,
            optionCount = _optionsList.value.size,
            options = _optionsList.value.map { customOption ->
                customOption.toOptionRequest()
            },
            subTopicName = chapterName,
            subject = subject,
            teacherId = oldRepository.getTeacherIdFromPaper(),
            text = QuestionBankConstants.createAnnotatedString(
                questionTextState.value, selectedQuestionImageUrl.value
            ),
            questionType = selectedQuestionType.value
        )
    }


    /**
     * Checks the form in order: chapter, then question text or image, then for MCQ each option and
     * the correct choice. It stops at the first failure and sets only that flag; flags from
     * earlier failures stay set until a full pass clears all four.
     */
    fun validateTeacherQuestionInputs(): Boolean {
        // Validate chapter name
        if (chapterNameState.value.isBlank()) {
            chapterNameErrorState.value = true
            return false
        }

        // Validate question text or image
        if (questionTextState.value.isBlank() && selectedQuestionImageUrl.value.isBlank()) {
            questionErrorState.value = true
            return false
        }

        // Validate options if question type is MCQ
        if (selectedQuestionType.value == "MCQ") {
            for (i in _optionsList.value.indices) {
                val option = _optionsList.value[i]
                if (option.text.isBlank() && option.imageUrl.isBlank()) {
                    optionErrorStateAtIndex.value = i
                    return false
                }
            }

            // Validate correct option selection
            if (correctOptionAtIndex < 0) {
                correctOptionErrorState.value = true
                return false
            }
        }

        // All inputs are valid, so clear the error states
        correctOptionErrorState.value = false
        optionErrorStateAtIndex.value = -1
        chapterNameErrorState.value = false
        questionErrorState.value = false
        return true
    }

    /**
     * Tracks the report, then sends it with the teacher id and type from Paper. Only SUCCESS is
     * handled, and it sets contentReportedState.
     */
    fun addContentReport(questionId: String) {

        trackQuestionReport(questionId = questionId, userId = oldRepository.getTeacherIdFromPaper())

        val contentReportRequestBody = ContentReportRequestBody(
            data = ContentReportRequestData(
                content = ContentRequestBody(
                    contentId = questionId,
                    contentType = "question"
                ),
                user = UserRequestBody(
                    userId = oldRepository.getTeacherIdFromPaper(),
                    userType = oldRepository.getTeacherTypeFromPaper()
                )
            )
        )
        oldRepository
            .addContentReport(contentReportRequestBody)
            .onEach {
                when (it.status) {
                    Status.SUCCESS -> {
                        contentReportedState.value = true
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Writes the draft to the temporary Paper book one key at a time, each save finishing before
     * the next. Nullable values are skipped when null or stored as -1 or "", and the restore
     * methods read them back under the same literal keys.
     */
    fun saveState() {
        selectedQuestionLiveData.value?.let {
            saveDataOnPaper(
                "selected_question_live",
                it
            )
        }
        questionListForReview.value.data?.let {
            saveDataOnPaper(
                "selected_questions_list_for_preview",
                it
            )
        }
        saveDataOnPaper("total_selected_question", totalSelectedQuestion.value)
        saveDataOnPaper("total_selected_marks", totalMarksSelected.value)
        saveDataOnPaper("selected_question_order", questionsOrder)

        homeworkWithQuestionSource.value.data?.let {
            saveDataOnPaper(
                "homework_with_question_source",
                it
            )
        }

        saveDataOnPaper("total_quiz_marks_state", totalQuizMarksState.value)
        saveDataOnPaper(
            "selected_no_of_questions_quiz",
            selectedNoOfQuestionQuiz.value
        )//==>here we are not storing the state instead we are directly storing the selected no of question not its states.
        saveDataOnPaper("quiz_question_request_body", quizQuestionRequestBody)

        saveDataOnPaper("homework_title_state", homeworkTitleState.value)


        saveDataOnPaper("set_of_title", setOfTitles)
        selectedBookState.value.data?.let {
            saveDataOnPaper(
                "selected_book_state",
                it
            )
        } //==> here we are not storing the state instead we are storing selected books
        saveDataOnPaper("map_topic_total_question", mapTopicTotalQuestion)
        selectedQuestionCountMap.value?.let {
            saveDataOnPaper(
                "map_selected_question_count",
                it
            )
        }

        saveDataOnPaper("key_classroom_id", classroomId)
        saveDataOnPaper("key_class_name", className)
        saveDataOnPaper("key_subject", subject)
        saveDataOnPaper("key_partial_submission_id", partialSubmission)
        saveDataOnPaper("key_question_with_type", questionsWithType)
        saveDataOnPaper("key_deadline", deadline)
        saveDataOnPaper("key_due_time_string", dueTimeString)
        saveDataOnPaper("key_flow_type", flowType)
        // -1 and blank strings stand for "not set" and are turned back into null on restore
        saveDataOnPaper("key_quiz_duration", quizDuration ?: -1)
        saveDataOnPaper("key_start_date", startDate ?: "")
        saveDataOnPaper("key_start_time_string", startTimeString ?: "")
        saveDataOnPaper("key_homework_id", homeworkId)
        saveDataOnPaper("key_teacher_id", teacherId)
        saveDataOnPaper("key_show_answer_key_after", showAnswerKeyAfter)
        saveDataOnPaper("key_question_distribution", questionsDistributions)
        saveDataOnPaper("key_homework_instruction", homeworkInstructions.value)
        saveDataOnPaper("key_quiz_duration_list", quizDurationList.value)
        saveDataOnPaper("key_due_date_display", selectedDueDateDisplayValue)
        saveDataOnPaper("key_start_date_display", selectedStartDateDisplayValue)

    }

    /**
     * Synchronous write to the temporary book through PaperDBManager.
     */
    private fun saveDataOnPaper(key: String, value: Any) {
        // 👉 synchronous save
        PaperDBManager.saveDataOnBookWithKeySync(
            PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE, key, value
        )
    }

    /**
     * Reads one key with a typed default. It returns the default when the temporary book is
     * missing or the read throws, for example on data stored under a different type.
     */
    private fun <T> readPaper(dataKey: String, defaultValue: T): T {
        return try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read(dataKey, defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }


    /**
     * Deletes the whole temporary book, so a restore afterwards finds only defaults.
     */
    private fun purgeAnySavedDataOnPaper() {
        PaperDBManager.deleteBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
    }

    /**
     * Reads the saved draft back in a fixed order: plain fields first, then the selection, lists,
     * totals, request body, title, titles set, book and count maps. Each part falls back to its
     * default or current value when missing. The question-count map is set with postValue, so
     * observers see it after this method returns, unlike the other parts.
     */
    fun restoreState() {
        restore()
        restoreSelectedQuestion()
        restoreSelectedQuestionListForPreview()
        restoreTotalSelectedMarks()
        restoreTotalSelectedQuestion()
        restoreSelectedQuestionOrder()
        restoreHomeworkWithQuestionSource()
        restoreTotalQuizMarksState()
        restoreSelectedNoOfQuestion()
        restoreQuizQuestionReqBody()

        restoreHomeworkTitleState()


        restoreSetOfTitle()
        restoreSelectedBookState()

        restoreMapTopicQuestion()
        restoreMapSelectedQuestionCount()

    }

    /**
     * Restores the plain fields. Instructions change only when a value was stored.
     */
    private fun restore() {
        val stringBuilder = ""
        updateQuizDurationList(
            readPaper<ArrayList<String>?>(
                "key_quiz_duration_list",
                ArrayList<String>()
            ) ?: ArrayList()
        )
        // The readPaper default and the elvis both fall back to the current value, covering a
        // missing key and a stored null alike.
        classroomId = readPaper<String?>("key_classroom_id", classroomId) ?: classroomId
        className = readPaper<String?>("key_class_name", className) ?: className
        subject = readPaper<String?>("key_subject", subject) ?: subject
        partialSubmission = readPaper<Boolean?>("key_partial_submission_id", partialSubmission) ?: partialSubmission
        questionsWithType = readPaper<ArrayList<QuestionWithType>?>("key_question_with_type", questionsWithType)
            ?: questionsWithType
        deadline = readPaper<String?>("key_deadline", deadline) ?: deadline
        dueTimeString = readPaper<String?>("key_due_time_string", dueTimeString) ?: dueTimeString
        flowType = readPaper<String?>("key_flow_type", flowType) ?: flowType
        // The markers written by saveState turn back into null: a saved -1 duration becomes null
        // while 30 stays 30, and a blank start date or time becomes null.
        quizDuration = (readPaper("key_quiz_duration", quizDuration) ?: quizDuration)?.takeIf { it != -1 }
        startDate = (readPaper("key_start_date", startDate) ?: startDate)?.takeIf { it.isNotBlank() }
        startTimeString = (readPaper("key_start_time_string", startTimeString) ?: startTimeString)
            ?.takeIf { it.isNotBlank() }

        homeworkId = readPaper<String?>("key_homework_id", homeworkId) ?: homeworkId
        teacherId = readPaper<String?>("key_teacher_id", teacherId) ?: teacherId
        showAnswerKeyAfter = readPaper<String?>("key_show_answer_key_after", showAnswerKeyAfter)
            ?: showAnswerKeyAfter
        questionsDistributions = readPaper<List<QuestionsDistribution>?>("key_question_distribution", questionsDistributions)
            ?: questionsDistributions
        readPaper<String?>("key_homework_instruction", null)?.let {
            _homeworkInstructions.value = it
        }

        // The display values fall back to "".
        selectedStartDateDisplayValue = readPaper<String?>("key_start_date_display", stringBuilder) ?: stringBuilder
        selectedDueDateDisplayValue = readPaper<String?>("key_due_date_display", stringBuilder) ?: stringBuilder

    }

    private fun restoreMapSelectedQuestionCount() {
        val map = readPaper("map_selected_question_count", LinkedHashMap<String, Int>())

        map?.let { selectedQuestionCountMap.postValue(it) }
    }

    private fun restoreMapTopicQuestion() {
        val map = readPaper("map_topic_total_question", LinkedHashMap<String, Int>())

        if (map != null)
            // Replaces the per-topic count map object outright.
            mapTopicTotalQuestion = map
    }

    private fun restoreSelectedBookState() {
        val book = readPaper<SelectedBookData?>("selected_book_state", null)
        book?.let { updateSelectedBookState(it) }
    }

    private fun restoreSetOfTitle() {
        val set = readPaper("set_of_title", LinkedHashSet<String>())
        if (set != null) {
            // Merges into titles already present rather than replacing them.
            updateSetOfTitles(set)
        }
    }


    private fun restoreHomeworkTitleState() {
        val title = readPaper("homework_title_state", "")
        if (title != null) {
            homeworkTitleState.value = title
        }
    }

    /**
     * The same read as readPaper written out inline, with a fresh empty request as the default.
     */
    private fun restoreQuizQuestionReqBody() {
        val defaultValue = MarksDistributionQuestionRequestData()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("quiz_question_request_body", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            updateQuizQuestionRequestBody(data)
        }
    }

    private fun restoreSelectedNoOfQuestion() {
        val defaultValue = 0
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("selected_no_of_questions_quiz", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            updateSelectedNoOfQuestionsQuiz(data)
        }
    }

    private fun restoreSelectedQuestion() {
        val defaultValue = linkedMapOf<String, Question>()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("selected_question_live", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            // mapOfSelectedQuestion and the LiveData get the same restored map object, so later
            // adds and removals keep editing what observers hold.
            mapOfSelectedQuestion = data
            updateSelectedQuestionsLiveData(data)
        }
    }

    private fun restoreSelectedQuestionListForPreview() {
        val defaultValue = mutableListOf<Question>()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("selected_questions_list_for_preview", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        // Always published, so with nothing saved the review list becomes an empty, non-loading
        // list.
        updateQuestionListForReview(data)
    }

    private fun restoreTotalSelectedMarks() {
        val defaultValue = 0f
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("total_selected_marks", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            totalMarksSelected.value = data
        }
    }

    private fun restoreTotalSelectedQuestion() {
        val defaultValue = 0
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("total_selected_question", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            totalSelectedQuestion.value = data
        }
    }

    private fun restoreSelectedQuestionOrder() {
        val defaultValue = mutableListOf<Question>()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("selected_question_order", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            updateQuestionOrder(data)
        }
    }

    private fun restoreHomeworkWithQuestionSource() {
        val defaultValue = mutableListOf<Question>()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("homework_with_question_source", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            updateHomeworkWithQuestionSource(data)
        }
    }

    private fun restoreTotalQuizMarksState() {
        val defaultValue = 0f
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("total_quiz_marks_state", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        data?.let {
            updateTotalQuizMarksState(data)
        }
    }


    /**
     * Clears the own-question form back to one blank MCQ option with no correct choice, pending
     * image or picked suggestion. The error flags and showSuggestionState are left as they are.
     */
    fun deleteAddTeacherQuestionsInputs() {

        chapterNameState.value = ""
        ownQuestionChapterNamePickedFromSuggestions = ""
        ownQuestionTopicNamePickedFromSuggestions = ""
        selectedQuestionImageUrl.value = ""
        selectedQuestionType.value = "MCQ"
        questionTextState.value = ""
        correctOptionAtIndex = -1
        _optionsList.value = listOf(CustomOption())
        _chapterSuggestion.value = emptyList()
        _createQuestion.value = UIState()
        tempUri.value = null
        imageFile.value = null
        _recomposeOptionsList.value = 0
        imageRequestedAtOptionIndex = -1

    }

    fun trackStartQuestionBankScreen() {
        oldRepository.trackStartQuestionBankScreen()
    }

    fun trackStopQuestionBankScreen() {
        oldRepository.trackStopQuestionBankScreen()
    }

    /**
     * Sends the pick with the flow context. number carries the user id, and the fixed false and ""
     * fill positions in the repository's event parameters.
     */
    private fun trackBookSelected(book: String) {
        oldRepository.trackBookSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            false,
            number,
            clickedVia,
            "",
            hwType,
            userId,
            userName
        )
    }

    fun trackChapterOpened(chapter: String, book: String) {
        oldRepository.trackChapterOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            userId,
            userName
        )
    }

    fun trackTopicOpened(
        chapter: String,
        book: String,
        topic: String,
    ) {
        oldRepository.trackTopicOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            userId,
            userName,
        )
    }

    fun trackQuestionSelected(
        chapter: String,
        book: String,
        question: String,
        questionType: String,
        topic: String,
    ) {
        oldRepository.trackQuestionSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            question,
            questionType,
            userId,
            userName
        )
    }

    fun trackQuestionCardOpened() {
        oldRepository.trackQuestionCardOpened(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            false,
            number,
            clickedVia,
            hwType,
            userId,
            userName
        )
    }

    fun trackQuestionTypeSelected(
        chapter: String,
        book: String,
        question: String,
        questionType: String,
        topic: String,
    ) {
        oldRepository.trackQuestionTypeSelected(
            book,
            className, section, subject, ordinalTag, flowType, clickedVia,
            chapter, topic, question, questionType, userId, userName
        )
    }

    fun trackCLickedNext() {
        oldRepository.trackCLickedNext(
            className, section, subject, ordinalTag, flowType,
            fromNewFlow, number, clickedVia, "", hwType,
            userId, userName
        )
    }

    fun trackSetDeadlineOpened() {
        oldRepository.trackSetDeadlineOpened(
            className, section, subject, ordinalTag, flowType,
            fromNewFlow, false, number, clickedVia, hwType,
            userId, userName
        )
    }

    fun trackHwDateSelected(date: String) {
        oldRepository.trackHwDateSelected(
            date
        )
    }

    fun trackCreateHomeworkClicked() {
        oldRepository.trackCreateHomeworkClicked(
            className, section, subject, ordinalTag, flowType, fromNewFlow,
            number, clickedVia, "", hwType, userId,
            userName
        )
    }

    @Throws(JSONException::class)
    fun trackCreateHomework() {
        oldRepository.trackCreateHomework(
            className, section, academicYear
        )
    }

    fun trackStartSharingScreen() {
        oldRepository.trackStartSharingScreen()
    }

    fun trackDestroyQuestionBankScreen() {
        oldRepository.trackDestroyQuestionBankScreen()
    }

    /**
     * PDF events are sent with the "hw-creation" source text.
     */
    fun trackGeneratePdfSuccess(
        type: String
    ) {
        oldRepository.trackGeneratePdfSuccess(
            homeworkType,
            className,
            subject,
            fromNewFlow,
            type,
            "hw-creation",
        )
    }

    fun trackGeneratePDFClicked(
        type: String,
        docType: String,
    ) {
        oldRepository.trackGeneratePdfClicked(
            homeworkType,
            className,
            subject,
            fromNewFlow,
            type,
            "hw-creation",
            docType,
        )
    }

    private fun trackHomeworkCreated(
        bookQuestion: Int,
        deadline: String,
        creationFlow: String = "",
        isFirst: Boolean,
        duration: String,
        ownQuestion: Int,
        partialSubmission: Boolean,
        startTime: String,
        startTimeStamp: Long,
        totalMCQ: Int,
        totalQuestion: Int,
        totalSubjective: Int,
    ) {
        oldRepository.trackHomeworkCreated(
            className = className,
            subject = subject,
            section = section,
            academicYear = academicYear,
            ordinalTag = ordinalTag,
            fromNewFlow = fromNewFlow,
            flowType = flowType,
            creationFlow = creationFlow,
            number = number,
            clickedVia = clickedVia,
            bookQuestion = bookQuestion,
            deadline = deadline,
            isFirst = isFirst,
            duration = duration,
            ownQuestion = ownQuestion,
            partialSubmission = partialSubmission,
            startTime = startTime,
            startTimeStamp = startTimeStamp,
            totalMCQ = totalMCQ,
            totalQuestion = totalQuestion,
            totalSubjective = totalSubjective,
            userName = userName,
            userId = userId,
            classroomId = classroomId,
            allowLateSubmission = allowLateSubmission
        )
    }

    /**
     * Counts the ordered selection by its converted type and sends the counts as the
     * preview-button event. getQuestionCount, by contrast, compares the stored type text.
     */
    fun trackHomeworkPreviewBtnClick() {
        val currentOrderedQuestionList = getOrderedQuestionList()
        var totalMCQ = 0
        var totalQuestion = 0
        var totalSubjective = 0

        currentOrderedQuestionList.forEach {
            val type = QuestionBankConstants.getSelectedQuestionType(it.selectedQuestionType)
            if (type == "MCQ") {
                totalMCQ += 1
                totalQuestion += 1
            } else if (type == "SUBJECTIVE") {
                totalSubjective += 1
                totalQuestion += 1
            }
        }

        oldRepository.trackHomeworkPreview(
            className = className,
            subject = subject,
            section = section,
            flowType = flowType,
            creationFlow = creationFlow,
            clickedVia = clickedVia,
            totalMCQ = totalMCQ,
            totalQuestion = totalQuestion,
            totalSubjective = totalSubjective,
            fromNewFlow = fromNewFlow,
            userName = userName,
            userId = userId,
            classroomId = classroomId,
            eventName = "homework_preview_button_clicked",
        )
    }

    /**
     * The same event payload for a generated preview, sent under the name
     * "homework_preview_generated".
     */
    private fun trackHomeworkPreviewCreated(
        creationFlow: String = "",
        totalMCQ: Int,
        totalQuestion: Int,
        totalSubjective: Int,
    ) {
        oldRepository.trackHomeworkPreview(
            className = className,
            subject = subject,
            section = section,
            flowType = flowType,
            fromNewFlow = fromNewFlow,
            creationFlow = creationFlow,
            clickedVia = clickedVia,
            totalMCQ = totalMCQ,
            totalQuestion = totalQuestion,
            totalSubjective = totalSubjective,
            userName = userName,
            userId = userId,
            classroomId = classroomId,
            eventName = "homework_preview_generated",
        )
    }

    fun trackWorksheetDropdownSelected(
        chapterName: String,
        marks: String,
        questionCount: String,
    ) {
        oldRepository.trackWorksheetDropdownSelected(
            className = className,
            section = section,
            subject = subject,
            number = number,
            clickedVia = clickedVia,
            chapterName = chapterName,
            marks = marks,
            questionCount = questionCount,
            userId = userId,
            userName = userName
        )
    }

    fun trackAddNewQuestionClicked(book: String) {
        oldRepository.trackAddNewQuestionClicked(
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            fromNewFlow = fromNewFlow,
            number = number,
            clickedVia = clickedVia,
            hwType = hwType,
            userId = userId,
            userName = userName,
            book = book
        )
    }

    private fun trackQuestionReport(questionId: String, userId: String) {
        oldRepository.trackQuestionReport(questionId, userId)
    }

    fun trackStartAddOwnQuestion() = oldRepository.trackStartAddOwnQuestion(
        userName, userId
    )

    fun trackDestroyAddOwnQuestion() = oldRepository.trackDestroyAddOwnQuestion(
        userName, userId
    )

    @Throws(JSONException::class)
    fun trackStopAddOwnQuestion() = oldRepository.trackStopAddOwnQuestion(
        userName, userId
    )


    fun trackCameraOpened() = oldRepository.trackCameraOpened(
        className = className,
        section = section,
        subject = subject,
        ordinalTag = ordinalTag,
        number = number,
        clickedVia = clickedVia,
        userId = userId,
        userName = userName
    )

    fun trackGalleryOpened() = oldRepository.trackGalleryOpened(
        className = className,
        section = section,
        subject = subject,
        ordinalTag = ordinalTag,
        number = number,
        clickedVia = clickedVia,
        userId = userId,
        userName = userName
    )

    fun trackOwnQuestionNextButton() = oldRepository.trackOwnQuestionNextButton(
        className = className,
        section = section,
        subject = subject,
        ordinalTag = ordinalTag,
        number = number,
        clickedVia = clickedVia,
        userId = userId,
        userName = userName
    )

    fun trackAddQuestionClicked() = oldRepository.trackAddQuestionClicked(
        className = className,
        section = section,
        subject = subject,
        ordinalTag = ordinalTag,
        number = number,
        clickedVia = clickedVia,
        userId = userId,
        userName = userName
    )

    /**
     * flowType is sent as the homework type and creationFlow as the flow.
     */
    fun trackDragAndDrop(
        questionId: String,
        initialPos: Int,
        finalPos: Int,
        questionType: String
    ) = oldRepository.trackDragAndDrop(
        questionId = questionId,
        initialPos = initialPos,
        finalPos = finalPos,
        homeworkType = flowType,
        flow = creationFlow,
        questionType = questionType
    )

    /**
     * LaTeX symbol config from remote config, returned for the caller to observe.
     */
    fun getLatexSymbolRc(context: Context): MutableLiveData<Resource<LatexSymbolRc>> =
        oldRepository.getLatexSymbolRc(context)

}

/**
 * A question's id-and-type entry paired with a count.
 */
data class QuestionWithCount(
    val question: QuestionWithType, val count: Int
)
