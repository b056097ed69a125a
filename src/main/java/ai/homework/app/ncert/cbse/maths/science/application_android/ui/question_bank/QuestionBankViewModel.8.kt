package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Chapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Topic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.StudentHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FlutterUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuestionBankViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository
) : BaseViewModel(
    application,
    userRepository
) {

    private var creationFlow = QuestionBankConstants.CREATION_FLOW_BOOK

    // Section Info
    private var className: String = ""
    private var subject: String = ""
    private var section: String = ""

    // Homework Info
    private var homeworkType: String = ""
    private var state: String = ""

    private var clickedVia: String = ""
    private var fromNewFlow: Boolean = false
    private var flowType: String = ""

    private var context: String = ""

    // Single selected book state
    private val savedBooksMap = mutableMapOf<String, Book>()
    private val _selectedBookState = mutableStateOf<UIState<SelectedBookData>>(UIState())
    private val _showBookList: MutableState<UIState<Boolean>> = mutableStateOf<UIState<Boolean>>(UIState())
    private val _questionDetailsState = mutableStateOf<UIState<Question>>(UIState())
    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>()

    private val mapBookName = LinkedHashMap<String, String>()

    private val _createHomeworkPreviewState = mutableStateOf<UIState<StudentHomework>>(UIState())

    // UI States
    val selectedChapterIndex = mutableStateOf(-1)
    val selectedSubTopicIndex = mutableStateOf(-1)
    val scrollToPosition = mutableStateOf(0)
    val recomposeQuestionCardState = mutableStateOf(0)

    val totalMarksSelected = mutableStateOf(0f)

    val totalSelectedQuestion = mutableStateOf(0)
    var mapTopicTotalQuestion = LinkedHashMap<String, Int>()
    var mapOfSelectedQuestion = linkedMapOf<String, Question>()

    fun openFlutter(context: Context, studentId: String, studentHomeworkId: String?, setId: Int?) {
        val key = "/homework/$studentHomeworkId/$studentId"
        // The interactive quiz flow routes by setId instead of by homework id. A null id is
        // interpolated as the text "null".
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
     * The cast exposes the state read-only, so only this ViewModel writes to it.
     */
    fun getCreateHomeworkPreviewState() = _createHomeworkPreviewState as State<UIState<StudentHomework>>

    fun generateHomeworkPreview(context: Context) {
        val requestBody = createHomeworkPreviewRequestBody()

        if (requestBody != null) {
            // Each emission replaces the preview state. The collection is tied to viewModelScope
            // and stops when the ViewModel is cleared.
            oldRepository.generateHomeworkPreview(requestBody).onEach {
                when (it.status) {
                    Status.LOADING -> {
                        _createHomeworkPreviewState.value = UIState(isLoading = true)
                    }

                    Status.SUCCESS -> {
                        val studentHomework = it.data?.data?.studentHomework
                        val homework = it.data?.data?.homework
                        // A success without studentHomework is handled as a failure, with a toast
                        // and an error state.
                        if (studentHomework != null) {
                            openFlutter(context, studentHomework.studentId, studentHomework.studentHomeworkId,homework?.metadata?.setId)
                            _createHomeworkPreviewState.value =
                                UIState(isLoading = false, data = studentHomework, errorMessage = "")
                            // This assumes a successful response always carries questionWithType;
                            // a null list throws here.
                            val questionCount = getQuestionCount(studentHomework.questionWithType!!)
                            trackHomeworkPreviewCreated(getCreationFlow(), questionCount.mcq, questionCount.total, questionCount.subjective)
                        } else {
                            Toast.makeText(
                                context,
                                "Something went wrong. Please try again",
                                Toast.LENGTH_LONG
                            ).show()
                            _createHomeworkPreviewState.value = UIState(isLoading = false, errorMessage = it.networkError?.message ?: "Something Went wrong.")
                        }

                    }
                    Status.ERROR -> {
                        // The toast text depends on connectivity, but the error state is set the
                        // same way either way.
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
                        _createHomeworkPreviewState.value = UIState(isLoading = false, errorMessage = it.networkError?.message ?: "Something Went wrong.")
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    fun getHomeworkPreviewRCConfig(context: Context): MutableLiveData<Resource<HomeworkPreviewConfig>> =
        oldRepository.getHomeworkPreviewConfigFromRC(context)

    /**
     * Returns null only if the request body cannot be built.
     */
    fun getBundleForSectionSelectionActivity(): Bundle? {
        // This call also sets the homeworkType field as a side effect, so it has to run before
        // homeworkType is read for the bundle below.
        val requestBody = createHomeworkRequestBody()
        if (requestBody != null) {
            return BundleProvider.getBundleForSectionSelectionActivity(
                flowType, className, subject, requestBody,
                homeworkType, creationFlow
            )
        }
        return null
    }

    fun selectBook(book: Book) {
        // Books are keyed by bookId, so selecting the same book again replaces the earlier entry.
        savedBooksMap[book.bookDetails.bookId] = book

        // Update state with selected book and its chapters
        _selectedBookState.value = UIState(isLoading = false, data = SelectedBookData(book, book.listOfChapters))
        scrollToPosition.value = 0
        // -1 means no chapter or topic is open, so a new book always opens fully collapsed.
        selectedChapterIndex.value = -1
        selectedSubTopicIndex.value = -1

        trackBookSelected(book.bookDetails.name)

        // Loading the book runs on the Default dispatcher. The state above is set first, so the
        // book shows at once.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                loadSelectedBook(book)
            }
        }
    }

    fun selectChapterAt(index: Int, alreadySelected: Boolean) {
        _selectedBookState.value.data?.let { data ->
            val currentChapterList = mutableListOf<Chapter>()
            // Top and bottom together give back the full chapter order, however the list was split
            // by an earlier selection.
            currentChapterList.addAll(data.chapterTop)
            currentChapterList.addAll(data.chapterBottom)

            val normalHeaderList: List<Chapter>

            if (!alreadySelected) {
                val selectedChapter = currentChapterList.get(index)
                // The chapters from 0 through index stay on top, the chosen chapter's topics
                // follow, and the later chapters move below. For example, with 5 chapters and
                // index 2, the top holds chapters 0–2, the topics come from chapter 2, and the
                // bottom holds chapters 3–4. An index outside the combined list throws.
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
                    errorMessage = ""
                )
                // A book that is missing from mapBookName is tracked with an empty name.
                val bookName = mapBookName.get(selectedChapter.bookId) ?: ""
                trackChapterOpened(selectedChapter.chapterName, bookName)
            } else {
                // Choosing the open chapter again collapses it, so every chapter goes back to the
                // top list with no topics shown.
                normalHeaderList = currentChapterList
                _selectedBookState.value = UIState(
                    isLoading = false,
                    data = SelectedBookData(
                        data.book,
                        normalHeaderList,
                        topicTop = emptyList(),
                        chapterBottom = emptyList(),
                    ),
                    errorMessage = ""
                )

            }
            scrollToPosition.value = index
        }
    }

    fun selectSubtopicAt(index: Int, alreadySelected: Boolean) {
        // viewModelScope runs this on the main dispatcher, so the state writes below happen on the
        // main thread.
        viewModelScope.launch {
            _selectedBookState.value.data?.let { data ->
                val chapterTop = data.chapterTop
                val allTopicsList = mutableListOf<Topic>()
                allTopicsList.addAll(data.topicTop)
                allTopicsList.addAll(data.topicBottom)

                var normalHeaderList = chapterTop

                if (!alreadySelected) {
                    // The open chapter is always the last entry of chapterTop, because
                    // selectChapterAt puts it there. If chapterTop is empty, last() throws.
                    val chapter = chapterTop.last()
                    val lastSelectedTopic = allTopicsList.get(index)

                    getSubTopicQuestions(
                        lastSelectedTopic.topicName,
                        chapter.chapterId
                    )

                    val topicTop: List<Topic>
                    val topicBottom: List<Topic>
                    if (allTopicsList.isNotEmpty()) {
                        // The topics from 0 through index stay above the questions and the rest go
                        // below. For example, with 4 topics and index 1, the top holds topics 0–1
                        // and the bottom holds topics 2–3.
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
                    // A book that is missing from mapBookName is tracked with an empty name.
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
                // The chapter rows come before the topic rows, so the list position is offset by
                // their count. For example, 3 chapters on top and topic index 1 give position 4.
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

    private fun createHomeworkRequestBody(): CreateHomeworkRequest? {

        val createHomeworkRequest = CreateHomeworkRequest()
        val homework = Homework()
        val homeworkMetaData = HomeworkMetaData()

        homeworkMetaData.isTemplate = false

        // The first matching flow wins. If no flow matches, homeworkType keeps whatever value an
        // earlier call left in it, and the metadata keeps only isTemplate.
        if (QuestionBankConstants.isRemediationFlow(flowType)
        ) {
            homeworkType = QuestionBankConstants.HOMEWORK_TYPE_REMEDIAL
            homeworkMetaData.weaknessId = "weakness_id"
            homeworkMetaData.notes = "notes"
        } else if (QuestionBankConstants.isAlternateHomeworkFlow(flowType)) {
            homeworkType = QuestionBankConstants.HOMEWORK_TYPE_ALTERNATE
            homeworkMetaData.alternateHomeworkId = FlutterUtils.getReplacementHomeworkId()
        } else if (QuestionBankConstants.isBookMarkFlow(flowType)) {
            homeworkType = QuestionBankConstants.HOMEWORK_TYPE_BOOKMARK
            homeworkMetaData.notes = ""
        } else if (QuestionBankConstants.isExtraPracticeFlow(flowType)) {
            homeworkType = QuestionBankConstants.HOMEWORK_TYPE_EXTRA_PRACTICE
            homeworkMetaData.notes = "from extra practice"
            homeworkMetaData.topicId = FlutterUtils.getTopicId()
        } else if (QuestionBankConstants.isNCERTSolutionFlow(flowType)) {
            homeworkType = QuestionBankConstants.HOMEWORK_TYPE_NCERT_SOLUTION
            homeworkMetaData.bookId = FlutterUtils.getBookId()
            homeworkMetaData.chapterId = FlutterUtils.getChapterId()
            homeworkMetaData.notes = FlutterUtils.getQuestionNumber()
        }
        homework.metadata = homeworkMetaData

        // getStudentInfo() must be non-null even in the interactive quiz flow, because it is read
        // before the override below.
        var studentId = userRepository.getStudentInfo()!!.studentId
        if(QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
            // The interactive quiz flow builds the homework for the selected student instead of
            // the one in the stored student info.
            studentId = userRepository.getSelectedStudent().studentId!!
        }
        // Each call makes a new random id, so building the request twice gives two different
        // homework ids.
        createHomeworkRequest.homeworkId = UUID.randomUUID().toString()
        createHomeworkRequest.studentId = studentId
        createHomeworkRequest.createdBy = studentId
        createHomeworkRequest.homeworkType = homeworkType
        createHomeworkRequest.homework = homework

        return createHomeworkRequest
    }

    private fun createHomeworkPreviewRequestBody(): CreateHomeworkPreviewRequest? {
        val homeworkPreviewData = HomeworkPreviewData()
        if (QuestionBankConstants.isTeacherGenerateHomeworkFlow(flowType)
            || QuestionBankConstants.isInteractiveQuizFlow(flowType)
        ) {
            homeworkPreviewData.studentId = userRepository.getStudentInfo()!!.studentId!!
        } else {
            homeworkPreviewData.studentId = userRepository.getStudentInfo()!!.studentId!!
        }
        homeworkPreviewData.source = QuestionBankConstants.PREVIEW_REQUEST_SOURCE
        // className must hold an integer. The default empty string throws NumberFormatException.
        homeworkPreviewData.className = className.toInt()
        homeworkPreviewData.section = section
        homeworkPreviewData.subject = subject
        homeworkPreviewData.homeworkGenerationFlow = flowType
        homeworkPreviewData.languageResponse = QuestionBankConstants.LANGUAGE_RESPONSE

        // min marks, desc, topic one of them should be there
        if (totalMarksSelected.value > 0) {
            homeworkPreviewData.minMarks = totalMarksSelected.value.toString()
        }
        // This needs _selectedQuestionsLiveData to have been set, for example by
        // clearSelectedQuestions; an unset value throws here. The description prompt is sent only
        // when no questions are selected.
        if (_selectedQuestionsLiveData.value?.values?.size!! == 0) {
            homeworkPreviewData.desc = QuestionBankConstants.HOMEWORK_DESCRIPTION_PROMPT
        } else {
            homeworkPreviewData.desc = ""
        }
        // Selected questions decide where the topic comes from.
        if (mapOfSelectedQuestion.isNotEmpty()) {
            homeworkPreviewData.topic  = getTopicFromBEPreviousFlow()
        } else {
            homeworkPreviewData.topic  = getTopicFromBE()
        }

        // The first matching flow sets the metadata. A flow that matches none of these keeps the
        // default metadata.
        if (QuestionBankConstants.isRemediationFlow(flowType)
        ) {
            homeworkPreviewData.metadata = HomeworkPreviewData.MetaData(
                notes = "",
                fileType = QuestionBankConstants.FILE_TYPE,
                maxMarks = QuestionBankConstants.MAX_MARKS,
                isContinued = false,
                urls = null,
                isTrailPeriodEnabled = true,
                slmAndRemediationLevelFilters = FlutterUtils.getSLMAndWeakness(),
                isSubscriptionActive = isSubscriptionActive()
            )
        } else if (QuestionBankConstants.isAlternateHomeworkFlow(flowType)) {
            homeworkPreviewData.metadata = HomeworkPreviewData.MetaData(
                notes = QuestionBankConstants.Empty,
                fileType = QuestionBankConstants.FILE_TYPE,
                maxMarks = QuestionBankConstants.MAX_MARKS,
                isContinued = false,
                urls = null,
                isTrailPeriodEnabled = true,
                slmAndRemediationLevelFilters = FlutterUtils.getSLMAndWeakness(),
                isSubscriptionActive = isSubscriptionActive()
            )
        } else if (QuestionBankConstants.isBookMarkFlow(flowType)) {
            homeworkPreviewData.metadata = HomeworkPreviewData.MetaData(
                questionId = FlutterUtils.getQuestionId(),
                bookId = FlutterUtils.getBookId(),
                chapterId = FlutterUtils.getChapterId(),
                questionNumber = FlutterUtils.getQuestionNumber(),
                questionDesc = if (FlutterUtils.getQuestionDesc() == "null") QuestionBankConstants.Empty else FlutterUtils.getQuestionDesc(),
            )
        } else if (QuestionBankConstants.isHomeworkFlow(flowType) ||
            QuestionBankConstants.isTeacherGenerateHomeworkFlow(flowType) || QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
            // Evaluation ids are sent only for the different-difficulty creation flow. Every other
            // creation flow sends an empty list.
            if (QuestionBankConstants.isDifferentDifficultyHomeworkFlow(creationFlow)) {
                homeworkPreviewData.metadata =
                    HomeworkPreviewData.MetaData(evaluationIds = listOf(FlutterUtils.getEvaluationIds()))
            } else {
                homeworkPreviewData.metadata = HomeworkPreviewData.MetaData(evaluationIds = listOf())
            }
        } else if (QuestionBankConstants.isSLMFlow(flowType)) {
            homeworkPreviewData.metadata = HomeworkPreviewData.MetaData(
                questionId = FlutterUtils.getQuestionId(),
                bookId = FlutterUtils.getBookId(),
                chapterId = FlutterUtils.getChapterId(),
                questionNumber = FlutterUtils.getSLMQuestionNumber(),
                questionDesc = FlutterUtils.getQuestionDesc(),
                slmSubtype = FlutterUtils.getSlmSubType()
            )

        } else if (QuestionBankConstants.isExtraPracticeFlow(flowType)) {
            homeworkPreviewData.metadata =
                HomeworkPreviewData.MetaData(topicId = FlutterUtils.getTopicId())
        }

        var createHomeworkPreviewRequest = CreateHomeworkPreviewRequest()
        createHomeworkPreviewRequest.homeworkPreviewData = homeworkPreviewData
        return createHomeworkPreviewRequest
    }

    /**
     * total counts every entry, including those with a null question or type. Anything that is not
     * MCQ counts as subjective. For example, 5 entries with 2 MCQ and 1 null type give mcq 2,
     * subjective 3 and total 5.
     */
    fun getQuestionCount(questionsList : List<QuestionWithType>): QuestionCount {
        var questionCount = 0
        val questionTypesCount = mutableMapOf<String, Int>()

        for (question in questionsList) {
            questionCount++

            val questionType = question.question?.questionType
            if (questionType != null) {
                questionTypesCount[questionType] = questionTypesCount.getOrDefault(questionType, 0) + 1
            }
        }
        val mcqCount = if (QuestionBankConstants.MCQ in questionTypesCount ) questionTypesCount.get(
            QuestionBankConstants.MCQ) else 0
        Log.e(
            "dev_check_hw",
            "In homeworkVm Stats questionCount - $questionCount  mcqCount - $mcqCount subjectiveCount${questionCount-(mcqCount ?: 0)}"
        )

        // subjective is always total minus mcq, so the three counts always add up.
        return QuestionCount(total = questionCount, mcq = mcqCount ?: 0, subjective = questionCount-(mcqCount ?: 0))
    }

    internal fun clearSelectedQuestions() {
        totalSelectedQuestion.value = 0
        totalMarksSelected.value = 0.0f
        mapOfSelectedQuestion.clear()
        // The LiveData gets the same map instance, so later changes to mapOfSelectedQuestion show
        // through it without a new emission.
        _selectedQuestionsLiveData.value = mapOfSelectedQuestion
    }
}

data class QuestionWithCount(
    val question: QuestionWithType, val count: Int
)

/**
 * subjective is derived as total minus mcq, so mcq plus subjective always equals total.
 */
data class QuestionCount(
    val total: Int, val mcq: Int, val subjective: Int
)
