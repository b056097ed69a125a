package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz.QuestionsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.dbmanager.PaperDBManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuestionBankViewModel : BaseViewModel() {


    private val _homeworkInstructions = mutableStateOf("")

    private val homeworkTitleState = mutableStateOf("")

    private val selectedQuestionLiveData: LiveData<LinkedHashMap<String, Question>> = MutableLiveData()

    private val selectedQuestionCountMap = MutableLiveData<LinkedHashMap<String, Int>>()
    private var mapTopicTotalQuestion: LinkedHashMap<String, Int> = LinkedHashMap()
    private var questionsDistributions: List<QuestionsDistribution?> =
        ArrayList()
    private var questionsOrder: List<Question?> =
        ArrayList()
    private var quizQuestionRequestBody =
        MarksDistributionQuestionRequestData()

    private val totalMarksSelected: MutableState<Float> =
        mutableStateOf(0.0f)
    private val totalSelectedQuestion: MutableState<Int> =
        mutableStateOf(0)
    private var classroomId: String = ""
    private var className: String = ""
    private var subject: String = ""
    private val setOfTitles: LinkedHashSet<String> = LinkedHashSet<String>()


    private var homeworkId = ""
    private var flowType = ""
    private var teacherId = ""
    private var partialSubmission: Boolean = false
    private var showAnswerKeyAfter: String = ""
    private var questionsWithType: ArrayList<QuestionWithType?> = ArrayList()
    private var deadline = ""
    private var dueTimeString = ""
    private var startDate: String? = null
    private var startTimeString: String? = null
    private var quizDuration: Int? = null
    private var selectedDueDateDisplayValue: String? = ""
    private var selectedStartDateDisplayValue: String? = ""


    /**
     * Each key here must match the string read back in the restore functions. Renaming one side
     * silently drops that value on the next restore.
     */
    fun saveState() {
        // Nullable values are skipped when null, so that key keeps whatever was stored under it
        // last time.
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

    private fun saveDataOnPaper(key: String, value: Any?) {
        // 👉 synchronous save
        PaperDBManager.saveDataOnBookWithKeySync(
            PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE, key, value
        )
    }

    /**
     * Any exception while reading, or a missing book, gives back the default. Callers pass the
     * field's current value as the default, so an absent key leaves that field as it is.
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
     * Deleting the book removes every key saved by saveState at once.
     */
    private fun purgeAnySavedDataOnPaper() {
        PaperDBManager.deleteBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
    }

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

    private fun restore() {
        // This is an empty string used as the default for the display values. A missing key
        // therefore gives "" rather than null, even though both fields are nullable.
        val stringBuilder = ""
        updateQuizDurationList(
            readPaper<ArrayList<String>?>(
                "key_quiz_duration_list",
                ArrayList<String>()
            ) ?: ArrayList()
        )
        // The Elvis fallback also covers a key that was stored holding null.
        classroomId = readPaper<String?>("key_classroom_id", classroomId) ?: classroomId
        className = readPaper<String?>("key_class_name", className) ?: className
        subject = readPaper<String?>("key_subject", subject) ?: subject
        partialSubmission = readPaper<Boolean?>("key_partial_submission_id", partialSubmission) ?: partialSubmission
        questionsWithType = readPaper<ArrayList<QuestionWithType?>?>("key_question_with_type", questionsWithType)
            ?: questionsWithType
        deadline = readPaper<String?>("key_deadline", deadline) ?: deadline
        dueTimeString = readPaper<String?>("key_due_time_string", dueTimeString) ?: dueTimeString
        flowType = readPaper<String?>("key_flow_type", flowType) ?: flowType
        // This undoes the -1 written by saveState. A stored -1 becomes null, and a stored 30 stays
        // 30.
        quizDuration = (readPaper("key_quiz_duration", quizDuration) ?: quizDuration)?.takeIf { it != -1 }
        // Blank strings go back to null. Both "" and "  " become null, which mirrors the ""
        // written for a null start date.
        startDate = (readPaper("key_start_date", startDate) ?: startDate)?.takeIf { it.isNotBlank() }
        startTimeString = (readPaper("key_start_time_string", startTimeString) ?: startTimeString)
            ?.takeIf { it.isNotBlank() }

        homeworkId = readPaper<String?>("key_homework_id", homeworkId) ?: homeworkId
        teacherId = readPaper<String?>("key_teacher_id", teacherId) ?: teacherId
        showAnswerKeyAfter = readPaper<String?>("key_show_answer_key_after", showAnswerKeyAfter)
            ?: showAnswerKeyAfter
        questionsDistributions = readPaper<List<QuestionsDistribution?>?>("key_question_distribution", questionsDistributions)
            ?: questionsDistributions
        // The instructions are overwritten only when a non-null string was stored. Otherwise the
        // current text is kept.
        readPaper<String?>("key_homework_instruction", null)?.let {
            _homeworkInstructions.value = it
        }

        selectedStartDateDisplayValue = readPaper<String?>("key_start_date_display", stringBuilder) ?: stringBuilder
        selectedDueDateDisplayValue = readPaper<String?>("key_due_date_display", stringBuilder) ?: stringBuilder

    }

    private fun restoreMapSelectedQuestionCount() {
        // A missing key gives an empty map here, so an empty map is posted rather than nothing.
        val map = readPaper("map_selected_question_count", LinkedHashMap<String, Int>())

        // postValue delivers on the main thread later. Right after restoreState returns,
        // selectedQuestionCountMap.value may still hold the old map.
        map?.let { selectedQuestionCountMap.postValue(it) }
    }

    private fun restoreMapTopicQuestion() {
        // With a missing key this replaces the field with an empty map. The stored map is not
        // merged into the current one.
        val map = readPaper("map_topic_total_question", LinkedHashMap<String, Int>())

        if (map != null)
            mapTopicTotalQuestion = map
    }

    private fun restoreSelectedBookState() {
        // The default is null, so when no book was saved the current selected book state is left
        // untouched.
        val book = readPaper<SelectedBookData?>("selected_book_state", null)
        book?.let { updateSelectedBookState(it) }
    }

    private fun restoreSetOfTitle() {
        // A missing key gives an empty set, and that empty set is still passed to
        // updateSetOfTitles.
        val set = readPaper("set_of_title", LinkedHashSet<String>())
        if (set != null) {
            updateSetOfTitles(set)
        }
    }





    private fun restoreHomeworkTitleState() {
        // Unlike most fields, the default is "" rather than the current value. A missing key
        // therefore resets the title to empty.
        val title = readPaper("homework_title_state", "")
        if (title != null) {
            homeworkTitleState.value = title
        }
    }


}
