package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.WorksheetCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QuestionBankViewModel : BaseViewModel() {

    /**
     * All lateinit fields here must be assigned before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oldRepository: OldRepository
    private var teacherId: String? = null

    private lateinit var _selectedQuestionsLiveData: MutableLiveData<LinkedHashMap<String, Question>>

    internal lateinit var mapChapterName: LinkedHashMap<String, String>
    internal lateinit var mapBookName: LinkedHashMap<String, String>


    // Homework question list
    private lateinit var _homeworkWithQuestionSource: MutableState<UIState<List<Question>>>
    val homeworkWithQuestionSource: State<UIState<List<Question>>>
        get() = _homeworkWithQuestionSource

    /**
     * Replaces the whole list and clears any loading or error state.
     */
    fun updateHomeworkWithQuestionSource(questions: List<Question>) {
        _homeworkWithQuestionSource.value = UIState(data = questions)
    }

    fun getHomeworkWithQuestionSource(sourceId: String, sourceType: String) {
        oldRepository.getHomeworkWithQuestionSource(sourceId, sourceType).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(isLoading = true)
                }
                Status.SUCCESS -> {
                    // Loading runs in its own coroutine, so the flow keeps collecting further
                    // emissions without waiting for it.
                    viewModelScope.launch {
                        loadHomeworkQuestions(it, this@QuestionBankViewModel)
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

    fun updateSelectedQuestionType(questionId: String, questionType: String) {
        viewModelScope.launch {
            // A question is updated through addOrUpdateQuestion only if it is in the selected map
            // and still flagged isQuestionSelected. Otherwise the type is written into the
            // matching item of the sub-topic list instead.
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
                getSubTopicQuestionsState().value.data?.list?.let { list ->
                    for (i in list.indices) {
                        val question = list[i]
                        if (question.questionId == questionId) {
                            getSubTopicQuestionsState().value.data!!.list[i].selectedQuestionType =
                                questionType
                            // The list item is changed in place, so this counter is incremented to
                            // make the question cards recompose with the new type.
                            getRecomposeQuestionCardState().value =
                                getRecomposeQuestionCardState().value + 1
                            trackQuestionTypeSelected(
                                mapChapterName[question.chapterId] ?: "",
                                mapBookName[question.bookId] ?: "",
                                question.text,
                                questionType,
                                question.subTopicName
                            )
                            // Only the first item with this questionId is changed; any later
                            // duplicate keeps its old type.
                            break
                        }
                    }
                }
            }
        }
    }

    private var quizCreationInfo: QuizCreationInfo? = null


    private lateinit var _getWorksheetInfo: MutableState<UIState<WorksheetCreationInfo>>
    private lateinit var _getQuizInfo: MutableState<UIState<QuizCreationInfo>>

    val getWorksheetInfo: State<UIState<WorksheetCreationInfo>>
        get() = _getWorksheetInfo

    val getQuizInfo: State<UIState<QuizCreationInfo>>
        get() = _getQuizInfo

    // Holds the state of the quiz card that must be expended
    val expandedQuizCardAt: MutableState<Int> = mutableStateOf(value = -1)

    // Holds the state of the quiz card that must show dropdown of marks
    val showQuizDropDownAt: MutableState<Int> = mutableStateOf(value = -1)

    /**
     * Starts as an empty map, so observers never receive null at first.
     */
    val selectedQuestionCountMap = MutableLiveData<LinkedHashMap<String, Int>>(LinkedHashMap())


    // Holds the total marks of quiz
    private lateinit var _totalQuizMarksState: MutableState<Float>
    val totalQuizMarksState: MutableState<Float>
        get() = _totalQuizMarksState

    private lateinit var _selectedNoOfQuestionsQuiz: MutableState<Int>
    val selectedNoOfQuestionQuiz: State<Int>
        get() = _selectedNoOfQuestionsQuiz

    /**
     * Overwrites the total directly; nothing here recomputes it from the selected questions.
     */
    fun updateTotalQuizMarksState(marks: Float) {
        _totalQuizMarksState.value = marks
    }

    fun updateSelectedNoOfQuestionsQuiz(noOfQuestions: Int) {
        _selectedNoOfQuestionsQuiz.value = noOfQuestions
    }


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
                    // Cached for makeQuestionDistribution. Until a success arrives, that method
                    // produces an empty distribution.
                    quizCreationInfo = res.data
                }
                Status.ERROR -> {
                    // Only a 404 is published to _getQuizInfo. Any other error leaves its last
                    // value, which can still be the loading state.
                    if (res.networkError?.statusCode == 404) {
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
     * Groups the selected questions by the chapters and sub-topics of the cached quiz info,
     * keeping each chosen question type.
     */
    fun makeQuestionDistribution() {
        viewModelScope.launch {
            val bookSet = LinkedHashSet<String>()
            // Only questions still flagged as selected count. A null map gives an empty list and
            // therefore no chapters.
            val questions = getSelectedQuestionLiveData().value?.values?.filter { it.isQuestionSelected } ?: emptyList()
            val questionLiveData = ArrayList<QuestionsDistribution>()
            quizCreationInfo?.let {
                for (chapter in it.chapters) {
                    val topicsList = ArrayList<QuestionsDistribution.Topic>()
                    val questionWithTypes = ArrayList<QuestionWithType>()
                    // A chapter without sub-topics matches questions by chapterId alone and keeps
                    // an empty topics list. Otherwise a question must also match a topic name, so
                    // one whose subTopicName is not listed is dropped.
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
                                        name = topic.topicName,
                                        questions = questionsWithType
                                    )
                                )
                            }
                        }
                    }
                    // Chapters with no matched questions are left out. For example, with 3
                    // chapters and selections in only one, the result has a single entry.
                    if (questionWithTypes.isNotEmpty() || topicsList.isNotEmpty()) {
                        questionLiveData.add(
                            QuestionsDistribution(
                                chapterName = chapter.chapterName,
                                chapterId = chapter.chapterId,
                                topics = topicsList,
                                questions = questionWithTypes
                            )
                        )
                        // The lookup is keyed by chapterId; a missing entry adds "" once, since
                        // the set drops duplicates.
                        bookSet.add(mapChapterName[chapter.chapterId] ?: "")
                    }
                }
            }

            // The distribution is stored before the title is derived from bookSet.
            questionsDistributions = questionLiveData
            setInteractiveHomeworkDefaultTitle(bookSet)
        }
    }

    internal lateinit var _questionListForReview: MutableState<UIState<List<Question>>>
    private var homeworkType: String? = null
    private var state: String? = null
    private var questionsDistributions: List<QuestionsDistribution>? = null


    /**
     * Always returns a one-entry list, e.g. marks 2 and 5 questions give [MarksRequest(2, 5)].
     */
    private fun getMarksList(marks: Int, noOfQuestions: Int): ArrayList<MarksRequest> {
        val marksList = ArrayList<MarksRequest>()
        marksList.add(MarksRequest(marks, noOfQuestions))
        return marksList
    }


}
