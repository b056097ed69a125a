package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.toOptionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.UserRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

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
@HiltViewModel
class QuestionBankViewModel @Inject constructor(
    private val oldRepository: OldRepository
) : BaseViewModel() {

    private var subject = ""
    private var className = ""

    private val selectedQuestionType = mutableStateOf("MCQ")

    private val questionTextState = mutableStateOf("")

    /**
     * -1 means no correct option has been chosen yet.
     */
    private var correctOptionAtIndex = -1

    private val selectedQuestionImageUrl = mutableStateOf("")

    private val _optionsList = mutableStateOf(listOf<CustomOption>())

    private val _chapterSuggestion = mutableStateOf(listOf<ChapterSuggestion>())

    fun getSuggestion(searchTerm: String) {
        viewModelScope.launch {
            // Editing the text drops any earlier pick, so a pick only counts if nothing was typed
            // after it.
            ownQuestionChapterNamePickedFromSuggestions = ""
            ownQuestionTopicNamePickedFromSuggestions = ""
            if (!showSuggestionState.value) showSuggestionState.value = true
            chapterNameState.value = searchTerm
            // Blank input gives an empty list. The chapter error is cleared only for non-blank
            // input.
            _chapterSuggestion.value = if (searchTerm.isNotBlank()) {
                val filtered = chapterSuggestions.filter {
                    // The match is case-sensitive and checks both the chapter name and the topic.
                    it.chapterName.contains(searchTerm) || it.topic.contains(searchTerm)
                }
                chapterNameErrorState.value = false
                filtered
            } else emptyList()
        }
    }

    fun getChaptersSuggestionFromApi() {
        oldRepository
            .getChapterSuggestion(className, subject)
            .onEach {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A null payload gives an empty list. Non-success results keep the
                        // previous list.
                        chapterSuggestions =
                            it.data?.chapterSuggestions ?: emptyList()
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    private val _createQuestion = mutableStateOf(UIState<Question>())
    val createQuestion: State<UIState<Question>>
        get() = _createQuestion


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
                        // When data is null on success, the state is left unchanged.
                        it.data?.let { question ->
                            if (selectedBookState.value.data?.book?.bookDetails?.name == "My Question Bank") {
                                selectedBookId =
                                    selectedBookState.value.data?.book?.bookDetails?.bookId.orEmpty()
                            }
                            // Chapters are reloaded only when the new question belongs to the book
                            // on screen.
                            if (selectedBookId == question.bookId) {
                                getBookWithMappedChapters(selectedBookId, true)
                            }
                            _createQuestion.value = UIState(false, question)
                        }
                    }

                    Status.ERROR -> {
                        // Falls back to a fixed message when the error has no message.
                        val errorMessage = it.networkError?.message ?: "Something Went Wrong"
                        _createQuestion.value = UIState(false, error = errorMessage)
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getAddTeacherQuestionRequestBody(): AddTeacherQuestionRequestBody {
        // The request's chapter field takes the picked chapter name, and its topic field takes the
        // picked topic. The typed text is sent as topic only when neither was picked. For example,
        // with nothing picked and "Light" typed, chapter is "" and topic is "Light". With only a
        // chapter picked, topic is "".
        val topic = ownQuestionChapterNamePickedFromSuggestions
        val chapterName = ownQuestionTopicNamePickedFromSuggestions.ifBlank {
            if (ownQuestionChapterNamePickedFromSuggestions.isBlank()) chapterNameState.value else ""
        }

        val className = className
        // The answer is sent 1-based, so an option at index 2 becomes 3. SUBJECTIVE questions
        // always send 0. For MCQ, validation rejects -1, so 0 is never sent for an MCQ that passed
        // validation.
        val correctAnswer =
            if (selectedQuestionType.value == "SUBJECTIVE") 0 else correctOptionAtIndex + 1

        return AddTeacherQuestionRequestBody(
            chapter = topic,
            classX = className,
            correctAnswer = correctAnswer,
            noOfOptions = _optionsList.value.size,
            options = _optionsList.value.map { customOption ->
                customOption.toOptionRequest()
            },
            topic = chapterName,
            subject = subject,
            teacherId = oldRepository.getTeacherIdFromPaper(),
            question = QuestionBankConstants.createAnnotatedString(
                questionTextState.value, selectedQuestionImageUrl.value
            ),
            questionType = selectedQuestionType.value
        )
    }

    val chapterNameErrorState: MutableState<Boolean> = mutableStateOf(false)
    val questionErrorState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * -1 means no option has an error, otherwise it holds the index of the first empty option.
     */
    val optionErrorStateAtIndex: MutableState<Int> = mutableStateOf(-1)
    val correctOptionErrorState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Stops at the first failing check, so only one error flag is raised per call. Flags raised by
     * earlier calls stay set until every check passes.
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
            // An option counts as filled if it has either text or an image. Only MCQ questions are
            // checked, and SUBJECTIVE skips both option checks.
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

    val contentReportedState: MutableState<Boolean> = mutableStateOf(false)
    fun addContentReport(questionId: String) {

        // Tracking happens before the request and runs whatever the request's outcome.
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
                    // Only success sets the flag, and nothing here resets it to false.
                    Status.SUCCESS -> {
                        contentReportedState.value = true
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }
}
