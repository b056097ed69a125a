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

/**
 * Holds screen state for the question bank, homework, quiz, worksheet and own-question flows,
 * built on UserRepository and OldRepository.
 */
class QuestionBankViewModel constructor(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    /**
     * Null until a list state is assigned; readers must handle the absent case.
     */
    private var choicesLazyListState: LazyListState? = null

    private var questionsLazyListState: LazyListState? = null

    private var solutionLazyListState: LazyListState? = null

    private var createdHomework: Homework? = null
    private var fromNewFlow = false
    private var homeworkPreviewSubjective = false
    private var includeWorksheet = false
    private var isCollection = false
    private var isDeeplink = false
    private var isHomeTeacherQuestionBank = false
    private var isSourceId = false
    private var previousOffset = 0
    private var quizDuration: Int? = null
    private var scrolledY = 0f
    private var startDate: String? = null
    private var startTimeString: String? = null

    var creationFlow = ""
    /**
     * Defaults stay in effect until a caller overwrites them.
     */
    var subject = "Maths"
    var className = "10th"
    var teacherId = ""
    var section = ""
    var academicYear = ""
    var flowType = "homework"
    var homeworkName = ""
    var dueDate = ""
    var showAnswerKeyAfter = ""
    var allowLateSubmission = true
    var selectedBookId = ""
    var context = ""

    /**
     * HashMap, so entries have no stable iteration order.
     */
    var enableHomeworkPreview: MutableMap<String, Boolean> = HashMap()

    /**
     * The list keeps books in insertion order; the map below gives lookup by string key. Nothing
     * here keeps the two in step.
     */
    var savedBooksList = mutableListOf<Book>()
    val savedBooksMap = mutableMapOf<String, Book>()

    private var homeSelectedBookId = ""

    /**
     * Starts from a default config rather than null, so readers see a value before any remote
     * config arrives.
     */
    private val _lateSubmissionConfigState: MutableState<LateSubmissionRCConfig?> =
        mutableStateOf(LateSubmissionRCConfig())
    val lateSubmissionConfigState: State<LateSubmissionRCConfig?>
        get() = _lateSubmissionConfigState

    val showLateSubmissionOption = mutableStateOf(false)

    /**
     * Each constant names one entry by its string value, so no two values may be equal. The values
     * follow no single pattern: some carry a "key_" prefix and some do not.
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

    private var userId: String
    private var userName: String
    private var email: String
    private var number: String
    /**
     * UIState takes (isLoading, data, error); every state here starts idle with no data and no
     * error.
     */
    private val _bookListState = mutableStateOf(UIState<QuestionBankData>(isLoading = false, data = null, error = null))
    val bookListState: State<UIState<QuestionBankData>>
        get() = _bookListState

    private val _selectedBookState = mutableStateOf(UIState<SelectedBookData>(isLoading = false, data = null, error = null))
    val selectedBookState: State<UIState<SelectedBookData>>
        get() = _selectedBookState

    /**
     * Starts with data = false, so the book list is hidden until it is set.
     */
    private val _showBookList = mutableStateOf(UIState<Boolean>(isLoading = false, data = false, error = null))
    val showBookList: State<UIState<Boolean>>
        get() = _showBookList

    /**
     * Internal rather than private, so code elsewhere in the module can write this state directly.
     */
    internal val _subTopicQuestionsState = mutableStateOf(UIState<Questions>(isLoading = false, data = null, error = null))
    val subTopicQuestionsState: State<UIState<Questions>>
        get() = _subTopicQuestionsState

    /**
     * Unlike the other states, this one starts with isLoading = true, so the detail view shows
     * loading until its first result.
     */
    private val _questionDetailsState = mutableStateOf(UIState<Question>(isLoading = true, data = null, error = null))
    val questionDetailState: State<UIState<Question>>
        get() = _questionDetailsState

    /**
     * A LinkedHashMap keeps questions in the order they were added.
     */
    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>()
    val selectedQuestionLiveData: LiveData<LinkedHashMap<String, Question>> = _selectedQuestionsLiveData

    private val _addRemoveAllQuestionMap = HashMap<String, Boolean>()

    /**
     * Insertion-ordered, so iteration follows the order in which names were put.
     */
    internal val mapChapterName = LinkedHashMap<String, String>()
    internal val mapBookName = LinkedHashMap<String, String>()

    private val _isAllTopicQuestionsAdded = mutableStateOf(false)

    private val _homeworkInstructions = mutableStateOf("")
    private val _enableHomeworkInstructions = mutableStateOf(false)

    private var questionsOrder: List<Question> = emptyList()

    init {
        // Logged-in user details are cached in Paper under "user_state"
        val userState = Paper.book().read("user_state", InitState.state)
        // number and userId are both taken from user.id.
        email = userState.user.email
        number = userState.user.id
        userId = userState.user.id
        userName = userState.user.firstName
        // Seeded with an empty map, so observers never get a null selection.
        _selectedQuestionsLiveData.value = LinkedHashMap()
    }

    private val bookAddedForNotificationState = mutableStateOf(false)

    private val _homeworkWithQuestionSource =
        mutableStateOf(UIState<List<Question>>(false, null, null))
    private val _getWorksheetInfo =
        mutableStateOf(UIState<WorksheetCreationInfo>(false, null, null))
    private val _getQuizInfo =
        mutableStateOf(UIState<QuizCreationInfo>(false, null, null))

    /**
     * -1 means no quiz card is expanded and no dropdown is shown.
     */
    private val expandedQuizCardAt = mutableStateOf(-1)
    private val showQuizDropDownAt = mutableStateOf(-1)

    /**
     * Starts as an empty map rather than null.
     */
    private val selectedQuestionCountMap: MutableLiveData<LinkedHashMap<String, Int>> =
        MutableLiveData(LinkedHashMap())
    /**
     * Marks are Float, so totals can be fractional, for example 0.5 + 1.0 = 1.5.
     */
    private val _totalQuizMarksState = mutableStateOf(0f)
    private val _selectedNoOfQuestionsQuiz = mutableStateOf(0)
    private val quizChapterChapterAndTopicMap = linkedMapOf<String, ChapterAndTopicAndQuestion>()
    private val _quizDurationList = mutableStateOf(mutableListOf<String>())

    private var quizCreationInfo: QuizCreationInfo? = null

    /**
     * Starts as a default request object, not null, so it can be filled in field by field.
     */
    private var quizQuestionRequestBody = MarksDistributionQuestionRequestData()

    internal val _questionListForReview =
        mutableStateOf(UIState<List<Question>>(false, null, null))

    private val invalidDeadlineInputState = mutableStateOf("")


    private var classroomId = ""
    private var homeworkId = ""
    private var title = ""
    private var partialSubmission = true
    private var questionsWithType = arrayListOf<QuestionWithType>()
    private var deadline = ""
    private var dueTimeString = ""
    private var homeworkType = ""
    /**
     * Defaults to "shared" unless changed.
     */
    private var state = "shared"
    private var ordinalTag = ""
    private var header = ""
    private var classCode = ""
    private var selectedDueDateDisplayValue = ""
    private var selectedStartDateDisplayValue = ""
    private var clickedVia = ""
    private var hwType = ""

    private var questionsDistributions: List<QuestionsDistribution> = emptyList()

    // homework
    private val _createHomeworkState = mutableStateOf(UIState<Homework?>(false, null, null))
    val createHomeworkState: State<UIState<Homework?>>
        get() = _createHomeworkState
    val homeworkTitleState = mutableStateOf("")
    /**
     * A linked set drops duplicate titles and keeps first-insertion order.
     */
    private val setOfTitles = linkedSetOf<String>()
    private val _createHomeworkPreviewState = mutableStateOf(UIState<StudentHomework>(false, null, null))


    // question bank
    private val selectedChapterIndex = mutableStateOf(-1)
    private val selectedSubTopicIndex = mutableStateOf(-1)

    /**
     * -1 means no scroll is pending.
     */
    val scrollToPosition = mutableStateOf(-1)

    // homework
    private val recomposeQuestionCardState = mutableStateOf(0)
    /**
     * Float for the same reason as the quiz marks: fractional marks add up exactly as shown, for
     * example 2 + 0.5 = 2.5.
     */
    private val totalMarksSelected = mutableStateOf(0.0f)
    private var mapOfSelectedQuestion = linkedMapOf<String, Question>()
    private val totalSelectedQuestion = mutableStateOf(0)
    private var mapTopicTotalQuestion = linkedMapOf<String, Int>()

    private val _generatePdfInfoDetails = mutableStateOf<GenerateHomeworkPdfData?>(null)
    private val _imageSharingConfigFromRC = mutableStateOf<ImageSharingV3RCConfig?>(null)
    val imageSharingConfigFromRC: State<ImageSharingV3RCConfig?>
        get() = _imageSharingConfigFromRC
    private val _selectedSamplePaperState = mutableStateOf<SamplePaper?>(null)
    val selectedSamplePaperState: State<SamplePaper?>
        get() = _selectedSamplePaperState
    internal val _downloadPDFQuestionsState = mutableStateOf(false)
    private val showMenuOptionsOnHomeworkCreatedScreenState = mutableStateOf(false)


    // own question
    val tempUri = mutableStateOf<Uri?>(null)
    val imageFile = mutableStateOf<File?>(null)

    /**
     * Starts with one empty option, so the option editor always has at least one row.
     */
    private val _optionsList = mutableStateOf(listOf(CustomOption()))
    /**
     * Writing a new value to this state recomposes readers of the options list. The list object
     * itself may not change.
     */
    private val _recomposeOptionsList = mutableStateOf<Int>(0)
    /**
     * -1 means no option is waiting for an image.
     */
    private var imageRequestedAtOptionIndex = -1


    val listOfRadioItems = arrayListOf("MCQ", "SUBJECTIVE")
    /**
     * The default "MCQ" is the first entry of listOfRadioItems.
     */
    private val selectedQuestionType = mutableStateOf("MCQ")
    private val questionTextState = mutableStateOf("")
    private val selectedQuestionImageUrl = mutableStateOf("")
    private val chapterNameState = mutableStateOf("")
    /**
     * -1 means no correct option has been picked yet.
     */
    private var correctOptionAtIndex = -1
    private val imageUploadState = mutableStateOf(false)

    private val _chapterSuggestion = mutableStateOf(emptyList<ChapterSuggestion>())
    val showSuggestionState = mutableStateOf(false)
    private var ownQuestionChapterNamePickedFromSuggestions = ""
    private var ownQuestionTopicNamePickedFromSuggestions = ""
    var chapterSuggestions = emptyList<ChapterSuggestion>()

    private val _createQuestion = mutableStateOf(UIState<Question>(false, null, null))

    private val chapterNameErrorState = mutableStateOf(false)
    private val questionErrorState = mutableStateOf(false)
    /**
     * -1 means no option is flagged with an error.
     */
    private val optionErrorStateAtIndex = mutableStateOf(-1)
    private val correctOptionErrorState = mutableStateOf(false)
    private val contentReportedState = mutableStateOf(false)


    /**
     * Zero until a measured height is stored.
     */
    private var spacerHeight = 0.dp

    private var tabHeight = 0.dp


}
