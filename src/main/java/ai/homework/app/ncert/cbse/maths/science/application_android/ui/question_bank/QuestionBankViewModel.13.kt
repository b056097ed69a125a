package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request.MarksDistributionQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.dbmanager.PaperDBManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import org.json.JSONException
import java.io.File

/**
 * Holds question-bank and own-question form state as Compose state. It restores the temporarily
 * saved selection from the TEMP_SAVE_INSTANCE book and forwards analytics events, with the current
 * class context attached, to OldRepository.
 */
class QuestionBankViewModel(
    private val oldRepository: OldRepository
) : BaseViewModel() {
    /**
     * These lateinit fields must be assigned before any track call reads them. Reading an
     * unassigned lateinit throws UninitializedPropertyAccessException, so an early analytics call
     * can crash the screen.
     */
    private lateinit var creationFlow: String
    private lateinit var subject: String
    private lateinit var className: String
    private lateinit var section: String
    private lateinit var academicYear: String
    private lateinit var flowType: String
    private var allowLateSubmission: Boolean = false
    private var fromNewFlow: Boolean = false
    private lateinit var number: String
    private lateinit var userId: String
    private lateinit var userName: String
    private lateinit var classroomId: String

    /**
     * Every restore method follows the same pattern. It reads one key from the TEMP_SAVE_INSTANCE
     * book and falls back to its local default when the book is absent or the read throws. The key
     * strings must match the keys this state was written under, or the default is restored
     * silently.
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
            updateSelectedQuestionsLiveData(data)
        }
    }

    /**
     * This method has no null guard, unlike the other restore methods. Whatever the read returns
     * is handed to updateQuestionListForReview.
     */
    private fun restoreSelectedQuestionListForPreview() {
        val defaultValue = mutableListOf<Question>()
        val data = try {
            val book = PaperDBManager.getBookWithKey(PaperDBManager.BookKeys.TEMP_SAVE_INSTANCE)
            if (book != null) book.read("selected_questions_list_for_preview", defaultValue) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        updateQuestionListForReview(data)
    }

    /**
     * This restored value is written straight into the Compose state. There is no update method,
     * so any side effect an update method would have does not happen here.
     */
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

    /**
     * As with the marks, the restored count goes directly into totalSelectedQuestion.value.
     */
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
     * LazyListState(0, 0) starts at the first item with zero scroll offset. Setting it to null
     * drops the saved position.
     */
    var choicesLazyListState: LazyListState? = LazyListState(0, 0)

    var solutionLazyListState: LazyListState? = LazyListState(0, 0)
    /**
     * Resets the add-own-question form to its starting values. The options list comes back as one
     * blank CustomOption, not empty, so the form always shows one option row after a reset. Index
     * -1 in correctOptionAtIndex and imageRequestedAtOptionIndex means no option is marked correct
     * and no option is waiting for an image.
     */
    fun deleteAddTeacherQuestionsInputs() {

        chapterNameState.value = ""
        ownQuestionChapterNamePickedFromSuggestions = ""
        ownQuestionTopicNamePickedFromSuggestions = ""
        selectedQuestionImageUrl.value = ""
        // Keep this equal to the initial value of selectedQuestionType so a reset form matches a
        // fresh one.
        selectedQuestionType.value = "MCQ"
        questionTextState.value = ""
        correctOptionAtIndex = -1
        _optionsList.value = listOf(CustomOption())
        _chapterSuggestion.value = emptyList()
        // Replacing the state with a new UIState drops any previous create-question result, so it
        // is not shown again after a reset.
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

    /**
     * Declares the checked JSONException for Java callers. The exception propagates from the
     * repository call and is not caught here.
     */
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
     * The PDF events report homeworkType, not flowType, and always send the fixed source
     * "hw-creation".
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

    /**
     * creationFlow here is a parameter that shadows the class property of the same name. A caller
     * that omits it sends an empty string, not the stored flow. hwType is filled from flowType,
     * not from the hwType property.
     */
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
            hwType = flowType,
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
     * Only "MCQ" and "SUBJECTIVE" items are counted, so any other type adds to neither total.
     * Example: 3 MCQ, 2 SUBJECTIVE and 1 other type give totalMCQ 3, totalSubjective 2 and
     * totalQuestion 5 from a list of 6.
     */
    fun trackHomeworkPreviewBtnClick() {
        val currentOrderedQuestionList = getOrderedQuestionList()
        var totalMCQ = 0
        var totalQuestion = 0
        var totalSubjective = 0

        currentOrderedQuestionList.forEach {
            if (it.questionType == "MCQ") {
                totalMCQ += 1
                totalQuestion += 1
            } else if (it.questionType == "SUBJECTIVE") {
                totalSubjective += 1
                totalQuestion += 1
            }
        }

        oldRepository.trackHomeworkPreview(
            className = className,
            subject = subject,
            section = section,
            hwType = flowType,
            creationFlow = creationFlow,
            clickedVia = clickedVia,
            totalMCQ = totalMCQ,
            totalQuestion = totalQuestion,
            totalSubjective = totalSubjective,
            fromNewFlow = fromNewFlow,
            userName = userName,
            userId = userId,
            classroomId = classroomId,
            event = "homework_preview_button_clicked",
        )
    }

    /**
     * As in trackHomeworkCreated, the creationFlow parameter shadows the property and defaults to
     * an empty string. Pass the stored value explicitly if the event should carry it.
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
            hwType = flowType,
            fromNewFlow = fromNewFlow,
            creationFlow = creationFlow,
            clickedVia = clickedVia,
            totalMCQ = totalMCQ,
            totalQuestion = totalQuestion,
            totalSubjective = totalSubjective,
            userName = userName,
            userId = userId,
            classroomId = classroomId,
            event = "homework_preview_generated",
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
            subjectName = subject,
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

    /**
     * The userId parameter shadows the property, so the report uses the id the caller passes.
     */
    private fun trackQuestionReport(questionId: String, userId: String) {
        oldRepository.trackQuestionReport(questionId, userId)
    }

    fun trackStartAddOwnQuestion() = oldRepository.trackStartAddOwnQuestion(
        userName, userId
    )

    fun trackDestroyAddOwnQuestion() = oldRepository.trackDestroyAddOwnQuestion(
        userName, userId
    )

    /**
     * Like trackCreateHomework, the JSONException is not caught here and reaches the caller.
     */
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
     * The repository's type field receives flowType here.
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
        type = flowType,
        creationFlow = creationFlow,
        questionType = questionType
    )

    fun getLatexSymbolRc(context: Context): MutableLiveData<Resource<LatexSymbolRc>> =
        oldRepository.getLatexSymbolRc(context)

    /**
     * Unlike the lateinit fields above, these start as empty strings. Events sent before
     * assignment therefore carry "" instead of throwing.
     */
    private var ordinalTag: String = ""
    var previousOffset = 0
    var scrolledY: Float = 0f
    var spacerHeight: Dp = 0.dp
    var tabHeight: Dp = 0.dp
    private var clickedVia: String = ""
    private var hwType: String = ""
    private var homeworkType: String = ""

    /**
     * Compose state holding the running totals for the current selection. The restore methods
     * overwrite them directly.
     */
    private val totalMarksSelected = mutableStateOf(0.0f)
    private val totalSelectedQuestion = mutableStateOf(0)

    /**
     * This stays null until assigned, unlike the choices and solution states, which start at the
     * top.
     */
    var questionsLazyListState: LazyListState? = null

    /****Add own question***/
    private val tempUri = mutableStateOf<Uri?>(null)
    private val imageFile = mutableStateOf<File?>(null)
    /**
     * This starts empty, but deleteAddTeacherQuestionsInputs resets it to a single blank option. A
     * fresh form and a reset form therefore differ in option count.
     */
    private val _optionsList = mutableStateOf<List<CustomOption>>(mutableListOf())
    private val _recomposeOptionsList = mutableStateOf(0)
    /**
     * -1 means no option is currently waiting for an image.
     */
    private var imageRequestedAtOptionIndex: Int = -1
    private val selectedQuestionType = mutableStateOf("MCQ")
    private val questionTextState = mutableStateOf("")
    private val selectedQuestionImageUrl = mutableStateOf("")
    private val chapterNameState = mutableStateOf("")
    /**
     * -1 means no option has been chosen as correct.
     */
    private var correctOptionAtIndex = -1

    private val _chapterSuggestion = mutableStateOf<List<ChapterSuggestion>>(mutableListOf())
    /**
     * These hold the chapter and topic picked from suggestions. The reset method clears them to
     * empty strings.
     */
    private var ownQuestionChapterNamePickedFromSuggestions = ""
    private var ownQuestionTopicNamePickedFromSuggestions = ""
    private val _createQuestion = mutableStateOf(UIState<Question>())

    companion object {

    }
}
