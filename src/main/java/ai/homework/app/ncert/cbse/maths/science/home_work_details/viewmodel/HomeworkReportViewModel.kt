/*
 * Holds the Compose state for a homework report screen and fills it from `OldRepository` flows.
 * Each collected `Resource` maps LOADING, SUCCESS and ERROR onto loading flags, data lists and
 * snackbar counters. Report sections load either one at a time (leaderboard, difficult questions,
 * attempt counts) or all together through `getInteractiveReport`. Excel-via-email requests go
 * through `handleExcelReportRequest`, which picks an endpoint from `homeworkType` and
 * `excelReportRequestType`. A teacher account with no email gets the typed address saved.
 * `homeworkId`, `homeworkType`, `emailId` and the tracking fields must be set before these calls,
 * since every request body and analytics event reads them.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ConceptRead
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementCollectionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ReportDownloadInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.UserRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.DifficultQuestionData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.DifficultQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request.QuestionDifficulty
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.ExtraData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportEmailRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.InteractiveReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request.ReportEmailData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.HomeworkLeaderboardRequestListElement
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.LeaderBoardRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request.LeaderBoardRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.rc.HomeworkReportConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeworkReportManager
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.facebook.internal.Utility
import com.google.android.gms.common.AccountPicker

import io.paperdb.Paper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONException

class HomeworkReportViewModel(private val oldRepository: OldRepository) :
    BaseViewModel() {

    /**
     * Goes into every report and email request body; it stays empty until the screen assigns it.
     */
    var homeworkId: String = ""

    var questionStat: String? = null
        set(value) {
            field = value
        }

    /**
     * Decides which email endpoint `handleEmailRequest` uses, and is passed along with the
     * separate leaderboard fetch.
     */
    var homeworkType: String = ""
        set(value) {
            field = value
        }

    /**
     * `className`, `section`, `subject`, `number`, `userId` and `userName` are not used for
     * requests; they are forwarded with `reportOf` and `reportOpenedAt` to every tracking call
     * below.
     */
    var className: String = ""
        set(value) {
            field = value
        }

    var section: String = ""
        set(value) {
            field = value
        }

    var subject: String = ""
        set(value) {
            field = value
        }

    var homeworkTitle: String = ""
        set(value) {
            field = value
        }

    var number: String = ""
        set(value) {
            field = value
        }

    var userId = ""
        set(value) {
            field = value
        }

    var userName = ""
        set(value) {
            field = value
        }

    /**
     * When true, the `subtitleAbove80` and `subtitleBelow30` getters append a note about the
     * asterisk that marks late submitters.
     */
    var allowLateSubmission = false
    var deadlinePassed = false

    var doNotAllowRefresh = false

    var reportOpenedAt = ""

    var reportOf = ""

    // Pending download data
    var pendingDownloadData: ReportDownloadInfo? = null

    /**
     * A blank value makes `handleExcelReportRequest` also save the entered email to the teacher
     * account; `updateTeacherEmailId` fills it afterwards.
     */
    var loggedInEmailId = ""

    // State variables for teacher email functionality
    private val _allowExcelReportViaEmail = mutableStateOf(true)
    /**
     * Starts true and changes only through `setHomeworkReportConfig`.
     */
    val allowExcelReportViaEmail: State<Boolean>
        get() = _allowExcelReportViaEmail

    // Teacher ID used when updating the teacher's email
    var teacherId = ""

    // State variables for email and current download
    private val _emailId: MutableState<String> = mutableStateOf("")
    val emailId: State<String>
        get() = _emailId

    // State for current download list
    private val _currentDownloadList: MutableState<List<ReportDownloadInfo>> = mutableStateOf(emptyList())
    /**
     * Grows through `addToDownloadQueue`, has entries replaced by id in `updateDownloadQueue`, and
     * is emptied whenever the download sheet is hidden.
     */
    val currentDownloadList: State<List<ReportDownloadInfo>>
        get() = _currentDownloadList

    // State for download bottom sheet
    internal val _showDownloadBottomSheetState = mutableStateOf(false)
    /**
     * Hiding this sheet through `toggleDownloadBottomSheet(false)` also clears the download queue.
     */
    val showDownloadBottomSheetState: State<Boolean>
        get() = _showDownloadBottomSheetState

    // State for Excel request bottom sheet
    internal val _showExcelBottomSheetState = mutableStateOf(false)
    val showExcelBottomSheetState: State<Boolean>
        get() = _showExcelBottomSheetState

    // State for Excel request loading indicator
    private val _isExcelRequestLoading = mutableStateOf(false)
    /**
     * Set true when an email request starts; only the two snackbar helpers set it back to false.
     */
    val isExcelRequestLoading: State<Boolean>
        get() = _isExcelRequestLoading

    // State for selected collection from bottom sheet
    private val _selectedCollection: MutableState<ImprovementCollectionData?> =
        mutableStateOf(null)
    /**
     * Only the `improvement_collection` email request reads this, sending its id as `ExtraData`
     * (-1 when nothing is selected).
     */
    val selectedCollection: State<ImprovementCollectionData?>
        get() = _selectedCollection

    // Worksheet Teacher Leaderboard State
    private val _worksheetTeacherLeaderboard =
        mutableStateOf(UIState<WorksheetTeacherLeaderboardResponse>())
    /**
     * Holds loading, data or error message for the worksheet leaderboard in one `UIState`,
     * replaced wholesale on each emission.
     */
    val getWorksheetTeacherLeaderboard: State<UIState<WorksheetTeacherLeaderboardResponse>>
        get() = _worksheetTeacherLeaderboard

    // State for HomeworkReportScreen scroll position
    private val _homeworkReportScrollState = mutableStateOf(-1)
    /**
     * Starts at -1. It is set to `HomeworkReportManager.homeworkReportScrollState` after
     * leaderboard or difficult-question data arrives, so the screen can return to its saved
     * position.
     */
    val homeworkReportScrollState: State<Int>
        get() = _homeworkReportScrollState

    // State for Accuracy Bubbles - 3 groups
    internal val _below100 = mutableStateOf<List<List<String>>>(arrayListOf())
    /**
     * These three bubble groups are written both by `getLeaderboardReports` in display mode and by
     * `getInteractiveReport`.
     */
    val below100: State<List<List<String>>>
        get() = _below100

    internal val _above80 = mutableStateOf<List<List<String>>>(arrayListOf())
    val above80: State<List<List<String>>>
        get() = _above80

    internal val _below30 = mutableStateOf<List<List<String>>>(arrayListOf())
    val below30: State<List<List<String>>>
        get() = _below30

    // state for total Correct Question

    private val _totalCorrectQuestion = mutableStateOf(0)
    /**
     * Only `getInteractiveReport` writes this, from the leaderboard section's `totalCount`.
     */
    val totalCorrectQuestion: State<Int>
        get() = _totalCorrectQuestion

    // state for number of trophies
    private val _totalTrophies = mutableStateOf(0)
    /**
     * Filled only from the interactive report's leaderboard `totalTrophies`.
     */
    val totalTrophies: State<Int>
        get() = _totalTrophies

    // state for LearningTime

    private val _learningTime: MutableState<List<List<String>>> = mutableStateOf(arrayListOf())
    /**
     * Filled only by `getInteractiveReport`, from `learningDuration`.
     */
    val learningTime: State<List<List<String>>>
        get() = _learningTime

    // state for Concepts Read in Explanations
    private val _conceptRead = mutableStateOf<ConceptRead?>(null)
    val conceptRead: State<ConceptRead?>
        get() = _conceptRead

    // state for Solved Examples Read
    private val _solvedExampleRead =
        mutableStateOf<ConceptRead?>(null)
    val solvedExampleRead: State<ConceptRead?>
        get() = _solvedExampleRead

    // state for Improvement Board
    private val _improvementBoard = mutableStateOf<List<ImprovementBoard>?>(null)
    /**
     * Stays null until an interactive report succeeds, and null there too if the response carries
     * none.
     */
    val improvementBoard: State<List<ImprovementBoard>?>
        get() = _improvementBoard

    // Loading state for leaderboard report
    internal val _isLeaderBoardReportLoading = mutableStateOf(false)
    val isLeaderBoardReportLoading: State<Boolean>
        get() = _isLeaderBoardReportLoading


    //State for Difficult Question Report
    private val _difficult50 = mutableStateOf<List<DifficultQuestionInfo>>(arrayListOf())
    /**
     * Holds the response's `below50` group, the questions under the 50 threshold sent in
     * `getDifficultQuestionReport`.
     */
    val difficult50: State<List<DifficultQuestionInfo>>
        get() = _difficult50

    private val _difficultAbove50 =
        mutableStateOf<List<DifficultQuestionInfo>>(arrayListOf())
    val difficultAbove50: State<List<DifficultQuestionInfo>>
        get() = _difficultAbove50

    private val _isDifficultQuestionReportLoading = mutableStateOf(false)
    val isDifficultQuestionReportLoading: State<Boolean>
        get() = _isDifficultQuestionReportLoading


    // State for Attempt Question Report
    internal val _attemptQuestionReport =
        mutableStateOf<List<AttemptedQuestionInfo>>(arrayListOf())
    /**
     * Written by `getAttemptedQuestions` in display mode or by `getInteractiveReport` from its
     * `correctQuestion` section.
     */
    val attemptQuestionReport: State<List<AttemptedQuestionInfo>>
        get() = _attemptQuestionReport

    // State for totalQuestion
    internal val _totalQuestion = mutableStateOf(0)
    val totalQuestion: State<Int>
        get() = _totalQuestion

    // State for totalSubmission
    internal val _totalSubmissions = mutableStateOf(0)
    val totalSubmissions: State<Int>
        get() = _totalSubmissions

    // State for loading indicator
    internal val _isAttemptedQuestionLoading = mutableStateOf(false)
    val isAttemptedQuestionLoading: State<Boolean>
        get() = _isAttemptedQuestionLoading

    // Store filter criteria for email requests
    var excelReportRequestType: String = ""

    // Snackbar state for success messages
    var showEmailSnackbarId: MutableState<Int> = mutableStateOf(-1) // Counter to trigger new snackbars
    /**
     * Starts at the same -1 as `showEmailSnackbarId`; this class only ever increments the counter
     * and never writes this field.
     */
    var lastShownExcelSnackbarId = -1

    // Snackbar state for error messages
    var showErrorSnackbarId: MutableState<Int> = mutableStateOf(-1) // Counter to trigger new error snackbars
    /**
     * Starts at the same -1 as `showErrorSnackbarId`; this class never writes it.
     */
    var lastShownErrorSnackbarId = -1

    /**
     * Turned true only when `addContentReport` succeeds; nothing here resets it.
     */
    val contentReportedState = mutableStateOf(false)

    fun saveCollection(collection: ImprovementCollectionData) {
        _selectedCollection.value = collection
    }

    fun saveEmailId(email: String) {
        _emailId.value = email
    }

    /**
     * Sets whether Excel reports may be mailed; the value is usually read from
     * `getHomeworkReportConfigRC`.
     */
    fun setHomeworkReportConfig(allowExcelViaEmail: Boolean) {
        _allowExcelReportViaEmail.value = allowExcelViaEmail
    }

    fun isValidEmail(email: String): Boolean {
        return !Utility.isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Hiding the sheet also empties the queue, so finished or pending entries do not reappear the
     * next time it opens.
     */
    fun toggleDownloadBottomSheet(visible: Boolean) {
        viewModelScope.launch {
            _showDownloadBottomSheetState.value = visible
            if (!visible) {
                removeAllDownloadsFromQueue()
            }
        }
    }

    /**
     * Returns the repository's LiveData directly; the caller observes it and passes the flag to
     * `setHomeworkReportConfig`.
     */
    fun getHomeworkReportConfigRC(context: Context): MutableLiveData<Resource<HomeworkReportConfigRCData>> {
        return oldRepository.getHomeworkReportConfigRC(context)
    }

    fun toggleExcelBottomSheet(visible: Boolean) {
        viewModelScope.launch {
            _showExcelBottomSheetState.value = visible
        }
    }

    /**
     * Overrides the scroll target; the fetch methods later reset it from `HomeworkReportManager`.
     */
    fun updateScrollState(scrollTo: Int) {
        _homeworkReportScrollState.value = scrollTo
    }

    /**
     * Registers a download entry and returns it so the caller can later update it by id.
     */
    fun addToDownloadQueue(
        fileName: String,
        shareFileUri: Uri?,
        isDownloadCompleted: Boolean,
        reportType: String,
        fileType: String
    ): ReportDownloadInfo {
        // The id joins report type, file type and current millis, for example
        // "attempt_count_excel_<millis>". Two adds of the same kind in one millisecond share an
        // id, and `updateDownloadQueue` then matches the first.
        val id = "${reportType}_${fileType}_${System.currentTimeMillis()}"
        val info = ReportDownloadInfo(id, fileName, isDownloadCompleted, shareFileUri, fileType, reportType = reportType)
        // A new list is assigned instead of mutating the old one, so Compose observes the change.
        _currentDownloadList.value = _currentDownloadList.value + listOf(info)
        return info
    }

    /**
     * Rebuilds the whole entry from the arguments, so every field must be passed again, not only
     * the changed ones.
     */
    fun updateDownloadQueue(
        fileType: String,
        shareFileUri: Uri?,
        isDownloadCompleted: Boolean,
        id: String,
        fileName: String,
        reportType: String
    ) {
        val index = _currentDownloadList.value.indexOfFirst { it.id == id }
        // An unknown id leaves the queue untouched.
        if (index != -1) {
            _currentDownloadList.value = _currentDownloadList.value.toMutableList().apply {
                set(index, ReportDownloadInfo(id, fileName, isDownloadCompleted, shareFileUri, fileType, reportType = reportType))
            }
        }
    }

    // Without enableReport all three groups are requested; otherwise only the selected group is mailed
    private fun getLeaderboardRequestBody(enableReport: Boolean): LeaderBoardRequestBody? {
        // In display mode no email is attached and all three groups are fetched in one request.
        if (!enableReport) {
            return LeaderBoardRequestBody(
                LeaderBoardRequestData(
                    homeworkId,
                    listOf(
                        HomeworkLeaderboardRequestListElement("below", 100),
                        HomeworkLeaderboardRequestListElement("above", 80),
                        HomeworkLeaderboardRequestListElement("below", 30)
                    )
                )
            )
        }
        // Each email branch logs the download attempt before building a single-group body.
        // `replace("*", "")` strips the markers, so "Which students were * not able…" is logged
        // with a double space where the marker was. Unknown keys return null, and
        // `getLeaderboardReports` then sends nothing.
        return when (excelReportRequestType) {
            "leaderboard_below_100" -> {
                trackReportCardDownloadAttempted(
                    "Students leaderboard on correct questions".replace("*", ""),
                    "EXCEL_VIA_EMAIL",
                    emailId.value
                )
                LeaderBoardRequestBody(
                    LeaderBoardRequestData(
                        homeworkId,
                        listOf(HomeworkLeaderboardRequestListElement("below", 100)),
                        emailId.value
                    )
                )
            }

            "leaderboard_below_30" -> {
                trackReportCardDownloadAttempted(
                    "Which students were * not able to do most questions?*".replace("*", ""),
                    "EXCEL_VIA_EMAIL",
                    emailId.value
                )
                LeaderBoardRequestBody(
                    LeaderBoardRequestData(
                        homeworkId,
                        listOf(HomeworkLeaderboardRequestListElement("below", 30)),
                        emailId.value
                    )
                )
            }

            "leaderboard_above_80" -> {
                trackReportCardDownloadAttempted(
                    "Which students were able * to do almost everything?*".replace("*", ""),
                    "EXCEL_VIA_EMAIL",
                    emailId.value
                )
                LeaderBoardRequestBody(
                    LeaderBoardRequestData(
                        homeworkId,
                        listOf(HomeworkLeaderboardRequestListElement("above", 80)),
                        emailId.value
                    )
                )
            }

            else -> null
        }
    }

    /**
     * With `enableReport` true the call only mails the Excel: the loading flag and bubble lists
     * stay untouched, and success raises the email snackbar. In display mode success fills the
     * three groups. Errors clear the flag and show the error snackbar in both modes.
     */
    fun getLeaderboardReports(enableReport: Boolean = false) {
        val leaderboardRequestBody = getLeaderboardRequestBody(enableReport)
        if (leaderboardRequestBody != null) {
            oldRepository.getHomeworkLeaderboard(leaderboardRequestBody, homeworkType)
                .onEach { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            if (!enableReport) {
                                _isLeaderBoardReportLoading.value = true
                            }
                        }

                        Status.SUCCESS -> {
                            if (enableReport) {
                                showEmailSnackBarDialog()
                            } else {
                                _isLeaderBoardReportLoading.value = false
                                val data = resource.data
                                _below100.value = data?.below100 ?: emptyList()
                                _above80.value = data?.above80 ?: emptyList()
                                _below30.value = data?.below30 ?: emptyList()
                                // The scroll position is reapplied only after the lists change
                                // height, so the saved offset points at loaded content.
                                updateScrollState(HomeworkReportManager.homeworkReportScrollState)
                            }
                        }

                        Status.ERROR -> {
                            _isLeaderBoardReportLoading.value = false
                            showErrorSnackBarDialog()
                        }

                        else -> {}
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Only `learning_time_worksheet_homework` maps to "duration"; every other key, including ones
     * with no worksheet meaning, is sent as "leaderboard".
     */
    private fun sendWorksheetReportEmail() {
        val reportType = if (excelReportRequestType == "learning_time_worksheet_homework") {
            "duration"
        } else {
            "leaderboard"
        }
        oldRepository.sendWorksheetReportEmail(homeworkId, reportType, emailId.value)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> showEmailSnackBarDialog()
                    Status.ERROR -> showErrorSnackBarDialog()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * LOADING shows a spinner state. A SUCCESS that carries no data is treated like an error,
     * using the network message or a fixed fallback text.
     */
    fun getWorksheetTeacherLeaderboard(homeworkId: String) {
        oldRepository.getWorksheetTeacherLeaderboard(homeworkId)
            .onEach { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        _worksheetTeacherLeaderboard.value = UIState(true)
                    }

                    Status.SUCCESS -> {
                        val data = resource.data
                        if (data != null) {
                            _worksheetTeacherLeaderboard.value = UIState(false, data)
                        } else {
                            _worksheetTeacherLeaderboard.value = UIState(
                                false,
                                null,
                                resource.networkError?.message ?: "Something Went wrong."
                            )
                        }
                    }

                    Status.ERROR -> {
                        _worksheetTeacherLeaderboard.value = UIState(
                            false,
                            null,
                            resource.networkError?.message ?: "Something Went wrong."
                        )
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Raising the counter by one makes each success a new value even if the previous snackbar is
     * still showing. The sheet close runs in its own launched coroutine, after this one.
     */
    internal fun showEmailSnackBarDialog() {
        viewModelScope.launch {
            toggleExcelBottomSheet(false)
            _isExcelRequestLoading.value = false
            showEmailSnackbarId.value = showEmailSnackbarId.value + 1
        }
    }

    /**
     * Also closes the download sheet, which empties the download queue as a side effect.
     */
    internal fun showErrorSnackBarDialog() {
        viewModelScope.launch {
            toggleExcelBottomSheet(false)
            toggleDownloadBottomSheet(false)
            _isExcelRequestLoading.value = false
            showErrorSnackbarId.value = showErrorSnackbarId.value + 1
        }
    }

    /**
     * Computed on each read, so it follows later changes to `allowLateSubmission`.
     */
    val subtitleAbove80: String
        get() = if (allowLateSubmission) {
            "(Who got more than 80% questions correct) \n\nStudents with * have submitted post deadline"
        } else {
            "(Who got more than 80% questions correct)"
        }

    val subtitleBelow30: String
        get() = if (allowLateSubmission) {
            "(Who submitted & got less than 30% questions correct) \n\nStudents with * have submitted post deadline"
        } else {
            "(Who submitted & got less than 30% questions correct)"
        }

    /**
     * Asks for questions split at 50 into a below group and an above group. These become
     * `difficult50` and `difficultAbove50`.
     */
    fun getDifficultQuestionReport() {
        val body = DifficultQuestionRequestBody(
            DifficultQuestionData(
                homeworkId,
                listOf(
                    QuestionDifficulty("below", 50),
                    QuestionDifficulty("above", 50)
                )
            )
        )
        // Unlike most fetches here, this flow is collected in a new `CoroutineScope` on
        // `Dispatchers.IO` rather than in `viewModelScope`.
        oldRepository.getHomeworkDifficultQuestion(body)
            .onEach { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        _isDifficultQuestionReportLoading.value = true
                    }

                    Status.SUCCESS -> {
                        _isDifficultQuestionReportLoading.value = false
                        _difficult50.value = resource.data?.below50 ?: emptyList()
                        _difficultAbove50.value = resource.data?.above50 ?: emptyList()
                        updateScrollState(HomeworkReportManager.homeworkReportScrollState)
                    }

                    Status.ERROR -> {
                        _isDifficultQuestionReportLoading.value = false
                        showErrorSnackBarDialog()
                    }

                    else -> {}
                }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * The report kind is fixed to "attempt_correct", and an email is sent only in Excel mode (null
     * otherwise). Excel mode leaves the loading flag and lists alone and only raises the email
     * snackbar on success.
     */
    fun getAttemptedQuestions(enableExcelReport: Boolean = false) {
        oldRepository.getHomeworkAttemptCount(
            homeworkId,
            "attempt_correct",
            if (enableExcelReport) emailId.value else null
        )
            .onEach { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        if (!enableExcelReport) {
                            _isAttemptedQuestionLoading.value = true
                        }
                    }

                    Status.SUCCESS -> {
                        if (enableExcelReport) {
                            showEmailSnackBarDialog()
                        } else {
                            _isAttemptedQuestionLoading.value = false
                            val data = resource.data
                            _attemptQuestionReport.value = data?.questionAttempts ?: emptyList()
                            _totalQuestion.value = data?.totalQuestion ?: 0
                            _totalSubmissions.value = data?.totalSubmission ?: 0
                        }
                    }

                    Status.ERROR -> {
                        _isAttemptedQuestionLoading.value = false
                        showErrorSnackBarDialog()
                    }

                    else -> {}
                }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Assigns a new empty list instead of clearing in place, so observers see a changed value.
     */
    fun removeAllDownloadsFromQueue() {
        _currentDownloadList.value = _currentDownloadList.value.toMutableList().apply {
            clear()
        }
    }

    /**
     * An address that fails `isValidEmail` returns without touching any state. Otherwise the
     * loading flag goes up first, the report request is dispatched, and then the account update
     * runs if the teacher had no stored email.
     */
    fun handleExcelReportRequest() {
        if (isValidEmail(_emailId.value)) {
            viewModelScope.launch {
                _isExcelRequestLoading.value = true
                handleEmailRequest()
                // A teacher without a stored email gets the entered one saved to the account
                if (loggedInEmailId.isBlank()) {
                    updateTeacherAccount()
                }
            }
        }
    }

    /**
     * Uses the email the server returns rather than the typed one. A failure here raises the error
     * snackbar even if the report request itself succeeded.
     */
    private fun updateTeacherAccount() {
        val body = TeacherUpdateRequestBody(teacherId = teacherId, email = emailId.value)
        oldRepository.updateTeacherAccount(body)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        if (data != null) {
                            updateTeacherEmailId(data.email)
                        }
                    }

                    Status.ERROR -> showErrorSnackBarDialog()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps four copies in step: the in-memory field (which stops later requests from repeating
     * the update), the repository's store, the Paper `user_state`, and the analytics user
     * property.
     */
    private fun updateTeacherEmailId(email: String) {
        loggedInEmailId = email
        updateTeacherEmailIdInRoomDB(email)
        updateTeacherEmailIdInPaperDb(email)
        updateEmailOnMixpanel(email)
    }

    private fun updateTeacherEmailIdInRoomDB(email: String) {
        oldRepository.updateTeacherEmailId(email, teacherId)
    }

    /**
     * Reads the saved state, falling back to `InitState.state` when absent, then sets both
     * `emailId` and `user.email` before writing the object back under the same key.
     */
    private fun updateTeacherEmailIdInPaperDb(email: String) {
        val state: ai.homework.app.ncert.cbse.maths.science.model.State =
            Paper.book().read("user_state", InitState.state)
        state.emailId = email
        state.user.email = email
        Paper.book().write("user_state", state)
    }

    private fun updateEmailOnMixpanel(email: String) {
        oldRepository.setMixpanelUserProperty("email", email)
    }

    /**
     * Interactive quizzes are checked before worksheets, so a type matching both uses the
     * interactive endpoint. Other flows handle only the leaderboard and attempt-count keys; any
     * other key sends nothing.
     */
    private fun handleEmailRequest() {
        if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            sendInteractiveReportEmail()
        } else if (QuestionBankConstants.isWorksheetHomeworkFlow(homeworkType)) {
            sendWorksheetReportEmail()
        } else {
            when (excelReportRequestType) {
                "leaderboard_above_80", "leaderboard_below_30", "leaderboard_below_100" -> {
                    getLeaderboardReports(true)
                }

                "attempt_count" -> {
                    trackReportCardDownloadAttempted(
                        "How many students got each question correct?".replace("*", ""),
                        "EXCEL_VIA_EMAIL",
                        emailId.value
                    )
                    getAttemptedQuestions(true)
                }

                else -> {}
            }
        }
    }

    /**
     * Logs the report, then posts it as content type "question" with the teacher id and type read
     * from Paper. Only success is acted on.
     */
    fun addContentReport(questionId: String) {
        trackQuestionReport(questionId, oldRepository.getTeacherIdFromPaper())
        val body = ContentReportRequestBody(
            ContentReportRequestData(
                ContentRequestBody(questionId, "question"),
                UserRequestBody(
                    oldRepository.getTeacherIdFromPaper(),
                    oldRepository.getTeacherTypeFromPaper()
                )
            )
        )
        oldRepository.addContentReport(body)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> contentReportedState.value = true
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * One request fills every section at once. Loading raises all three section flags, and both
     * success and error lower them all. Totals come from the `correctQuestion` and `leaderBoard`
     * sub-objects, while `above80`, `below30` and the difficulty groups come from the top level.
     */
    fun getInteractiveReport() {
        val body = InteractiveReportRequestBody(homeworkId)
        oldRepository.getInteractiveReport(body)
            .onEach { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        _isAttemptedQuestionLoading.value = true
                        _isLeaderBoardReportLoading.value = true
                        _isDifficultQuestionReportLoading.value = true
                    }

                    Status.SUCCESS -> {
                        val data = resource.data
                        _isAttemptedQuestionLoading.value = false
                        _attemptQuestionReport.value =
                            data?.correctQuestion?.questionAttempts ?: emptyList()
                        _totalQuestion.value = data?.correctQuestion?.totalQuestion ?: 0
                        _totalSubmissions.value = data?.correctQuestion?.totalSubmission ?: 0

                        _isDifficultQuestionReportLoading.value = false
                        _difficult50.value = data?.below50 ?: emptyList()
                        _difficultAbove50.value = data?.above50 ?: emptyList()

                        _isLeaderBoardReportLoading.value = false
                        _below100.value = data?.leaderBoard?.below100 ?: emptyList()
                        _totalCorrectQuestion.value = data?.leaderBoard?.totalCount ?: 0
                        _totalTrophies.value = data?.leaderBoard?.totalTrophies ?: 0
                        _above80.value = data?.above80 ?: emptyList()
                        _below30.value = data?.below30 ?: emptyList()
                        _learningTime.value = data?.learningDuration ?: emptyList()
                        _conceptRead.value = data?.conceptRead
                        _solvedExampleRead.value = data?.solvedExampleRead
                        _improvementBoard.value = data?.improvementBoard
                    }

                    Status.ERROR -> {
                        _isAttemptedQuestionLoading.value = false
                        _isLeaderBoardReportLoading.value = false
                        _isDifficultQuestionReportLoading.value = false
                        showErrorSnackBarDialog()
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Translates the screen's report key into the server's report type, for example
     * `leaderboard_below_30` becomes "difficult_student_distribution". Unmatched keys fall to the
     * `else` branch.
     */
    private fun sendInteractiveReportEmail() {
        val reportType = when (excelReportRequestType) {
            "learning_time" -> "duration_distribution"
            "concept_read" -> "concept_distribution"
            "leaderboard_above_80" -> "easy_student_distribution"
            "leaderboard_below_30" -> "difficult_student_distribution"
            "solved_example_read" -> "solved_example_distribution"
            "attempt_count" -> "correct_distribution"
            "improvement_collection" -> "improvement_distribution"
            "leaderboard_below_100" -> "leaderboard"
            else -> ""
        }
        // Only improvement-collection mails carry the selected collection id; -1 is sent when none
        // was saved.
        val extraData = if (excelReportRequestType == "improvement_collection") {
            ExtraData(selectedCollection.value?.id ?: -1)
        } else {
            null
        }
        val body = InteractiveReportEmailRequestBody(
            ReportEmailData(homeworkId, reportType, emailId.value, extraData)
        )
        oldRepository.sendInteractiveReportEmail(body)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> showEmailSnackBarDialog()
                    Status.ERROR -> showErrorSnackBarDialog()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Gives the display name used in tracking events for a report key, with asterisk markers
     * removed. Keys not listed, such as `learning_time` or `concept_read`, yield an empty name.
     */
    fun getReportCardName(reportType: String): String {
        return when (reportType) {
            "leaderboard_above_80" ->
                "Which students were able * to do almost everything?*".replace("*", "")

            "leaderboard_below_30" ->
                "Which students were * not able to do most questions?*".replace("*", "")

            "solved_example_read" ->
                "Student\u2019s leaderboard on reading the solved examples".replace("*", "")

            "learning_time_worksheet_homework" ->
                "Student\u2019s leaderboard on learning effort by them (how much they studied?)".replace("*", "")

            "attempt_count" ->
                "How many students got each question correct?".replace("*", "")

            "leaderboard_worksheet_homework" ->
                "Student\u2019s leaderboard on attempted & correct MCQs".replace("*", "")

            "leaderboard_below_100" ->
                "Students leaderboard on correct questions".replace("*", "")

            else -> ""
        }
    }

    /**
     * Opens the system account chooser limited to "com.google" accounts so the teacher can pick an
     * address instead of typing it.
     */
    fun getIntentForEmailSuggestion(): Intent {
        return AccountPicker.newChooseAccountIntent(
            AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(listOf("com.google"))
                .setTitleOverrideText("Select An Email ID")
                .build()
        )
    }

    /**
     * Sends the screen fields as they stand, so `reportOf` and `reportOpenedAt` need to be set
     * before the tab is reported.
     */
    @Throws(JSONException::class)
    fun trackReportTabOpened() {
        oldRepository.trackReportTabOpened(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt
        )
    }

    fun trackReportCardDownloadClicked(reportCardName: String) {
        oldRepository.trackReportCardDownloadClicked(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName
        )
    }

    /**
     * `email` defaults to empty for formats that are not mailed. This is the only tracking call
     * that also carries `homeworkId`.
     */
    fun trackReportCardDownloadAttempted(
        reportCardName: String,
        reportCardFormat: String,
        email: String = ""
    ) {
        oldRepository.trackReportCardDownloadAttempted(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName, reportCardFormat, email, homeworkId
        )
    }

    fun trackReportCardDownloaded(reportCardName: String, reportCardFormat: String) {
        oldRepository.trackReportCardDownloaded(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName, reportCardFormat
        )
    }

    private fun trackQuestionReport(questionId: String, userId: String) {
        oldRepository.trackQuestionReport(questionId, userId)
    }

    /**
     * The format is fixed to "EXCEL_VIA_EMAIL" because this sheet exists only for mailed Excel
     * reports; the closed and send-clicked events below use the same value.
     */
    fun trackEmailBottomSheetOpened(reportCardName: String) {
        oldRepository.trackEmailBottomSheetOpened(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName, "EXCEL_VIA_EMAIL"
        )
    }

    fun trackEmailBottomSheetClosed(reportCardName: String) {
        oldRepository.trackEmailBottomSheetClosed(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName, "EXCEL_VIA_EMAIL"
        )
    }

    fun trackEmailBottomSheetSendReportClicked(reportCardName: String, email: String) {
        oldRepository.trackEmailBottomSheetSendReportClicked(
            className, section, subject, number, userId, userName, reportOf, reportOpenedAt,
            reportCardName, "EXCEL_VIA_EMAIL", email
        )
    }
}
