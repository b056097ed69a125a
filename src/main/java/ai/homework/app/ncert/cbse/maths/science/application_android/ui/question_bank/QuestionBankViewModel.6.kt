package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet.toQuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Data
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarkDistributionQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuestionBankViewModel constructor(private val oldRepository: OldRepository) : BaseViewModel() {

    private var className: String? = null
    private var subject: String? = null

    private var teacherId: String? = null
    /**
     * Decides the interactive quiz branch in both input validation and the homework request body.
     */
    private var flowType: String? = null
    private var allowLateSubmission: Boolean = false
    private val _getQuizInfo = mutableStateOf(UIState<QuizCreationInfo>())

    /**
     * Must be assigned before generateQuestionList or generateWorksheet runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quizQuestionRequestBody: MarksDistributionQuestionRequestData

    internal val _questionListForReview = mutableStateOf(UIState<List<Question>>())
    /**
     * Starts empty, and each failed validation check overwrites it with the key of the first rule
     * that failed.
     */
    val invalidDeadlineInputState = mutableStateOf("")


    fun generateQuestionList() {
        // This writes into the shared body, so a later generateWorksheet call also sends this
        // homeworkType.
        quizQuestionRequestBody.homeworkType = homeworkType
        val request = MarksDistributionQuestionRequest(MarkDistributionQuestionRequestBody(quizQuestionRequestBody))
        resetPreviousSelection()
        // Each call starts another collection in viewModelScope, and it stops when the ViewModel
        // is cleared.
        oldRepository.generateQuiz(request).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(loading = true)
                }

                Status.SUCCESS -> {
                    viewModelScope.launch { _questionListForReview.value = UIState(data = result.data) }
                }

                Status.ERROR -> {
                    // The fallback text is used when networkError or its message is null.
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
        // Any exception, such as a non-numeric duration or unparsable text, returns false without
        // touching invalidDeadlineInputState.
        try {
            // Define custom date formats
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            // hh is 12-hour with an AM/PM marker, and Locale.ENGLISH keeps that marker parsing
            // regardless of device locale. Time comes before date, matching the "$time $date"
            // strings below.
            val fullFormat = SimpleDateFormat("hh:mm a yyyy-MM-dd", Locale.ENGLISH)

            // Calculate the duration in milliseconds from durationString
            val duration = durationString.replace(" mins", "").toInt() * 60 * 1000

            // Current date and time
            val calendar: Calendar = Calendar.getInstance()

            // Parse date and time strings
            val startDateTime: Date? = fullFormat.parse("$startTimeStr $startDateStr")
            val endDateTime: Date? = fullFormat.parse("$endTimeStr $endDateStr")

            // A failed parse throws ParseException and lands in the catch block. A null here also
            // returns false without setting an error key.
            if (startDateTime != null && endDateTime != null) {
                // Both checks compare against the same captured "now". before() is strict, so a
                // start exactly at now passes.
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
                    // Both sides are in milliseconds. TimeUnit.MINUTES.toMinutes returns its
                    // argument unchanged, and "30 mins" becomes 30 * 60 * 1000 = 1,800,000. For
                    // example, a 20-minute window gives 1,200,000, which is less than 1,800,000
                    // and fails.
                    val totalDuration: Long = endDateTime.time - startDateTime.time

                    // Check if the total duration is at least the duration
                    if (TimeUnit.MINUTES.toMinutes(totalDuration) < (duration)) {
                        invalidDeadlineInputState.value = "invalidTimeDifference"
                        return false
                    }
                }
                // This only runs after the time checks pass, so a bad time is reported ahead of a
                // blank name.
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
     * Worksheet info is converted to QuizCreationInfo so it shares _getQuizInfo with the quiz
     * flow.
     */
    private fun getWorksheetCreationInfo(className: String, subject: String) {
        oldRepository.getWorksheetCreationInfo(
            subject = subject,
            className = className
        ).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _getQuizInfo.value = UIState(loading = true)
                }

                Status.SUCCESS -> {
                    _getQuizInfo.value = UIState(
                        loading = false,
                        data = result.data?.toQuizCreationInfo(),
                    )
                }

                Status.ERROR -> {
                    // Only a 404 writes an error. Other errors leave the state as the LOADING
                    // branch set it.
                    if (result.networkError?.statusCode == 404) {
                        _getQuizInfo.value =
                            UIState(loading = false, error = result.networkError?.message ?: "Something Went Wrong!")
                    }
                }

                else -> {}
            }


        }.launchIn(viewModelScope)
    }

    fun generateWorksheet() {
        // The body is sent unwrapped, without updating homeworkType or resetting the selection,
        // and results go to the same review state as quizzes.
        oldRepository.generateWorksheet(quizQuestionRequestBody).onEach { result ->
            when (result.status) {
                Status.LOADING -> {
                    _questionListForReview.value = UIState(loading = true)
                }

                Status.SUCCESS -> {
                    viewModelScope.launch { _questionListForReview.value = UIState(data = result.data) }
                }

                Status.ERROR -> {
                    _questionListForReview.value = UIState(error = result.networkError?.message ?: "Something Went wrong.")
                }

                else -> {}
            }

        }.launchIn(viewModelScope)
    }

    var questionsWithType: ArrayList<QuestionWithType> = ArrayList()

    /**
     * Returns null when there is no ordered question list. In the interactive flow, the type is
     * forced to "interactive_rapid_quiz", the timing and answer-key fields are sent as null, and
     * only then is questionsDistribution sent.
     */
    private fun createHomeworkRequestBody(): CreateHomeworkRequest? {
        // The list is rebuilt on every call, so repeated calls never duplicate entries.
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
                    classroomId = classroomId,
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
                    duration = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else quizDuration,
                    startDate = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else startDate,
                    startTimeString = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else startTimeString,
                    showAnswerKeyAfter = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) null else showAnswerKeyAfter,
                    null,
                    homeworkMetaData = HomeworkMetaData(
                        instructions = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                            // Blank instructions are sent as null rather than as an empty string.
                            null
                        } else getHomeworkInstructions().value.ifBlank { null }
                    ),
                    questionsDistribution = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) questionsDistributions else null,

                    allowLateSubmission = if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                        // Interactive quizzes never allow late submission, whatever
                        // allowLateSubmission holds.
                        false
                    } else allowLateSubmission
                )
            )
        )
    }

    var quizDuration: Int? = null
    var startDate: String? = null
    var startTimeString: String? = null
    var partialSubmission: Boolean = false

    @Keep
    var classroomId: String = ""

    @Keep
    var homeworkId: String = ""

    @Keep
    var title: String = ""

    @Keep
    var deadline: String = ""

    @Keep
    var dueTimeString: String = ""

    @Keep
    var homeworkType: String = ""

    @Keep
    var state: String = ""

    @Keep
    var ordinalTag: String = ""

    @Keep
    var header: String = ""

    @Keep
    var classCode: String = ""

    @Keep
    var selectedDueDateDisplayValue: String = ""

    @Keep
    var selectedStartDateDisplayValue: String = ""

    @Keep
    var clickedVia: String = ""

    @Keep
    var hwType: String = ""

    /**
     * Sent only in the interactive quiz flow.
     */
    private var questionsDistributions: List<QuestionsDistribution>? = null

    @Keep
    private var showAnswerKeyAfter: String? = null

    /**
     * The request title is read from here, not from the title property.
     */
    internal val homeworkTitleState = mutableStateOf("")
    internal val selectedQuestionType = mutableStateOf("")

}
