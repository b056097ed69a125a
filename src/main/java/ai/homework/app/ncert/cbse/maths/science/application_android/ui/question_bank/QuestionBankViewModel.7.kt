package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreview
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class QuestionBankViewModel(
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    private var isDeeplink = false
    private var isSourceId = false
    private val selectedQuestionCountMap = MutableLiveData<LinkedHashMap<String, Int>>()
    private var questionsWithType: ArrayList<QuestionWithType> = arrayListOf()
    private var homeworkType: String? = null
    private var ordinalTag: String? = null
    private var header: String? = null
    private var className: String? = null
    private var section: String? = null
    private var classCode: String? = null
    private var classroomId: String? = null
    private var subject: String? = null
    private var creationFlow: String? = null
    private var homeworkId: String? = null
    private var teacherId: String? = null
    private var flowType: String? = null
    private var state: String? = null
    private var isCollection: Boolean = true
    val mapChapterName = LinkedHashMap<String, String>()
    private var title: String = ""
    private var partialSubmission: Boolean = true
    private var startTimeString: String? = null
    private var deadline: String? = null
    private var questionsDistributions: List<QuestionsDistribution>? = null

    private val _createHomeworkState = mutableStateOf(UIState<Homework?>())


    val homeworkTitleState = mutableStateOf("")
     val setOfTitles = LinkedHashSet<String>()
     val selectedQuestionType = mutableStateOf("")

    private fun createHomeworkPreviewRequestBody(): CreateHomeworkPreviewRequest? {

        // Rebuilt from scratch on each call, so stale entries from an earlier request never leak
        // in. A null ordered list makes the whole function return null. An empty list still
        // produces a request with no questions.
        questionsWithType = arrayListOf()
        this.getOrderedQuestionList()?.forEach {
            val questionWithType = QuestionWithType(
                questionId = it.questionId,
                type = QuestionBankConstants.getSelectedQuestionType(selectedQuestionType = it.selectedQuestionType)
            )
            questionsWithType.add(questionWithType)
        } ?: return null

        // Only the interactive quiz flow sends a slot distribution, a user title and the fixed
        // "interactive_rapid_quiz" type. Every other flow sends a null distribution, an empty
        // title and the stored homeworkType.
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
                slotWiseQuestions = questionDistribution
            )

        val data = HomeworkPreviewDataRequest(
            homework = homework
        )
        return CreateHomeworkPreviewRequest(data)
    }

    val createHomeworkState: State<UIState<Homework?>>
        get() = _createHomeworkState

    private var createdHomework: Homework? = null

    fun getCreatedHomework(): Homework? {
        return createdHomework
    }

    fun setCreatedHomework(createdHomework: Homework?) {
        this.createdHomework = createdHomework
    }

    fun generateUniqueHomework() {
        // When the request body is null, nothing is collected and createHomeworkState stays as it
        // was.
        val createHomeworkRequest = createHomeworkRequestBody()
        createHomeworkRequest?.let {
            oldRepository.generateUniqueHomework(createHomeworkRequest = it)
                .onEach {
                    when (it.status) {
                        Status.LOADING -> {
                            _createHomeworkState.value = UIState(isLoading = true)
                        }

                        Status.SUCCESS -> {
                            // A SUCCESS response without a homework object is shown as an error,
                            // not as success.
                            it.data?.data?.homework?.let {
                                setCreatedHomework(it)
                                _createHomeworkState.value = UIState(
                                    isLoading = false,
                                    data = it, error = ""
                                )
                                // Question counts come from the request that was sent, not from
                                // the server response.
                                val homeworkQuestionCount = getQuestionCount(
                                    createHomeworkRequest.data?.homework?.questionsWithType!!
                                )
                                trackHomeworkCreated(
                                    homeworkQuestionCount.total,
                                    getDeadline(),
                                    getCreationFlow(),
                                    false,
                                    getQuizDuration().toString() + " mins",
                                    0,
                                    getPartialSubmission(),
                                    getStartTimeString()?.lowercase() ?: "",
                                    0L,
                                    homeworkQuestionCount.mcq,
                                    homeworkQuestionCount.total,
                                    homeworkQuestionCount.subjective,
                                )

                                // Asks the classroom tab to reload so the new homework shows up
                                // there.
                                EventBus.publish(
                                    "refreshTab",
                                    ConsumableEvent(
                                        data = TabChangeDataModel(
                                            selectedTab = SelectedTab.CLASSROOM,
                                            shouldRefresh = true
                                        )
                                    )
                                )
                                // Saved data is cleared only after the homework is stored, tracked
                                // and announced. A failed call keeps it.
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
     * Only "MCQ" and "SUBJECTIVE" are counted, so total can be less than the list size. For
     * example, [MCQ, SUBJECTIVE, other] gives mcq 1, subjective 1, total 2.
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
     * The set keeps insertion order, and that order becomes the order of names in the default
     * title.
     */
    fun updateSetOfTitles(titles: LinkedHashSet<String>) {
        titles.forEach {
            setOfTitles.add(it)
        }
    }

    fun createDefaultHomeworkTitle() {
        viewModelScope.launch {
            when (getFlowType()) {
                "homework", "quiz_manual" -> {
                    selectedQuestionLiveData.value?.values?.filter { it.isQuestionSelected }
                        ?.forEach {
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


            // These three checks are independent, so setHomeworkTitle may run more than once. Each
            // run rebuilds the title from scratch, so the result is the same.
            if (isDeeplink && isCollection) {
                setHomeworkTitle()
            }

            if (isDeeplink && (getContext() == "search" || getContext() == "book")) {
                setHomeworkTitle()
            }

            if (!isSourceId) {
                setHomeworkTitle()
            }
        }
    }

    private fun setHomeworkTitle() {
        // Reset first so a repeated call does not append the titles a second time.
        title = ""
        homeworkTitleState.value = StringBuilder(title).toString()
        // For a set {"Algebra", "Lines"} this builds "Algebra, Lines".
        setOfTitles.toList().forEach {

            if (getTitle().isEmpty()) {
                setTitle(it)
            } else {
                setTitle("${getTitle()}, ${it}")
            }

        }

        homeworkTitleState.value = StringBuilder(title).toString()
    }

    /**
     * For a set {"A", "B"} this gives "Interactive rapid-quiz on A, B". Entries in the set are
     * unique, so only the real last entry matches last() and goes without a trailing separator.
     */
    private fun setInteractiveHomeworkDefaultTitle(chapterNameList: LinkedHashSet<String>) {
        var title = ""
        chapterNameList.toList().forEach {
            title += StringBuilder("$it${if (chapterNameList.toList().last() == it) "" else ", "}").toString()
        }
        homeworkTitleState.value =
            StringBuilder("Interactive rapid-quiz on $title").toString()
    }

    fun addChapterNameToSet(
        chapterName: String,
        chapterId: String,
        topicName: String,
        numberOfQuestions: Int,
        marks: Int
    ) {
        // A nonzero count adds the topic name, or the chapter name when the topic is blank, to the
        // titles. A zero count removes that name only when the stored selection count is also
        // zero. That count is looked up under the chapterId, or under the key built from chapterId
        // and topicName.
        if (numberOfQuestions != 0) {
            setOfTitles.add(if (topicName.isNotBlank()) topicName else chapterName)
            mapChapterName[chapterId] = chapterName
        } else {
            var newChapterId = chapterId
            if (topicName.isNotBlank()) {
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

    fun navigateToNextScreen(
        navHostController: NavHostController,
        screen: QuestionBankScreens
    ) {
        // Navigation happens before the state reset. On the created screen the data is cleared,
        // but createdHomework stays set for getBundleForHomeworkDetailsActivity.
        navHostController.navigate(screen.route)
        if (screen is QuestionBankScreens.HomeworkCreatedScreen) {
            _createHomeworkState.value =
                UIState(isLoading = false, data = null)

        }
    }

    /**
     * Values from the created homework win. The stored fields and the current title are used only
     * when no homework was created, or when the created homework lacks that value.
     */
    fun getBundleForHomeworkDetailsActivity(): Bundle {
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classroomId = classroomId,
            status = createdHomework?.ordinalTag?:"",
            tabName = header,
            homeworkId = createdHomework?.homeworkId?:homeworkId,
            homeworkName = createdHomework?.title?:homeworkTitleState.value,
            classCode = classCode,
            questionId = "",
            homeworkTypeStr = createdHomework?.homeworkType?:homeworkType,
            isFromNotification = false,
            creationFlow = creationFlow,
            className = className,
            subject = subject,
            section = section
        )
    }
}
