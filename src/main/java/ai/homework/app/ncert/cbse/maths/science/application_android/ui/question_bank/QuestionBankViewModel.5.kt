package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.ChapterRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.QuizConfigRcData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.TopicRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuestionBankViewModel
(private val oldRepository: OldRepository) : BaseViewModel() {


    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>(LinkedHashMap())

    private val selectedQuestionCountMap = MutableLiveData<LinkedHashMap<String, Int>>(LinkedHashMap())

    private val _quizDurationList = mutableStateOf<List<String>>(emptyList())

    private val _selectedNoOfQuestionsQuiz = mutableStateOf(0)

    private val _totalQuizMarksState = mutableStateOf(0f)

    var quizQuestionRequestBody = MarksDistributionQuestionRequestData(mutableListOf(), null)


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


    private fun handleChapterRequestBodyWhenTopicAllowed(
        chapterRequest: ChapterRequest,
        subTopicName: String,
        marks: Int,
        noOfQuestions: Int
    ): ChapterRequest {
        // Topics are matched by name, so each topic name appears once per chapter.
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
                // The marks entry is removed first and re-added only for a non-zero count. A count
                // of 0 therefore deletes the entry, and a changed entry moves to the end of its
                // list.
                topicRequest.marksRequest.removeAt(indexOfMarksRequest)
                if (noOfQuestions != 0) {
                    marksRequest.requiredQuestions = noOfQuestions
                    topicRequest.marksRequest.add(marksRequest)
                }
            }

            // The topic is re-added only while it has a marks entry, so a topic emptied by a 0
            // count is removed from the chapter.
            chapterRequest.topicsRequest!!.removeAt(topicRequestListIndex)

            if (topicRequest.marksRequest.isNotEmpty())
                chapterRequest.topicsRequest!!.add(topicRequest)

        } else {
            // A new topic is created only for a non-zero count, and topicsRequest is created on
            // first use when it is null.
            if (noOfQuestions != 0) {
                val marksRequestList = arrayListOf(MarksRequest(marks = marks, requiredQuestions = noOfQuestions))
                val topicRequest = TopicRequest(topicName = subTopicName, marksRequest = marksRequestList)

                if (chapterRequest.topicsRequest == null) {
                    chapterRequest.topicsRequest = arrayListOf(topicRequest)
                } else
                    chapterRequest.topicsRequest!!.add(topicRequest)
            }
        }

        // The iterator type tells which of topicsRequest or marksRequest holds this chapter's
        // counts, and it is set again on every update.
        chapterRequest.iteratorType = "topics_request"
        return chapterRequest
    }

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
            // The index is taken before removal. The entry is re-appended only for a non-zero
            // count, so 0 removes that marks value from the chapter.
            val index = chapterRequest.marksRequest!!.indexOf(marksRequest)
            marksRequest.requiredQuestions = noOfQuestions
            chapterRequest.marksRequest!!.removeAt(index)

            if (noOfQuestions != 0)
                chapterRequest.marksRequest!!.add(marksRequest)
        }
        chapterRequest.iteratorType = "marks_request"
        return chapterRequest
    }

    private fun updateQuizRequestBody(
        noOfQuestions: Int,
        chapterId: String,
        marks: Int,
        isSubtopicAllowed: Boolean,
        subTopicName: String
    ) {
        // A chapter appears at most once in questionRequests because it is matched by chapterId
        // before anything is added.
        val chapterRequest = quizQuestionRequestBody.questionRequests.firstOrNull {
            it.chapterId == chapterId
        }

        if (chapterRequest == null) {
            // A count of 0 for a chapter not yet in the body adds nothing.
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

            // The chapter entry is taken out and added back only if it still holds counts for the
            // current mode. An updated chapter therefore moves to the end of the list, and a
            // chapter whose counts all reached 0 is dropped.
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
            if (!map.containsKey(key)) {
                // A first selection of 0 is still stored, so a later non-zero count for this key
                // takes the change branch.
                map[key] = noOfQuestions
                _selectedNoOfQuestionsQuiz.value += noOfQuestions
                _totalQuizMarksState.value += noOfQuestions * marks
                if (map.containsKey(chapterId)) {
                    map[chapterId] = (map[chapterId] ?: 0) + noOfQuestions
                } else
                    map[chapterId] = noOfQuestions
                if (isSubtopic) {
                    val key = QuestionBankConstants.getChapterTopicToQuestionCountMapKey(chapterId, subTopicName)
                    if (map.containsKey(key))
                        map[key] = (map[key] ?: 0) + noOfQuestions
                    else
                        map[key] = noOfQuestions
                }

                // The map is changed in place, so it is set again to make LiveData notify its
                // observers.
                getSelectedQuestionCountMap().value = map
                viewModelScope.launch {
                    updateQuizRequestBody(noOfQuestions, chapterId, marks, isSubtopic, subTopicName)
                }
            } else if (map[key]!! != noOfQuestions) {
                _selectedNoOfQuestionsQuiz.value -= map[key]!!
                _totalQuizMarksState.value -= map[key]!! * marks
                // The old count is kept so the chapter and topic sums can be moved by the
                // difference and not counted twice.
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

                getSelectedQuestionCountMap().value = map
                viewModelScope.launch {
                    updateQuizRequestBody(noOfQuestions, chapterId, marks, isSubtopic, subTopicName)
                }
            }
        }

    }

    val quizDurationList: MutableState<List<String>>
        get() = _quizDurationList

    fun getQuizDuration(context: Context): LiveData<Resource<QuizConfigRcData>> = oldRepository.getDuration(context)

    fun updateQuizDurationList(list: List<String>) {
        _quizDurationList.value = list
    }

    fun updateQuizQuestionRequestBody(requestBody: MarksDistributionQuestionRequestData) {
        // The whole body is replaced, and later selections change this new object in place.
        quizQuestionRequestBody = requestBody
    }


    internal val _questionListForReview = mutableStateOf(
        UIState(
            isLoading = false,
            data = emptyList<Question>()
        )
    )
    val questionListForReview: State<UIState<List<Question>>>
        get() = _questionListForReview

    fun prepareHomeworkReviewScreenForHomeworks() {
        // The values follow the insertion order of the LinkedHashMap, so the review list shows
        // questions in the order they were selected.
        val newSelectedQuestionList = mapOfSelectedQuestion.values.toList()
        _questionListForReview.value = UIState(isLoading = false, data = newSelectedQuestionList)
    }

    private var state: String? = null

    private val totalMarksSelected = mutableStateOf(0f)
    private val totalSelectedQuestion = mutableStateOf(0)

    private var mapOfSelectedQuestion = LinkedHashMap<String, Question>()

    private fun resetPreviousSelection() {
        totalMarksSelected.value = 0f
        totalSelectedQuestion.value = 0
        // The selected-question map is cleared in place, and the LiveData value is not reassigned.
        _selectedQuestionsLiveData.value?.let {
            it.clear()
        }
    }
}
