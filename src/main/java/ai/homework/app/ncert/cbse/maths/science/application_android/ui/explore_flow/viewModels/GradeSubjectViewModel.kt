/*
 * Loads and presents the explore screens for documents, worksheets and worksheet homework, and
 * turns a teacher's worksheet selection into homework or preview requests. Callers first fill the
 * public fields (tab, class, subject, child, worksheet or deeplink values) and then call
 * initViewModel, which decides which loader runs. Each loader collects a repository Flow and
 * writes a UIState (loading, data or error) into a Compose state, and some loaders chain a further
 * load, such as list then detail. Remote-config values are fetched through returned LiveData and
 * pushed back through the update methods. Most user actions also send an analytics event built by
 * merging event, screen and user JSON parameters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.DocumentsResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBooksResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentReportRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.ContentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report.UserRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.StudentHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework.WorksheetsDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Data
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.HomeworkMetaData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreview
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.BlockWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.HomeworkInstructionRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.DeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.DocumentCtaAction
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.User
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Every repository call is a Flow collected in viewModelScope with onEach and launchIn, so
 * collection ends when the view model is cleared. A new call does not cancel an earlier one, so
 * when two loads of the same kind overlap, the last emission to arrive decides the shared state.
 */
class GradeSubjectViewModel(
    private val userRepository: UserRepository,
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    /**
     * Captured once at construction from the shared InitState. Tracking, PDF, preview and homework
     * requests all read teacherId, id and names from this snapshot until the field is reassigned.
     */
    var user: User = InitState.state.user

    /**
     * Navigation inputs that the caller sets before initViewModel. An empty string means "not
     * given", and initViewModel picks its branch by which of these are non-empty.
     */
    var tabId: String = ""
    var documentId: String = ""
    var worksheetId: String = ""
    var studentHwId: String = ""
    /**
     * Used by initViewModel only on the worksheetId-plus-versionId path; the worksheet-list path
     * requests details with a null version.
     */
    var versionId : String = ""
    /**
     * Sent in tracking events and in the preview-screen bundle; it does not affect which data is
     * loaded.
     */
    var flowType : String = ""
    /**
     * In initViewModel, "home_fab", "classroom" and "deeplink" each load the worksheet books, and
     * any other value loads nothing on that path. It is also recorded as the creation flow of a
     * homework.
     */
    var flow : String = ""
    /**
     * Overwritten by getWorksheetTeacherSubmission and getWorksheetHomework. The homework details
     * bundle falls back to it when no homework was created here.
     */
    var homeworkId: String = ""

    /**
     * Used as a required loader input, as the {subject} invite placeholder, and in the details
     * header and tracking.
     */
    var subject: String = ""

    // Class
    var className: String = ""

    /**
     * Classroom context, used for the details bundle header, the homework request and
     * homework-created tracking; nothing here validates the values.
     */
    var section: String = ""
    var classroomId: String = ""
    var classCode: String = ""
    var ordinalTag: String = ""
    var academicYear: String = ""

    // Tabs
    var tabIndex: Int = 0

    var tabName: String = ""

    /**
     * getWorksheetsListState searches only the accordion with this id for the worksheet card.
     */
    var openAccordion: String = ""

    var openTopicAccordion: String = ""

    /**
     * The list loaders send childId and childType to the repository. childType also steers the
     * parent values in trackHomeExploreTabChildOpened, where "chapter" and "book" are treated
     * specially.
     */
    var childId: String = ""

    var childType: String = ""

    /**
     * Becomes the parent name for "book" children in trackHomeExploreTabChildOpened, and its
     * emptiness gates child_item_index in worksheet events.
     */
    var childName: String = ""

    /**
     * Sent as child_name and child_type in document and worksheet tracking parameters.
     */
    var itemName: String = ""

    var itemType: String = ""

    /**
     * Sent as is in document events; in worksheet events it is sent only when tabName is
     * non-empty.
     */
    var isImmediateChildOfTab: Boolean = true

    /**
     * Screen position of the opened item. Document events send these as they are, and worksheet
     * events skip the empty strings.
     */
    var parentOfChildItem: String = ""

    var typeOfParentOfChild: String = ""

    var childItemIndex: Int = 0

    // Is WorkSheet
    var isWorksheet: Boolean = false

    /**
     * When true, initViewModel looks only at deeplinkContext, and submission loading marks just
     * the deeplinked student's submission as viewed.
     */
    var isDeeplink: Boolean = false
    var deeplinkContext: String = ""
    /**
     * Matched against each submission's studentId when a deeplink opens a homework.
     */
    var studentId: String = ""

    /**
     * Compose flags that the show and hide methods at the end of the class switch on and off.
     */
    val shareBottomSheet = mutableStateOf(false)

    val snackbar = mutableStateOf(false)

    val updateDialog = mutableStateOf(false)

    /**
     * Card currently open. addWorksheet and removeWorksheet act on it, initWorksheetState
     * overwrites its questionCount, and the worksheet invite text prefers its id.
     */
    var activeWorksheet : ExploreSectionAccordionChildCard? = null

    /**
     * Selection in the order the cards were added. It becomes worksheetsDistribution, the fallback
     * homework title and the worksheet_ids tracking value.
     */
    val selectedWorksheet = mutableStateOf(listOf<ExploreSectionAccordionChildCard>())

    var enableHomeworkPreview: MutableState<HashMap<String, Boolean>> = mutableStateOf(hashMapOf())

    /**
     * Set by updateLateSubmissionConfig and copied into the homework request and the tracking
     * events.
     */
    var allowLateSubmission: Boolean = true

    /**
     * A blank title makes requests and the details bundle fall back to the selected titles joined
     * with ", ".
     */
    val homeworkTitleState = mutableStateOf("")

    /**
     * Joined with dueTimeString as "deadline time" and parsed with the pattern "yyyy-MM-dd hh:mm
     * a" in trackWorksheetDetailsDateSelected. Both are also sent unchanged in the homework
     * request.
     */
    var deadline: String = ""

    var dueTimeString: String = ""

    var selectedDueDateDisplayValue: String = ""

    /**
     * Passed unchanged into the homework request.
     */
    var showAnswerKeyAfter : String = ""

    var partialSubmission: Boolean =true

    /**
     * Submission currently chosen. It is set either by the deeplink match or by
     * updateActiveSubmissionState, and trackStudentSubmissionCardClicked reads it.
     */
    private val _activeSubmissionState = mutableStateOf<WorksheetTeacherSubmissionResponse?>(null)

    /**
     * Holds the whole late-submission config; showLateSubmissionOption mirrors its
     * allowLateSubmission flag.
     */
    private val _lateSubmissionConfigState = mutableStateOf(LateSubmissionRCConfig())
    val showLateSubmissionOption = mutableStateOf(false)

    // region homework instructions
    private val _homeworkInstructions = mutableStateOf("")
    /**
     * createWorksheetRequestBody copies the instruction text into the homework metadata; the flag
     * here is only exposed to readers.
     */
    private val _enableHomeworkInstructions = mutableStateOf(false)
    // endregion

    // region explore configRC
    private val _homeExploreConfigRC = mutableStateOf<HomeExploreRCInfo?>(null)
    // endregion
    // region image sharing configRC
    private val _imageSharingConfigFromRC = mutableStateOf<ImageSharingV3RCConfig?>(null)
    // endregion

    // region Document Related Properties
    private val _documentsListState = mutableStateOf(UIState<DocumentsResponse>())
    /**
     * Document detail shown on top of the list. resetDocumentInfo clears it, and the tracking and
     * invite code read its id and url.
     */
    private val _documentInfo = mutableStateOf(UIState<DocumentResponse>())
    /**
     * Visible within the module as well as this class. generateWorksheetPDF requires its data to
     * be present, and the worksheet invite text falls back to its id.
     */
    internal val _worksheetInfo = mutableStateOf(UIState<WorksheetResponse>())
    /**
     * Book list for class and subject, filled by initWorksheetBooks; trackWorksheetBookOpened
     * sends its ids.
     */
    private val _worksheetBooksInfo = mutableStateOf(UIState<List<WorksheetBooksResponse>>())

    /**
     * All submissions of homeworkId, filled by getWorksheetTeacherSubmission.
     */
    private val _worksheetTeacherSubmissions =
        mutableStateOf(UIState<List<WorksheetTeacherSubmissionResponse>>())

    /**
     * Filled by getWorksheetHomework for the homework currently set.
     */
    private val _worksheetHomeworkInfo = mutableStateOf(UIState<WorksheetHomeworkResponse>())

    /**
     * Visible within the module; exposed read-only through getIsPdfDownloading.
     */
    internal val _isPdfDownloading = mutableStateOf(false)

    /**
     * Set to true only after a content report succeeds; hideContentReportedState turns it off
     * again.
     */
    val contentReportedState = mutableStateOf(false)
    // endregion

    // region Homework Related Properties
    private val _navigateToHomeworkDetailsScreen = MutableLiveData(false)
    /**
     * Set when generateUniqueHomework succeeds. getBundleForHomeworkDetailsActivity prefers its
     * fields over the view model's own.
     */
    var createdHomework: Homework? = null
    /**
     * Starts not loading, so the screen shows no spinner before the first request.
     */
    private val _createHomeworkState = mutableStateOf(UIState<Homework>(isLoading = false))
    /**
     * Three states: null until updateHomeworkCreationProgress is first called, then true or false
     * as passed.
     */
    private val _isHomeworkCreationInProgress = mutableStateOf<Boolean?>(null)
    // endregion

    // region Homework Preview
    private val _createHomeworkPreviewState = mutableStateOf(UIState<StudentHomework>(isLoading = false))
    // endregion

    // Class

    // region ShareBottomSheet

    val activeSubmissionState: State<WorksheetTeacherSubmissionResponse?>
        get() = _activeSubmissionState

    /**
     * Read-only State views over the private holders; Compose readers recompose when the update
     * methods assign a new value.
     */
    val lateSubmissionConfigState: State<LateSubmissionRCConfig>
        get() = _lateSubmissionConfigState

    val homeworkInstructions: State<String>
        get() = _homeworkInstructions

    val enableHomeworkInstructions: State<Boolean>
        get() = _enableHomeworkInstructions

    val homeExploreConfigRC: State<HomeExploreRCInfo?>
        get() = _homeExploreConfigRC

    val imageSharingConfigFromRC: State<ImageSharingV3RCConfig?>
        get() = _imageSharingConfigFromRC

    // endregion ShareBottomSheet

    fun initViewModel(context: Context){
        // Deeplink mode ignores every other field. Only a HomeworkWorksheet context loads
        // anything: it fetches that homework's submissions and selects the deeplinked student's
        // one. Any other context loads nothing.
        if(isDeeplink){
            if(deeplinkContext == DeeplinkTypes.HomeworkWorksheet.value){
                getWorksheetTeacherSubmission(
                    hwId = this.homeworkId,
                    stId = studentId
                )
            }
        }else {
            // The branch order sets priority: the full tab, class, subject and child set wins over
            // worksheetId plus versionId, which wins over class plus subject alone. Example: all
            // five set with isWorksheet false loads the documents list, and a non-empty documentId
            // then opens that document's detail as well.
            if (tabId.isNotEmpty() && subject.isNotEmpty() && className.isNotEmpty() && childId.isNotEmpty() && childType.isNotEmpty()) {
                if (isWorksheet)
                    getWorksheetsListState()
                else {
                    getDocumentsListState()
                }
            } else if (worksheetId.isNotEmpty() && versionId.isNotEmpty()) {
                // Opens a worksheet directly with a known version and no student homework.
                initWorksheetState(
                    worksheetId, versionId, studentHomeworkId = null
                )
            } else if (className.isNotEmpty() && subject.isNotEmpty()) {
                // All three known flows load the same book list; an unknown flow leaves the screen
                // without data.
                when (flow) {
                    "home_fab" -> {
                        initWorksheetBooks()
                    }

                    "classroom" -> {
                        initWorksheetBooks()
                    }

                    "deeplink" -> {
                        initWorksheetBooks()
                    }
                }
            }
        }
    }

    /**
     * Passing null clears the selection, which makes trackStudentSubmissionCardClicked omit the
     * submission keys.
     */
    fun updateActiveSubmissionState(activeSubmission: WorksheetTeacherSubmissionResponse?) {
        this._activeSubmissionState.value = activeSubmission
    }

    /**
     * Maps each Resource emission onto _documentsListState. LOADING sets the spinner, SUCCESS with
     * data stores it, and SUCCESS without data or ERROR stores the network error message, or a
     * generic text when there is none. Other statuses leave the state unchanged.
     */
    private fun getDocumentsListState(){
        oldRepository.getDocuments(
            tabId = tabId,
            subject = subject,
            className = className,
            childType = childType,
            childId = childId,
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        _documentsListState.value = UIState(
                            isLoading = false,
                            data = data
                        )
                        // The detail load starts only after the list has arrived, so a preselected
                        // document opens over a filled list.
                        if(documentId.isNotEmpty()) {
                            initDocumentState(documentId)
                        }
                    }
                    else{
                        // A success without a body is shown as an error, the same as a failed
                        // request.
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _documentsListState.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _documentsListState.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _documentsListState.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Worksheet lists write into the same state as document lists, so the screen reads both from
     * getDocumentsListState.
     */
    private fun getWorksheetsListState(){
        oldRepository.getWorksheets(
            tabId = tabId,
            subject = subject,
            className = className,
            childType = childType,
            childId = childId,
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        _documentsListState.value = UIState(
                            isLoading = false,
                            data = data
                        )

                        // A preselected worksheet is handled only after the list loads, so the
                        // card can be found within that list.
                        if(worksheetId.isNotEmpty()) {

                            // Only the accordion whose id equals openAccordion is searched. If
                            // that accordion or the child is missing, activeWorksheet keeps
                            // whatever it held before.
                            val worksheetChild : ExploreSectionAccordionChild? = data.accordions.find { it.id == openAccordion }?.children?.find{it.id == worksheetId}

                            if(worksheetChild != null) {
                                activeWorksheet = worksheetChild.cardData
                            }

                            // Details load even when no card was found; the version and the
                            // student homework are passed as null.
                            initWorksheetState(worksheetId, null, null)
                        }
                    }
                    else{
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _documentsListState.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _documentsListState.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _documentsListState.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Stores docId first, so content reports and tracking use it even while the request is still
     * running. A successful load fires document_details_opened with the number of preview images.
     */
    fun initDocumentState(docId: String){
        this.documentId = docId
        oldRepository.getDocument(
            documentId = docId
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        _documentInfo.value = UIState(
                            isLoading = false,
                            data = data
                        )
                        trackDocumentScreenOpened(data.id, data.fileName, data.url, data.type, data.ctaText, data.ctaAction, data.previewImages.size)
                    }
                    else{
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _documentInfo.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _documentInfo.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _documentInfo.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A null stId keeps the current studentId, while the default "" overwrites it with an empty
     * string. After loading, some submissions are marked viewed: in deeplink mode only the
     * matching one, otherwise every loaded submission.
     */
    fun getWorksheetTeacherSubmission(hwId: String, stId : String? = "") {
        this.homeworkId = hwId
        stId?.let { studentId = it }
        oldRepository.getWorksheetTeacherSubmission(
            hwId,
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        this._worksheetTeacherSubmissions.value = UIState(
                            isLoading = false,
                            data = data
                        )
                        if(isDeeplink){
                            // The match uses the stId argument, not the field. With no match the
                            // active submission becomes null and nothing is marked.
                            this._activeSubmissionState.value = data.find { it.studentId == stId }
                            this@GradeSubjectViewModel._activeSubmissionState.value?.let { submission ->
                                markSubmissionsAsViewed(listOf(submission.studentHomeworkId))
                            }
                        } else {
                            // Every loaded id is sent; an empty list leads to no request in
                            // markSubmissionsAsViewed.
                            val studentSubmissionIds = this._worksheetTeacherSubmissions.value.data?.map { it.studentHomeworkId } ?: emptyList()
                            markSubmissionsAsViewed(studentSubmissionIds)
                        }
                    } else {
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _worksheetTeacherSubmissions.value = UIState(
                            error = message
                        )
                    }
                }

                Status.LOADING -> {
                    _worksheetTeacherSubmissions.value = UIState(
                        isLoading = true
                    )
                }

                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _worksheetTeacherSubmissions.value = UIState(
                        error = message
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An empty list sends no request. On success the classroom tab is asked to refresh.
     */
    private fun markSubmissionsAsViewed(ids : List<String>){

        if(ids.isEmpty()){
            return
        }

        // Each emission, including loading and error, goes to handleMarkSubmissionsViewed.
        oldRepository.markSubmissionsAsViewedViaFlow(
            ids = ids
        ).onEach {
            handleMarkSubmissionsViewed(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Stores hwId before the request, so homeworkId points to the requested homework even if the
     * request fails.
     */
    fun getWorksheetHomework(hwId: String) {
        this.homeworkId = hwId
        oldRepository.getWorksheetHomework(
           hwId
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        _worksheetHomeworkInfo.value = UIState(
                            isLoading = false,
                            data = data
                        )
                    }
                    else{
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _worksheetHomeworkInfo.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _worksheetHomeworkInfo.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _worksheetHomeworkInfo.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A null studentHomeworkId is stored as "" in studentHwId. The nullable versionId parameter
     * hides the field of the same name, so the field is not changed here.
     */
    fun initWorksheetState(wsId: String, versionId: String?, studentHomeworkId: String?){
        this.worksheetId = wsId
        this.studentHwId = studentHomeworkId ?: ""
        oldRepository.getWorksheet(
            worksheetId = wsId,
            versionId = versionId,
            studentHomeworkId = studentHomeworkId
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        // The card object, which may already be in selectedWorksheet, takes the
                        // server's question count. worksheetsDistribution built afterwards
                        // therefore carries that count.
                        if (activeWorksheet != null) {
                            activeWorksheet!!.questionCount = data.questionCount
                        }
                        _worksheetInfo.value = UIState(
                            isLoading = false,
                            data = data
                        )
                        // Fired on every successful load, including reloads of the same worksheet.
                        trackWorksheetScreenOpened(data.id, data.title, data.type, data.tags, data.questionCount, data.duration, data.submitted)
                    }
                    else{
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _worksheetInfo.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _worksheetInfo.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _worksheetInfo.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resets to an empty state with no spinner and no error, so the screen shows neither stale
     * data nor loading.
     */
    fun resetDocumentInfo(){
        this._documentInfo.value = UIState(
            isLoading = false,
            data = null
        )
    }

    fun resetWorksheetInfo(){
        this._worksheetInfo.value = UIState(
            isLoading = false,
            data = null
        )
    }

    /**
     * Loads worksheet books by class and subject only; tab and child fields are not sent.
     */
    private fun initWorksheetBooks(){
        oldRepository.getWorksheetsViaClassSubject(
            className = className,
            subject = subject,
        ).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if(data != null){
                        _worksheetBooksInfo.value = UIState(
                            isLoading = false,
                            data = data
                        )
                        // The books-opened event lists every book id returned, in response order.
                        trackWorksheetBooksScreenOpened(data.map { it.id })
                    }
                    else{
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _worksheetBooksInfo.value = UIState(
                            error = message
                        )
                    }
                }
                Status.LOADING -> {
                    _worksheetBooksInfo.value = UIState(
                        isLoading = true
                    )
                }
                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _worksheetBooksInfo.value = UIState(
                        error = message
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    val getDocumentsListState: State<UIState<DocumentsResponse>>
        get() = _documentsListState

    val getDocumentInfo: State<UIState<DocumentResponse>>
        get() = _documentInfo

    val getWorksheetInfo: State<UIState<WorksheetResponse>>
        get() = _worksheetInfo

    val getWorksheetBooksInfo: State<UIState<List<WorksheetBooksResponse>>>
        get() = _worksheetBooksInfo

    val getWorksheetTeacherSubmissions: State<UIState<List<WorksheetTeacherSubmissionResponse>>>
        get() = _worksheetTeacherSubmissions

    val getWorksheetHomeworkInfo: State<UIState<WorksheetHomeworkResponse>>
        get() = _worksheetHomeworkInfo

    val getIsPdfDownloading: State<Boolean>
        get() = _isPdfDownloading

    /**
     * Needs _worksheetInfo to hold data, because the !! throws inside the coroutine when no
     * worksheet is loaded. Every block is sent with its id and type value in the worksheet's
     * order, and the request asks for the answers PDF. The click is tracked before the request
     * starts, and each emission goes to handleGeneratePdfResource with the given context.
     */
    fun generateWorksheetPDF(context: Context){
        viewModelScope.launch {
            val worksheetResponse = _worksheetInfo.value.data!!
            val blocks = arrayListOf<BlockWithType>()
            worksheetResponse.blocks.forEach {
                blocks.add(BlockWithType(blockId = it.id, type = it.type.value))
            }
            val request = PdfRequest(
                teacherId = user.teacherId,
                className = className ?: "",
                subject = subject ?: "",
                homeworkType = "worksheet_homework",
                questionWithType = emptyList(),
                blockWithType = blocks,
                type = "answers"
            )

            val data = PdfQuestionRequestData(
                pdf = request,
                type = "pdf"
            )

            val body = PdfQuestionsRequestBody(
                data = data
            )
            oldRepository.trackGeneratePdfClicked("worksheet_homework", className, subject, fromNewFlow = true, type = "answers", context = "hw-creation", docType = "pdf")
            oldRepository.generateHomeworkToPdf(body).onEach { handleGeneratePdfResource(it, context) }.launchIn(viewModelScope)
        }
    }

    /**
     * Delegates to showFile, which opens the URL in an outside viewer.
     */
    fun downloadFile(url : String, fileName : String, context: Context) {
       showFile(url, context)
    }

    /**
     * Opens url with ACTION_VIEW. Where it can, it offers a chooser limited to apps whose package
     * name does not contain "homeworkapp".
     */
    internal fun showFile(url: String, context: Context){
        val targetShareIntents: MutableList<Intent> = ArrayList()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Flag 0 lists every activity that resolves the VIEW intent for this URL.
        val resInfos = context.packageManager.queryIntentActivities(intent, 0)
        if (resInfos.isNotEmpty()) {
            for (resInfo in resInfos) {
                val packageName = resInfo.activityInfo.packageName

                // Matching is case-insensitive, because the package name is lowercased first.
                if (!packageName.lowercase().contains("homeworkapp")) {
                    val targeted = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Each target is pinned to one package and activity, so the chooser shows
                    // exactly these apps.
                    targeted.component = ComponentName(packageName, resInfo.activityInfo.name)
                    targeted.setPackage(packageName)
                    targetShareIntents.add(targeted)
                }

            }
            if (targetShareIntents.isNotEmpty()) {
                // The first target becomes the chooser's base intent and the rest go in
                // EXTRA_INITIAL_INTENTS. Example: three allowed viewers give one base intent and
                // two initial intents.
                val chooserIntent = Intent.createChooser(targetShareIntents.removeAt(0), "Choose app to share")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray<Parcelable>())
                context.startActivity(chooserIntent)
            } else {
                // When every resolved app was filtered out, the plain intent is started and the
                // system picks the handler.
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * The text comes from getInviteText, so the remote config must have been loaded for the
     * message to be non-empty.
     */
    fun sendInviteOnWhatsApp(context: Context, isWorksheet: Boolean = false) {
        val inviteText = getInviteText(isWorksheet)
        val fileShareHelper = FileShareHelper()
        fileShareHelper.shareMessageOnWhatsAppOrOthers(inviteText, context)
    }

    /**
     * Picks the worksheet or general template and base link by isWorksheet, then fills the
     * placeholders in a fixed order. Example: template "Try {worksheet_id} for {className}
     * {subject}: {link}" with worksheet id w1, class 8 and subject Maths gives "Try w1 for 8
     * Maths: " followed by the base link. Without a loaded config the template is "" and so is the
     * result.
     */
    private fun getInviteText(isWorksheet: Boolean = false): String {
        val baseUrl = if (isWorksheet) "https://quiz-app.example/" else "https://learner-portal.example/"
        // Staging links apply only when the build environment is "test"
        val baseLink = if (BuildConfig.FLAVOR == "test") {
            if (isWorksheet) "https://quiz-app-staging.example/" else "https://learner-portal-staging.example/"
        } else baseUrl
        val msg = _homeExploreConfigRC.value?.whatsapp?.msg ?: ""
        val worksheetMsg = _homeExploreConfigRC.value?.worksheetWhatsapp?.msg ?: ""
        val directMsg = if(isWorksheet) worksheetMsg.replace("{link}", baseLink)
        else msg.replace("{link}", baseLink)
        val inviteText = if(isWorksheet){
            // Prefers the open card's id, then the loaded worksheet's id, and otherwise uses "".
            val worksheetId = activeWorksheet?.id ?: (_worksheetInfo.value.data?.id ?: "")
            directMsg.replace("{worksheet_id}", "$worksheetId")
        }else{
            // With no document loaded, {url} is replaced by an empty string.
            val documentUrl = _documentInfo.value.data?.url ?: ""
            directMsg.replace("{url}", "$documentUrl")
        }
        // Each replace swaps every occurrence, and a placeholder missing from the template leaves
        // the text unchanged. {teacher_id} is filled with user.id.
        val replacedSubject = inviteText.replace("{subject}", subject)
        val replacedClassName = replacedSubject.replace("{className}", className)
        val replacedFirstName = replacedClassName.replace("{firstName}", user.firstName)
        val replaceLastName = replacedFirstName.replace("{lastName}", user.lastName)
        return replaceLastName.replace("{teacher_id}", user.id)
    }

    fun saveOnClipBoard(context: Context, isWorksheet: Boolean = false) {
        // Any exception, including from building the text, is recorded in Crashlytics and no toast
        // appears.
        try {
            val inviteText = getInviteText(isWorksheet)
            val cm: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", inviteText)
            cm.setPrimaryClip(clip)
            Toast.makeText(context, "Link Copied!", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackGeneratePdfSuccess(type: String){
        // Sends the same fixed homework type and context as the click event in
        // generateWorksheetPDF, along with the given PDF type.
        oldRepository.trackGeneratePdfSuccess("worksheet_homework", className, subject, fromNewFlow = true, type = type, context = "hw-creation")
    }

    private fun trackQuestionReport(documentId : String, userId: String){
        oldRepository.trackQuestionReport(documentId, userId)
    }

    fun addDocumentContentReport() {
        // The report is tracked before it is sent. Only a SUCCESS emission raises
        // contentReportedState, so loading and failure show nothing.
        trackQuestionReport(this.documentId, oldRepository.getTeacherIdFromPaper())
        val data = ContentReportRequestData(
            content = ContentRequestBody(
                contentId = documentId,
                contentType = "document"
            ),
            user = UserRequestBody(
                oldRepository.getTeacherIdFromPaper(),
                oldRepository.getTeacherTypeFromPaper()
            )
        )
        val body = ContentReportRequestBody(data)
        oldRepository.addContentReport(body).onEach { res ->
            if(res.status == Status.SUCCESS){
                showContentReported()
            }
        }.launchIn(viewModelScope)
    }

    fun addWorksheetContentReport() {
        // Same as addDocumentContentReport, but reports worksheetId with content type "worksheet".
        trackQuestionReport(this.worksheetId, oldRepository.getTeacherIdFromPaper())
        val data = ContentReportRequestData(
            content = ContentRequestBody(
                contentId = worksheetId,
                contentType = "worksheet"
            ),
            user = UserRequestBody(
                oldRepository.getTeacherIdFromPaper(),
                oldRepository.getTeacherTypeFromPaper()
            )
        )
        val body = ContentReportRequestBody(data)
        oldRepository.addContentReport(body).onEach { res ->
            if (res.status == Status.SUCCESS){
                showContentReported()
            }
        }.launchIn(viewModelScope)

    }

    fun getLateSubmissionConfigRC(context: Context) : MutableLiveData<Resource<LateSubmissionRCConfig>> {
        // The caller observes this LiveData and passes the loaded config to
        // updateLateSubmissionConfig.
        return oldRepository.getLateSubmissionConfigRC(context)
    }

    fun updateLateSubmissionConfig(config: LateSubmissionRCConfig) {
        _lateSubmissionConfigState.value = config
        // The option shows whenever late submission is enabled, even if the answer check below
        // ends up false.
        showLateSubmissionOption.value = config.allowLateSubmission
        var allow = false
        // allow is true only when late submission is enabled and positiveAnswer equals the first
        // option. Example: options ["Yes","No"] with positiveAnswer "Yes" gives true, and with
        // "No" gives false. An empty options list throws on options[0]; the exception is caught
        // and allow stays false.
        try {
            allow =
                config.allowLateSubmission && (config.positiveAnswer == config.options[0])
        } catch (exp: Exception) {}
        allowLateSubmission = allow
    }

    fun getHomeExploreConfigRC(context: Context) : MutableLiveData<Resource<HomeExploreRCInfo>> {
        // tabId is passed along, so it must be set before this is called.
        return oldRepository.getHomeExploreConfigRC(context, tabId)
    }

    fun updateHomeExploreConfigRC(data: HomeExploreRCInfo) {
        // Read by getInviteText as the source of the share templates.
        _homeExploreConfigRC.value = data
    }

    fun getImageSharingConfigFromRC(context: Context) : MutableLiveData<Resource<ImageSharingV3RCConfig>> {
        // Observed by the caller, which stores the result with updateImageSharingConfigFromRC.
        return oldRepository.getImageSharingConfigFromRC(context)
    }

    fun updateImageSharingConfigFromRC(data: ImageSharingV3RCConfig) {
        _imageSharingConfigFromRC.value = data
    }

    fun getHomeworkPreviewRCConfig(context: Context) :  MutableLiveData<Resource<HomeworkPreviewConfig>> {
        return oldRepository.getHomeworkPreviewConfigFromRC(context)
    }

    // region homework instructions
    fun getHomeworkInstruction(context: Context) : MutableLiveData<Resource<HomeworkInstructionRCResponse>> {
        // The caller stores the loaded values through updateHomeworkInstructions and
        // updateHomeworkInstructionsState.
        return oldRepository.getHomeworkInstruction(context)
    }

    fun updateHomeworkInstructions(string: String) {
        _homeworkInstructions.value = string
    }

    fun updateHomeworkInstructionsState(bool: Boolean) {
        _enableHomeworkInstructions.value = bool
    }
    // endregion homework instructions

    private fun getUserTrackParams() : JSONObject {
        // These user fields are merged last in every event, so they overwrite any key of the same
        // name from event or screen params. phone_number is taken from user.id.
        val userParams = JSONObject()
        userParams.put("teacher_id", user.teacherId)
        userParams.put("entity", user.entity)
        userParams.put("whatsapp_consent", user.isWhatsappConsent)
        userParams.put("city_town", user.city)
        userParams.put("email", user.email)
        userParams.put("phone_number", user.id)

        return userParams
    }

    private fun getDocumentTrackParams() : JSONObject {
        // Puts every field even when it is empty, unlike getWorksheetTrackParams. child_type and
        // child_name come from itemType and itemName.
        val document = JSONObject()
        document.put("tab_index", tabIndex)
        document.put("tab_name", tabName)
        document.put("child_type", itemType)
        document.put("child_class", className)
        document.put("child_subject", subject)
        document.put("child_name", itemName)
        document.put("is_immediate_child_of_tab", isImmediateChildOfTab)
        document.put("parent_of_child_item", parentOfChildItem)
        document.put("type_of_parent_of_child", typeOfParentOfChild)
        document.put("child_item_index", childItemIndex)
        document.put("flow_type", flowType)
        return document
    }

    private fun getWorksheetTrackParams(): JSONObject {
        // Adds a key only when its gating field is non-empty. tab_index and
        // is_immediate_child_of_tab are gated on tabName, and child_item_index on childName.
        val worksheet = JSONObject()
        if(tabName.isNotEmpty()) worksheet.put("tab_index", tabIndex)
        if(tabName.isNotEmpty()) worksheet.put("tab_name", tabName)
        if(itemType.isNotEmpty()) worksheet.put("child_type", itemType)
        if(className.isNotEmpty()) worksheet.put("child_class", className)
        if(subject.isNotEmpty()) worksheet.put("child_subject", subject)
        if(itemName.isNotEmpty()) worksheet.put("child_name", itemName)
        if(tabName.isNotEmpty()) worksheet.put("is_immediate_child_of_tab", isImmediateChildOfTab)
        if(parentOfChildItem.isNotEmpty()) worksheet.put("parent_of_child_item", parentOfChildItem)
        if(typeOfParentOfChild.isNotEmpty()) worksheet.put("type_of_parent_of_child", typeOfParentOfChild)
        if(childName.isNotEmpty()) worksheet.put("child_item_index", childItemIndex)
        if(flowType.isNotEmpty()) worksheet.put("flow_type", flowType.ifEmpty { "worksheet_homework" })
        if(flow.isNotEmpty()) worksheet.put("flow", flow)
        // Sent as the list's toString. Example: ids a and b become the string "[a, b]".
        if(selectedWorksheet.value.isNotEmpty()) worksheet.put(
            "worksheet_ids",
            selectedWorksheet.value.map { it.id }.toString()
        )
        return worksheet
    }

    /**
     * Copies a's keys and then b's into a new object, so on a shared key b's value wins and
     * neither input changes. Example: trackBannerClicked merges document params (child_name =
     * itemName) with its own object (child_name = childName), so the event sends childName.
     */
    private fun mergeParams(a: JSONObject, b: JSONObject): JSONObject {
        val combined = JSONObject()
        listOf(a, b).forEach { params ->
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value: Any = params[key]
                combined.put(key, value)
            }
        }
        return combined
    }

    val navigateToHomeworkDetailsScreen: LiveData<Boolean>
        get() = _navigateToHomeworkDetailsScreen

    fun gotoHomeworkDetailsScreen() {
        // Only ever set to true here, so the observer sees true once the homework details screen
        // is requested.
        _navigateToHomeworkDetailsScreen.value = true
    }

    /**
     * Prefers the created homework's ordinal tag, id, title and type; without it, ordinalTag is
     * "", the id is homeworkId, the title falls back as in requests and the type is
     * "interactive_quiz". Example: class 8, section B and subject Maths give the header "8-B
     * Maths".
     */
    fun getBundleForHomeworkDetailsActivity(): Bundle {
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classRoomId = classroomId,
            ordinalTag = createdHomework?.ordinalTag ?: "",
            header = "${this.className}-${this.section} ${this.subject}",
            homeworkId = createdHomework?.homeworkId ?: homeworkId,
            title = createdHomework?.title ?: homeworkTitleState.value.ifBlank { selectedWorksheet.value.map { it.title }.joinToString(", ") },
            classCode = this.classCode,
            fromScreen = "",
            homeworkType = createdHomework?.homeworkType ?: "interactive_quiz",
            fromNewFlow = false,
            creationFlow = flow,
            className = className,
            subjectName = subject,
            section = section,
        )
    }

    val createHomeworkState: State<UIState<Homework>>
        get() = _createHomeworkState

    val isHomeworkCreationInProgress: State<Boolean?>
        get() = _isHomeworkCreationInProgress

    /**
     * Stores the value as given; null returns the state to its initial unset value.
     */
    fun updateHomeworkCreationProgress(inProgress: Boolean?) {
        this._isHomeworkCreationInProgress.value = inProgress
    }

    /**
     * Each call builds a new request, so every call gets a fresh random homeworkId. On success the
     * homework is kept in createdHomework and published with an empty error, a homework-created
     * event with zero counts is tracked, and the classroom tab is asked to refresh through
     * EventBus. A success without homework, or an error, stores the message.
     */
    fun generateUniqueHomework() {
        val request = createWorksheetRequestBody()
        oldRepository.generateUniqueHomework(request).onEach {
            when (it.status) {
                Status.LOADING -> _createHomeworkState.value = UIState(
                    isLoading = true
                )
                Status.SUCCESS -> {
                    val response = it.data
                    val homework = response?.data?.homework
                    if (homework != null) {
                        createdHomework = homework
                        _createHomeworkState.value = UIState(
                            isLoading = false, data = homework, error = ""
                        )
                        // The counts, start time and duration are fixed zeros and empty strings;
                        // only flow and deadline come from the view model.
                        trackHomeworkCreated(flow, 0, deadline, false, "", 0, true, "", 0, 0, 0, 0)
                        EventBus.publish(
                            "refreshTab",
                            ConsumableEvent(value = TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true))
                        )
                    } else {
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _createHomeworkState.value = UIState(
                            error = message
                        )
                    }
                }

                Status.ERROR -> {
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _createHomeworkState.value = UIState(
                        error = message
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    val createHomeworkPreviewState: State<UIState<StudentHomework>>
        get() = _createHomeworkPreviewState

    /**
     * Sends the selected worksheets as a preview. On success the preview screen opens before the
     * state is updated, and the student and homework ids come from the response's studentHomework.
     * Failures show a toast and store the error message.
     */
    fun generatePreviewHomework(context: Context) {
        val request = createPreviewWorksheetRequestBody()
        oldRepository.generateHomeworkPreview(request).onEach {
            when (it.status) {
                Status.LOADING -> _createHomeworkPreviewState.value = UIState(
                    isLoading = true
                )

                Status.SUCCESS -> {
                    val response = it.data?.data?.studentHomework
                    val homework = it.data?.data?.homework
                    if (response != null){
                        val studentId = response.studentId
                        val hwId = response.homeworkId
                        val hcID = response.studentHomeworkId
                        // worksheetId is "" when the response has no homework or metadata.
                        val worksheetId = homework?.metadata?.worksheetId ?: ""

                        openFlutter(context,studentId,hwId,hcID, worksheetId)
                        _createHomeworkPreviewState.value = UIState(
                            isLoading = false, data = response, error = ""
                        )
                        trackHomeworkPreviewCreated()
                    }
                    else{
                        Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_LONG).show()
                        val message = it.networkError?.message ?: "Something Went wrong."
                        _createHomeworkPreviewState.value = UIState(
                            isLoading = false, error = message)
                    }
                }

                Status.ERROR -> {
                    // The toast tells the teacher "no internet" when the network is down, and a
                    // retry message otherwise.
                    if(NetworkHelper(context).isNetworkAvailable()){
                        Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(context, "No Internet Connection.", Toast.LENGTH_LONG).show()
                    }
                    val message = it.networkError?.message ?: "Something Went wrong."
                    _createHomeworkPreviewState.value = UIState(
                        isLoading = false, error = message)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the homework as a draft of type worksheet_homework with one distribution entry per
     * selected card, in selection order. When the typed title is blank, the selected titles are
     * joined: "Fractions" and "Decimals" give "Fractions, Decimals". The late-submission choice
     * goes in allowLateSubmission.
     */
    fun createWorksheetRequestBody(): CreateHomeworkRequest {
        val homeworkRequest = Homework(
            className = className,
            subject = subject,
            teacherId = user.teacherId,
            classRoomId = classroomId,
            homeworkId = UUID.randomUUID().toString(),
            title = homeworkTitleState.value.ifBlank { selectedWorksheet.value.map { it.title }.joinToString(", ") },
            partialSubmission = partialSubmission,
            questionsWithType = null,
            deadline = deadline,
            dueTimeString = dueTimeString,
            homeworkType = "worksheet_homework",
            state = "draft",
            quizDuration = null,
            startDate = null,
            startTimeString = null,
            showAnswerKeyAfter = showAnswerKeyAfter,
            metadata = HomeworkMetaData(
                homeworkInstructions = _homeworkInstructions.value
            ),
            worksheetsDistribution = selectedWorksheet.value.map {
                WorksheetsDistribution(
                    questionCount = it.questionCount,
                    worksheetId = it.id
                )
            },
            allowLateSubmission = this.allowLateSubmission
        )
        val data = Data(homework = homeworkRequest)
        return CreateHomeworkRequest(data = data)
    }

    /**
     * Uses the same title fallback and worksheet distribution as createWorksheetRequestBody, but
     * sends no deadline, classroom, homework id or submission settings.
     */
    fun createPreviewWorksheetRequestBody(): CreateHomeworkPreviewRequest {
        val primaryObject = HomeworkPreview(
            className = className,
            subject = subject,
            title = homeworkTitleState.value.ifBlank { selectedWorksheet.value.map { it.title }.joinToString(", ") },
            teacherId  = user.teacherId,
            questionsWithType = null,
            homeworkType = "worksheet_homework",
            worksheetsDistribution = selectedWorksheet.value.map {
                WorksheetsDistribution(
                    questionCount = it.questionCount,
                    worksheetId = it.id
                )
            }
        )
        val secondaryObject = HomeworkPreviewDataRequest(homeworkPreview = primaryObject)
        return CreateHomeworkPreviewRequest(data = secondaryObject)
    }

    fun openFlutter(context: Context, studentId: String, homeworkId: String, studentHomeworkId: String, worksheetId: String) {
        // The path carries homeworkId, studentId, studentHomeworkId and worksheetId in that order,
        // then a fixed last segment. An empty worksheetId leaves an empty path segment.
        val route = "/worksheet_preview/$homeworkId/$studentId/$studentHomeworkId/$worksheetId/215"
        // The bundle also carries the repository's phone number, access token and refresh token
        // for the launched screen.
        ActivityLauncher.launchScreen(
            "homeworkPreviewActivity",
            context,
            BundleProvider.getBundleForHomeworkPreviewScreen(
                studentId = studentId,
                phoneNumber = oldRepository.getPhoneNumber(),
                accessToken = oldRepository.getToken(),
                refreshToken = oldRepository.getRefreshToken(),
                route = route,
                className = className,
                section = section,
                subject = subject,
                flowType = flowType,
                clickedVia = "",
                fromNewFlow = true,
                )
        )
    }

    private fun trackHomeworkCreated(
        creationFlow: String,
        bookQuestion: Int,
        deadline: String,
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
        // Fields are copied once at the start, so the event reflects the view model at call time.
        // number is user.id, userId is user.teacherId, fromNewFlow is always true and clickedVia
        // always "FAB".
        val className = this.className
        val section = this.section
        val subject = this.subject
        val academicYear = this.academicYear
        val ordinalTag = this.ordinalTag
        val isFromClassroom = true
        val flowType = this.flowType
        val teacherId = user.id
        val teacherName = "${user.firstName} ${user.lastName}"
        val classroomTeacherId = user.teacherId
        val classroomId = this.classroomId
        val isPreview = false
        oldRepository.trackHomeworkCreated(
            className = className,
            subject = subject,
            section = section,
            academicYear = academicYear,
            ordinalTag =  ordinalTag,
            fromNewFlow = isFromClassroom,
            flowType = flowType,
            creationFlow = creationFlow,
            number = teacherId,
            clickedVia = "FAB",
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
            userName = teacherName,
            userId =  classroomTeacherId,
            classroomId = classroomId,
            allowLateSubmission = this.allowLateSubmission
        )

    }

    //region Tracker

    fun trackHomeExploreTabChildOpened(childId: String, childTitle: String, parentTitle: String?, childItemIndex: String, isLeaf: Boolean = false, child_type :String) {
        // Unlike the other trackers, this one takes child id, title and index from its arguments
        // rather than from the fields, and adds each key only when its value is non-empty.
        val document = JSONObject()
        if(tabName.isNotEmpty()) document.put("tab_index", tabIndex)
        if(tabName.isNotEmpty()) document.put("tab_name", tabName)
        if(className.isNotEmpty()) document.put("child_class", className)
        if(subject.isNotEmpty()) document.put("child_subject", subject)
        if(childId.isNotEmpty()) document.put("child_id", childId)
        if(childTitle.isNotEmpty()) document.put("child_name", childTitle)
        if(child_type.isNotEmpty()) document.put("child_type", child_type)
        // Uses the view model's childType, not the child_type argument. The value is true only for
        // an item without a parentTitle under a "chapter" child.
        document.put("is_immediate_child_of_tab", (parentTitle == null && childType == "chapter"))
        // parentTitle is used when given, otherwise childName when childType is "book", otherwise
        // tabName. Example: no parentTitle, childType "book" and childName "Science" give
        // "Science".
        val parent = parentTitle ?: (if(childType == "book") childName else this.tabName)
        if(parent.isNotEmpty()) document.put("parent_of_child_item", parent)
        // With a parentTitle the type is typeOfParentOfChild, or "chapter" if that is empty.
        // Without one, it is "tab" for a chapter child and childType itself otherwise. Example:
        // parentTitle "Unit 1" and an empty typeOfParentOfChild give "chapter".
        val type = if(parentTitle!=null) typeOfParentOfChild.ifEmpty {"chapter"} else if(childType == "chapter") "tab" else childType
        if(type.isNotEmpty()) document.put("type_of_parent_of_child", type)
        // The index is gated on childTitle, and it is sent as the string given by the caller.
        if(childTitle.isNotEmpty()) document.put("child_item_index", childItemIndex)
        if(flowType.isNotEmpty()) document.put("flow_type", flowType.ifEmpty { "worksheet_homework" })
        if(flow.isNotEmpty()) document.put("flow", flow)
        oldRepository.trackGenericEvent(
            "tab_child_opened",
            mergeParams(document, getUserTrackParams())
        )
    }

    fun trackBannerClicked(bannerImageUrl: String, bannerDestination: String) {
        // The banner's own child_name and child_type are merged after the document params, so they
        // replace itemName and itemType there.
        val document = JSONObject()
        document.put("banner_image_url", bannerImageUrl)
        document.put("banner_destination", bannerDestination)
        document.put("child_name", childName)
        document.put("child_type", itemType)
        oldRepository.trackGenericEvent(
            "banner_clicked",
            mergeParams(mergeParams(getDocumentTrackParams(), document), getUserTrackParams())
        )
    }

     /**
      * Called with the loaded worksheet's fields. Null arguments drop their keys, because
      * JSONObject.put with a null value removes the key.
      */
     private fun trackWorksheetScreenOpened(id: String? = "", title: String? = "", type: String? = "", tags: List<String>?, questionCount: Int = -1, duration: String? = "", submitted: Boolean? = false) {
        val worksheet = JSONObject()
        worksheet.put("worksheet_id", id)
        worksheet.put("title", title)
        worksheet.put("type", type)
        worksheet.put("tags", tags)
        worksheet.put("question_count", questionCount)
        // A null duration also passes this check, so only an empty-string duration skips both
        // keys.
        if(duration != ""){
            worksheet.put("duration", duration)
            worksheet.put("submitted", submitted)
        }
        // For a submitted worksheet only flow_type is added, and the screen context below is
        // replaced by an empty object.
        if(submitted == true) worksheet.put("flow_type", flowType)
        oldRepository.trackGenericEvent(
            "worksheet_details_opened",
            mergeParams(mergeParams(worksheet, if(submitted == true) JSONObject() else getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    fun trackWorksheetBookOpened(bookId: String) {
        val worksheet = JSONObject()
        // book_ids is "" until the book list has loaded, otherwise the list of ids.
        worksheet.put("book_ids", if(_worksheetBooksInfo.value.data == null) "" else _worksheetBooksInfo.value.data?.map { it.id })
        worksheet.put("book_id", bookId)
        worksheet.put("flow_type", flowType)
        worksheet.put("flow", flow)
        oldRepository.trackGenericEvent(
            "worksheet_book_opened",
            mergeParams(mergeParams(getWorksheetTrackParams(), worksheet), getUserTrackParams())
        )
    }

    private fun trackWorksheetBooksScreenOpened(bookIds: List<String>) {
        // Sends only the book ids, flow values and user params; no screen context params are
        // included.
        val worksheet = JSONObject()
        worksheet.put("book_ids", bookIds)
        worksheet.put("flow_type", flowType)
        worksheet.put("flow", flow)
        oldRepository.trackGenericEvent(
            "worksheet_books_opened",
            mergeParams(worksheet, getUserTrackParams())
        )
    }

    private fun trackDocumentScreenOpened(id: String?, fileName: String?, url: String?, type: String?, ctaText: String?, ctaAction: DocumentCtaAction?, previewImages: Int) {
        // cta_type is the DocumentCtaAction passed in, and null arguments leave their keys out.
        val document = JSONObject()
        document.put("document_id", id)
        document.put("file_name", fileName)
        document.put("file_url", url)
        document.put("type", type)
        document.put("cta_text", ctaText)
        document.put("cta_type", ctaAction)
        document.put("preview_image_size", previewImages)
        oldRepository.trackGenericEvent(
            "document_details_opened",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackShareBottomSheetOpened(from: String) {
        val document = JSONObject()
        document.put("from", from)
        // document_id is added only once a document is loaded. The following share and menu
        // trackers follow the same pattern with different event names.
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "share_bottom_sheet_opened",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackDocumentCTAClicked(ctaType: String, ctaText: String) {
        val document = JSONObject()
        document.put("cta_type", ctaType)
        document.put("cta_text", ctaText)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "document_CTA_clicked",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackShareCTAClicked(from: String) {
        val document = JSONObject()
        document.put("from", from)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "share_CTA_clicked",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackShareViaCTAClicked(from: String, shareVia: String) {
        val document = JSONObject()
        document.put("from", from)
        document.put("share_via", shareVia)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "share_via_CTA_clicked",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackThreeDotsClicked(from: String) {
        val document = JSONObject()
        document.put("from", from)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "three_dots_clicked",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackThreeDotsMenuOpened(from: String, options: List<String>) {
        val document = JSONObject()
        document.put("from", from)
        // options is put as a List; the event receives the list as given, in order.
        document.put("options", options)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "three_dots_menu_opened",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    fun trackThreeDotsMenuOptionClicked(from: String, options: List<String>, optionSelected: String) {
        val document = JSONObject()
        document.put("from", from)
        document.put("options", options)
        document.put("option_selected", optionSelected)
        if(_documentInfo.value.data != null) document.put("document_id", _documentInfo.value.data?.id)
        oldRepository.trackGenericEvent(
            "three_dots_menu_option_clicked",
            mergeParams(mergeParams(document, getDocumentTrackParams()), getUserTrackParams())
        )
    }

    /**
     * "worksheet" selects the worksheet context params, and any other type the document ones. A
     * null on omits clicked_on_screen.
     */
    fun trackBackButtonPressed(type: String = "document", on: String? = null) {
        val back = JSONObject()
        on?.let { back.put("clicked_on_screen", it) }
        oldRepository.trackGenericEvent(
            "back_button_pressed",
            mergeParams(
                mergeParams(back, if (type == "worksheet") getWorksheetTrackParams() else getDocumentTrackParams()),
                getUserTrackParams()
            )
        )
    }

    /**
     * Sends the same event name as trackDocumentCTAClicked, but with worksheet ids and worksheet
     * context params.
     */
    fun trackWorksheetPreviewCTAClicked(ctaText: String, ctaType: String, worksheetId: String, worksheetName: String) {
        val document = JSONObject()
        document.put("cta_text", ctaText)
        document.put("cta_type", ctaType)
        document.put("worksheet_id", worksheetId)
        document.put("worksheet_title", worksheetName)
        oldRepository.trackGenericEvent(
            "document_CTA_clicked",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    /**
     * The counts are sent as the strings the caller passes.
     */
    fun trackWorksheetSummaryClicked(worksheetCount: String, questionCount: String) {
        val document = JSONObject()
        document.put("worksheet_count", worksheetCount)
        document.put("question_count", questionCount)
        oldRepository.trackGenericEvent(
            "worksheet_summary_clicked",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    fun trackWorksheetSummaryCTAClicked(ctaText: String) {
        val document = JSONObject()
        document.put("cta_text", ctaText)
        oldRepository.trackGenericEvent(
            "worksheet_summary_cta_clicked",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    fun trackHomeworkPreviewBtnClick() {
        val className = this.className
        val section = this.section
        val subject = this.subject
        val flowType = this.flowType
        // Sends only the first name as the user name, unlike trackHomeworkCreated, which joins
        // first and last name.
        val teacherName = "${user.firstName}"
        val classroomTeacherId = user.teacherId
        val classroomId = this.classroomId
        oldRepository.trackHomeworkPreview(
            className = className,
            subject = subject,
            section = section,
            flowType = flowType,
            fromNewFlow = true,
            creationFlow = "",
            clickedVia="",
            userName = teacherName,
            userId = classroomTeacherId,
            classroomId = classroomId,
            eventName = "homework_preview_button_clicked"
        )
    }

    fun trackWorksheetDetailsDateSelected() {
        val document = JSONObject()
        // Parses "deadline dueTimeString" in the device's default time zone. A string that does
        // not match the pattern makes parse throw ParseException, which is not caught here.
        val selectedDate =
            SimpleDateFormat("yyyy-MM-dd hh:mm a").parse("$deadline ${dueTimeString}")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a")
        // The same instant is formatted again in UTC. Example: a 06:00 PM deadline in a zone five
        // hours ahead of UTC is sent as 01:00 PM.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        document.put("hw_date_selected", if (selectedDate==null) null else simpleDateFormat.format(selectedDate))
        oldRepository.trackGenericEvent(
            "hw_date_selected",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    fun trackCreateHomeworkClicked(ctaText: String) {
        val document = JSONObject()
        document.put("cta_text", ctaText)
        oldRepository.trackGenericEvent(
            "create_hw_clicked",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    /**
     * Sends two events, worksheet_share_cta_clicked and homework_create, with the same payload.
     */
    fun trackShareWorksheetHomeworkClicked(ctaText: String) {
        val document = JSONObject()
        document.put("cta_text", ctaText)
        document.put("allow_late_submission", allowLateSubmission)
        document.put("deadline", deadline)
        document.put("partial_submission", partialSubmission)
        oldRepository.trackGenericEvent(
            "worksheet_share_cta_clicked",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
        oldRepository.trackGenericEvent(
            "homework_create",
            mergeParams(mergeParams(document, getWorksheetTrackParams()), getUserTrackParams())
        )
    }

    fun trackStudentSubmissionOpened(){
        // Has no event-specific keys; only user params are sent.
        val quizInfo = JSONObject()
        oldRepository.trackGenericEvent(
            AnalyticsTracker.EVENT_START_HW_DETAILS_SUB,
            mergeParams(quizInfo, getUserTrackParams())
        )
    }

    fun trackStudentSubmissionCardClicked(){
        val studentSubmission = JSONObject()
        // Without an active submission every value is null, so all these keys are left out.
        studentSubmission.put("student_id", activeSubmissionState.value?.studentId)
        studentSubmission.put("student_homework_id", activeSubmissionState.value?.studentHomeworkId)
        studentSubmission.put("student_name", activeSubmissionState.value?.studentName)
        studentSubmission.put("total_mcq_correct", activeSubmissionState.value?.totalMcqCorrect)
        studentSubmission.put("total_attempted", activeSubmissionState.value?.totalAttempted)
        studentSubmission.put("submitted_at", activeSubmissionState.value?.submittedAt)
        studentSubmission.put("duration", activeSubmissionState.value?.duration)
        oldRepository.trackGenericEvent(
            "worksheet_submission_student_card_clicked",
            mergeParams(studentSubmission, getUserTrackParams())
        )
    }

    /**
     * fromNewFlow is false and the user name and id are empty, unlike
     * trackHomeworkPreviewBtnClick.
     */
    private fun trackHomeworkPreviewCreated(){
        val className = this.className
        val section = this.section
        val subject = this.subject
        val flowType = this.flowType
        oldRepository.trackHomeworkPreview(
            className = className,
            subject = subject,
            section = section,
            flowType = flowType,
            fromNewFlow = false,
            clickedVia="",
            userName = "",
            userId = "",
            eventName = "homework_preview_generated"
        )
    }

    fun trackStudentSubmissionWorksheetCardClicked(){
        val studentSubmission = JSONObject()
        // Without an active card every key is left out, because all the values are null.
        studentSubmission.put("worksheet_id", activeWorksheet?.id)
        studentSubmission.put("version_id", activeWorksheet?.versionId)
        studentSubmission.put("title", activeWorksheet?.title)
        studentSubmission.put("sub_title", activeWorksheet?.subTitle)
        studentSubmission.put("banner", activeWorksheet?.banner)
        studentSubmission.put("type", activeWorksheet?.type)
        studentSubmission.put("parent_type", activeWorksheet?.parentType)
        studentSubmission.put("parent_title", activeWorksheet?.parentTitle)

        oldRepository.trackGenericEvent(
            "student_submission_worksheet_card_clicked",
            mergeParams(studentSubmission, getUserTrackParams())
        )
    }

    //endregion

    fun showShareBottomSheet(){
        shareBottomSheet.value = true
    }

    fun hideShareBottomSheet(){
        shareBottomSheet.value = false
    }

    fun showUpdateDialog(){
        updateDialog.value = true
    }

    fun hideUpdateDialog(){
        updateDialog.value = false
    }

    fun showSnackbar(){
        snackbar.value = true
    }

    fun hideSnackbar(){
        snackbar.value = false
    }

    /**
     * Set by the content-report methods after a successful report; the screen calls
     * hideContentReportedState to dismiss it.
     */
    fun showContentReported(){
        contentReportedState.value = true
    }

    fun hideContentReportedState(){
        contentReportedState.value = false
    }

    fun addWorksheet(){
        // Appends the open card without checking its id, so adding the same card twice lists it
        // twice.
        if(activeWorksheet != null) selectedWorksheet.value = selectedWorksheet.value + activeWorksheet!!
    }

    fun removeWorksheet(){
        // Removes every entry whose id equals the open card's id, including repeats.
        if(activeWorksheet != null) selectedWorksheet.value = selectedWorksheet.value.filter { it.id != activeWorksheet!!.id }
    }

    fun updateSelectedWorksheet(selected_worksheet: List<ExploreSectionAccordionChildCard>) {
        // An empty list is ignored, so this method cannot clear the selection.
        if(selected_worksheet.isNotEmpty()) {
            this.selectedWorksheet.value = selected_worksheet
        }
    }

}
