/*
 * Holds the inputs a teacher picks while building an interactive quiz homework, loads the matching
 * books, and sends the create-homework request. Callers fill the state through updateBasicDetails,
 * updateHomeworkDetails and updateSelectedSetsData. getBooks needs className and subject to be set
 * first, and generateUniqueHomework reads every stored field through createRequestBody. Book
 * results are exposed as Compose State and also published on the EventBus. A successful creation
 * stores createdHomework, which getBundleForHomeworkDetailsActivity then prefers over the local
 * fields. Every tracking method forwards these same fields to the repository's analytics calls.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SelectedSetsData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetsHomeworkDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Data
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.CollectionDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.GetBooksRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InteractiveQuestionBankViewModel(private val oldRepository: OldRepository) : ViewModel() {
    /**
     * Only the SUCCESS branch of getBooks writes this list; screens read it through the read-only
     * books property.
     */
    private val _books = mutableStateOf<List<InteractiveBook>>(emptyList())
    val books: State<List<InteractiveBook>> = _books

    /**
     * Set by updateBasicDetails and used in the books request, the homework request body and every
     * analytics call, so it must be filled before any of them run.
     */
    private var className: String = ""
    var creationFlow = ""
    private var subject: String = ""
    var classroomId = ""
    private var deadline = ""
    private var startTimeString: String? = null
    private var dueTimeString = ""
    /**
     * createRequestBody converts this value with toMinutes, while the homework-created event
     * reports the unconverted value with a "mins" suffix.
     */
    private var duration = 0
    private var collectionDistribution: List<CollectionDistribution> = emptyList()
    var selectedSets = emptyList<InteractiveSet>()
    private var homeworkTile = ""
    private var selectedStartDateDisplayValue = ""
    private var selectedDueDateDisplayValue = ""
    var number = ""
    var userId: String = ""
    var userName: String = ""
    var flowType = "interactive_quiz"
    var section = ""
    var classCode = ""
    var academicYear = ""
    var clickedVia = "manage"
    var ordinalTag = ""
    /**
     * A value of -1 means no book, chapter or topic is chosen; getBooks only looks for a book to
     * select when this or restoredBookId differs from -1.
     */
    var bookId: Int = -1
    var chapterId: Int = -1
    var topicId: Int = -1
    /**
     * Generated once per ViewModel instance, so every request built here carries the same
     * homeworkId. It is also the fallback id in the details bundle when createdHomework is null.
     */
    private val homeworkId: String = UUID.randomUUID().toString()
    private var startDate: String? = null
    private var teacherId: String = ""
    /**
     * Every request built here sends the state "shared".
     */
    private val state = "shared"

    var selectedSetIdForPreview: Int = -1
    var selectedSetForPreview: InteractiveSet? = null

    /**
     * Call this before getBooks, because the books request is built from className and subject at
     * the moment getBooks runs.
     */
    fun updateBasicDetails(className: String, subject: String, teacherId: String) {
        this.className = className
        this.subject = subject
        this.teacherId = teacherId
    }

    /**
     * homeworkName is stored as homeworkTile, which becomes the request title and the fallback
     * title in the details bundle.
     */
    fun updateHomeworkDetails(data: SetsHomeworkDetails) {
        this.startDate = data.startDate
        this.deadline = data.deadline
        this.startTimeString = data.startTimeString
        this.dueTimeString = data.dueTimeString
        this.selectedStartDateDisplayValue = data.selectedStartDateDisplayValue
        this.selectedDueDateDisplayValue = data.selectedDueDateDisplayValue
        this.homeworkTile = data.homeworkName
    }

    /**
     * The sets, their collectionDistribution and the duration all feed into createRequestBody, so
     * this must run before generateUniqueHomework.
     */
    fun updateSelectedSetsData(data: SelectedSetsData) {
        this.collectionDistribution = data.collectionDistribution
        this.selectedSets = data.sets
        this.duration = data.duration
    }

    fun getBooks() {
        val request = GetBooksRequestBody(className, subject)
        // Each call starts a new collection in viewModelScope. Only SUCCESS with non-null data
        // changes anything; loading and error results are ignored.
        oldRepository.getInteractiveBooks(InteractiveBooksQuery(request.getRequestBody())).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { books ->
                        _books.value = books
                        // Publishing the full list lets listeners outside this ViewModel react to
                        // it, in addition to the books State.
                        EventBus.publish(
                            "get_all_interactive_books", ConsumableEvent(
                                value = books
                            )
                        )
                        // find returns the first book whose id matches either value. For example,
                        // with restoredBookId 5, bookId 3 and a list ordered [3, 5], book 3 is
                        // selected.
                        if (restoredBookId != -1 || bookId != -1) {
                            val book =
                                books.find { book -> book.id == restoredBookId || book.id == bookId }
                            // Only restoredBookId is cleared, so it applies to one load. bookId
                            // stays set, so later successful loads select again by bookId.
                            restoredBookId = -1
                            // If neither id is in the list, no book_selected event is sent.
                            if (book != null) {
                                EventBus.publish(
                                    "book_selected", ConsumableEvent(
                                        value = book
                                    )
                                )
                            }
                        }
                    }

                }
                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The screen lifecycle tracking calls below pass straight through to the repository.
     */
    fun trackStartQuestionBankScreen() {
        oldRepository.trackStartQuestionBankScreen()
    }

    fun trackStopQuestionBankScreen() {
        oldRepository.trackStopQuestionBankScreen()
    }

    fun trackDestroyQuestionBankScreen() {
        oldRepository.trackDestroyQuestionBankScreen()
    }

    fun trackQuestionBankScreen(screen: String) {
        oldRepository.trackQuestionBankScreen(screen)
    }

    fun trackBookSelected(book: String) {
        // isDefault is always false and clickedVia is always "manage", whatever the clickedVia
        // field holds. hwType repeats flowType.
        oldRepository.trackBookSelected(
            book = book,
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            fromNewFlow = fromNewFlow,
            isDefault = false,
            number = number,
            clickedVia = "manage",
            exitEvent = "",
            hwType = flowType,
            userId = userId,
            userName = userName
        )
    }

    /**
     * Like trackBookSelected, this always reports an empty exitEvent and clickedVia as "manage",
     * whatever the field values are.
     */
    fun trackCLickedNext() {
        oldRepository.trackCLickedNext(
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            fromNewFlow = fromNewFlow,
            userId = userId,
            userName = userName,
            hwType = flowType,
            exitEvent = "",
            clickedVia = "manage",
            number = number
        )
    }

    /**
     * Called only from the SUCCESS branch of generateUniqueHomework. Unlike the other events, it
     * sends the clickedVia field, and allowLateSubmission is fixed at false.
     */
    private fun trackHomeworkCreated(
        creationFlow: String, bookQuestion: Int, deadline: String,
        isFirst: Boolean, duration: String, ownQuestion: Int, partialSubmission: Boolean,
        startTime: String, startTimeStamp: Long, totalMCQ: Int, totalQuestion: Int,
        totalSubjective: Int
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
            allowLateSubmission = false
        )
    }

    /**
     * Read by every tracking call. The details bundle always passes false instead.
     */
    var fromNewFlow = false
    /**
     * Set only when creation succeeds with a homework. getBundleForHomeworkDetailsActivity falls
     * back to local fields while it is null.
     */
    var createdHomework: Homework? = null
    /**
     * Combines the stored fields with fixed values: partialSubmission true, answer key shown after
     * the deadline, late submission off, type "interactive_quiz". Nullable startDate and
     * startTimeString are passed on as they are.
     */
    fun createRequestBody(): CreateHomeworkRequest {
        val minuteDuration = duration.toMinutes()
        val homework = Homework(
            className = className,
            subject = subject,
            teacherId = teacherId,
            classRoomId = classroomId,
            homeworkId = homeworkId,
            title = homeworkTile,
            partialSubmission = true,
            questionsWithType = null,
            deadline = deadline,
            dueTimeString = dueTimeString,
            homeworkType = "interactive_quiz",
            state = state,
            quizDuration = minuteDuration,
            startDate = startDate,
            startTimeString = startTimeString,
            showAnswerKeyAfter = "deadline",
            metadata = HomeworkMetaData(),
            collectionDistribution = collectionDistribution,
            allowLateSubmission = false,
        )
        // The homework is wrapped in Data and then CreateHomeworkRequest, giving the nested shape
        // the repository call takes.
        val data = Data(homework = homework)
        return CreateHomeworkRequest(data = data)
    }

    /**
     * Starts in a not-loading state with no data. generateUniqueHomework replaces it on each
     * status change.
     */
    private val _createHomeworkState = mutableStateOf(UIState<Homework>(isLoading = false))
    fun generateUniqueHomework() {
        // A fresh body is built on every call, but it reuses the instance's homeworkId.
        oldRepository.generateUniqueHomework(createRequestBody()).onEach {
            when (it.status) {
                Status.LOADING -> _createHomeworkState.value = UIState(isLoading = true)
                Status.SUCCESS -> {
                    // A null at either level of the response sends control to the error branch,
                    // even though the status is SUCCESS.
                    val homework = it.data?.data?.homework
                    if (homework != null) {
                        createdHomework = homework
                        // The error is set to an empty string on success.
                        _createHomeworkState.value = UIState(isLoading = false, data = homework, error = "")
                        // Question counts are all 0 and partialSubmission is true. Duration 30
                        // becomes "30 mins", a start time "10:00 AM" becomes "10:00 am" via
                        // Locale.ROOT, and a null start time becomes "".
                        trackHomeworkCreated(
                            creationFlow,
                            0,
                            deadline,
                            false,
                            "$duration mins",
                            0,
                            true,
                            startTimeString?.lowercase(
                                Locale.ROOT
                            ) ?: "",
                            0,
                            0,
                            0,
                            0
                        )
                        // Asks the classroom tab to refresh so the new homework shows there.
                        EventBus.publish(
                            "refreshTab", ConsumableEvent(
                                value = TabChangeDataModel(
                                    tab = SelectedTab.CLASSROOM,
                                    refresh = true
                                )
                            )
                        )
                    } else {
                        // A SUCCESS without a homework is reported like an error, using the
                        // network error message or the default text.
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
        }.launchIn(
            viewModelScope
        )
    }

    /**
     * The display name is built as "${className}-$section $subject", so class "8", section "A" and
     * subject "Maths" give "8-A Maths". Created values are preferred and local ones used
     * otherwise.
     */
    fun getBundleForHomeworkDetailsActivity(): Bundle {
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classroomId,
            createdHomework?.ordinalTag ?: "",
            "${className}-$section $subject",
            createdHomework?.homeworkId ?: homeworkId,
            createdHomework?.title ?: homeworkTile,
            classCode,
            fromScreen = "",
            homeworkType = createdHomework?.homeworkType
                ?: "interactive_quiz",
            fromNewFlow = false,
            creationFlow = creationFlow,
            className = className,
            section = section,
            subjectName = subject,
        )
    }

    /**
     * A read-only view of _createHomeworkState for the UI.
     */
    val createHomeworkState: State<UIState<Homework>> get() = _createHomeworkState

    /**
     * Returns the repository's LiveData directly; this ViewModel does not observe or cache it.
     */
    fun getLatexSymbolRc(context: Context): MutableLiveData<Resource<LatexSymbolRc>> =
        oldRepository.getLatexSymbolRc(context = context)

    fun getHomeworkPreviewRCConfig(context: Context): MutableLiveData<Resource<HomeworkPreviewConfig>> =
        oldRepository.getHomeworkPreviewConfigFromRC(context = context)

    /**
     * getBooks reads this value and resets it to -1 after one successful load.
     */
    var restoredBookId: Int = -1
    var restoredSetId: Int = -1
    var selectedBookIdForSetSelection: Int = -1
    var restoredSetForPreview: InteractiveSet? = null

}
