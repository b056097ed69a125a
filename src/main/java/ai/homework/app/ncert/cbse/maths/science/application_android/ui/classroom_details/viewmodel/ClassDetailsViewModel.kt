/*
 * Holds the state and actions behind a classroom details screen. The screen fills the classroom
 * fields through plain setters, then reads Compose State for bottom sheets, homework lists,
 * students, and delete and archive progress. Each network call is an OldRepository flow of
 * Resource values, collected with onEach and launchIn in viewModelScope, with its status mapped
 * onto those states. A successful classroom delete or update publishes a "refreshTab" event for
 * the classroom tab. Homework loading is chained: the active list request starts the paged
 * inactive request, which advances skip until it reaches the server's count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom.UpdateTeacherClassroomRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.rc.ClassroomDetailsConfigRCData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.AppReviewValues
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.in_app_review.InAppReviewRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.ClassDetailConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.BottomSheetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassStudentState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassroomState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.RemoveStudentFromClassRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.class_details.EditActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.paperdb.Paper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * OldRepository is the only dependency, and every network call, tracking event and stored value
 * goes through it. The fields below start empty and are read at call time, so setClassroomId and
 * the other setters must run before deleteClassroom, getClassroomHomeworks or fetchClassStudents;
 * otherwise those calls send an empty classroomId.
 */
class ClassDetailsViewModel(private val oldRepository: OldRepository) : ViewModel() {
    private var className = ""
    private var section = ""
    private var subject = ""
    private var academicYear = ""
    private var classroomId = ""
    /**
     * Starts as "active" and is overwritten from the server response after each successful
     * classroom update, falling back to "active" if the classroom is missing from the response.
     */
    private var classroomStatus = "active"
    private var bookId = ""
    private var homeworkCta = ""
    private var ordinalTag = ""
    private var school = ""
    private var board = ""
    private var classCode = ""
    /**
     * Zero means the count is not known yet. While it is zero or less, getClassroomHomeworks fills
     * it from the first loaded homework that carries a totalStudent value.
     */
    private var noOfStudents = 0
    private var userId = ""
    private var userName = ""
    private var teacherId = ""
    private var homeworkId = ""
    private var isCommingFromHwSharingScreen: Boolean = false
    private var clickedVia = ""
    private var fromScreen = ""
    private var entity = ""
    private var fromNewFlow: Boolean = false
    /**
     * Maps a classroomId to how many times the archive nudge has been shown for it.
     * toggleNudgeArchiveBottomSheet compares this count with the configured display frequency.
     */
    private var mapNudgeArchiveClassroomCount: HashMap<String, Int> = HashMap()

    //Pagination variables
    private var skip = 0
    /**
     * The total inactive count reported by the latest inactive response. Pagination ends once skip
     * is at least this value.
     */
    private var totalCountInApi = 0

    //In-app Review
    private var appReviewRCData: AppReviewValues? = null

    /**
     * Both lateinit fields must be assigned from outside before a review can start. inAppReview
     * checks isInitialized on both and does nothing more if either is unset.
     */
    lateinit var reviewManager: ReviewManager
    lateinit var reviewInfo: ReviewInfo

    fun getClassName() = this.className

    fun setClassName(className: String) {
        this.className = className
    }

    fun getSection() = this.section

    fun setSection(section: String) {
        this.section = section
    }

    fun getSubject() = this.subject

    fun setSubject(subject: String) {
        this.subject = subject
    }

    fun getClassroomId() = this.classroomId

    fun setClassroomId(classroomId: String) {
        this.classroomId = classroomId
    }

    fun getClassroomStatus() = this.classroomStatus

    fun setClassroomStatus(classroomStatus: String) {
        this.classroomStatus = classroomStatus
    }

    fun getBookId() = this.bookId

    fun setBookId(bookId: String) {
        this.bookId = bookId
    }

    fun getHomeworkCta() = this.homeworkCta

    fun setHomeworkCta(homeworkCta: String) {
        this.homeworkCta = homeworkCta
    }

    fun getOrdinalTag() = this.ordinalTag

    fun setOrdinalTag(ordinalTag: String) {
        this.ordinalTag = ordinalTag
    }

    fun getSchool() = this.school

    fun setSchool(school: String) {
        this.school = school
    }

    /**
     * Changed by the setter, by updateTeacherAccount on success, and by
     * getNoOfStudentsFromHomework. The edit sheet prefills its text from this value.
     */
    fun getNoOfStudents() = this.noOfStudents

    fun setNoOfStudents(noOfStudents: Int) {
        this.noOfStudents = noOfStudents
    }

    fun getBoard() = this.board

    fun setBoard(board: String) {
        this.board = board
    }

    fun getClassCode() = this.classCode

    fun setClassCode(classCode: String) {
        this.classCode = classCode
    }

    fun getAcademicYear() = this.academicYear

    fun setAcademicYear(academicYear: String) {
        this.academicYear = academicYear
    }

    fun getHomeworkId() = this.homeworkId

    fun setHomeworkId(homeworkId: String) {
        this.homeworkId = homeworkId
    }

    fun isCommingFromHwSharingScreen(): Boolean {
        return isCommingFromHwSharingScreen
    }

    fun setCommingFromHwSharingScreen(value: Boolean) {
        this.isCommingFromHwSharingScreen = value
    }

    fun getFromNewFlow(): Boolean {
        return fromNewFlow
    }

    fun setFromNewFlow(fromNewFlow: Boolean) {
        this.fromNewFlow = fromNewFlow
    }

    ///////////////////////////////////////////////////////////////////////////
    // NEW COMPOSE VARIABLES
    ///////////////////////////////////////////////////////////////////////////

    fun getUserName() = this.userName

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun getUserId() = this.userId

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getClickedVia() = this.clickedVia

    fun setClickedVia(clickedVia: String) {
        this.clickedVia = clickedVia
    }

    fun getEntity() = this.entity

    fun setEntity(entity: String) {
        this.entity = entity
    }

    fun getTeacherId() = this.teacherId

    fun setTeacherId(teacherId: String) {
        this.teacherId = teacherId
    }

    fun getFromScreen() = this.fromScreen

    fun setFromScreen(fromScreen: String) {
        this.fromScreen = fromScreen
    }

    fun getAppReviewRCData(): AppReviewValues? {
        return this.appReviewRCData
    }

    fun setAppReviewRCData(data: AppReviewValues?) {
        this.appReviewRCData = data
    }

    /**
     * Returns the stored map itself, so a caller that changes it also changes the counts read by
     * toggleNudgeArchiveBottomSheet.
     */
    fun getMapNudgeArchiveClassroomCount(): HashMap<String, Int> {
        return this.mapNudgeArchiveClassroomCount
    }

    /**
     * Replaces the map reference; later changes to the passed map are seen here too.
     */
    fun setMapNudgeArchiveClassroomCount(data: HashMap<String, Int>) {
        this.mapNudgeArchiveClassroomCount = data
    }

    private val _classroomDetailsScreenConfiguration: MutableState<ClassroomDetailsConfigRCData?> =
        mutableStateOf(null)
    /**
     * Null until updateClassroomDetailsRC runs. The nudge close check reads archivedConfig through
     * safe calls, so a null config never marks the session as passed.
     */
    val classroomDetailsScreenConfiguration: State<ClassroomDetailsConfigRCData?> =
        _classroomDetailsScreenConfiguration

    private val _isAcademicSessionPassed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * False at start. It becomes true only through updateSessionPassed, either called directly or
     * from the nudge sheet close path.
     */
    val isAcademicSessionPassed: State<Boolean> = _isAcademicSessionPassed

    fun updateSessionPassed(isPassed: Boolean) {
        _isAcademicSessionPassed.value = isPassed
    }

    fun updateClassroomDetailsRC(data: ClassroomDetailsConfigRCData) {
        _classroomDetailsScreenConfiguration.value = data
    }

    ///////////////////////////////////////////////////////////////////////////
    // BOTTOM SHEETS (Add Student, Delete Classroom, Edit Student Count)
    ///////////////////////////////////////////////////////////////////////////

    private val _openBottomSheetState: MutableState<Boolean> = mutableStateOf(false)
    private val _deleteBottomSheetState: MutableState<Boolean> = mutableStateOf(false)
    private val _archiveClassroomBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    private val _nudgeArchiveClassroomBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    private val _shareBottomSheetState: MutableState<Boolean> = mutableStateOf(false)
    private val _editBottomSheetState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The setter swaps the whole MutableState object, so code holding the earlier object from
     * getBottomSheetType does not see values written to the new one.
     */
    private var bottomSheetType: MutableState<BottomSheetType> =
        mutableStateOf(BottomSheetType.BOTTOM_SHEET_DELETE)

    /**
     * Read-only views of the sheet flags. Only the toggle methods write them, so the mutual
     * exclusion is kept in one place.
     */
    val deleteBottomSheetState: State<Boolean> = _deleteBottomSheetState
    val archiveClassroomBottomSheet: State<Boolean> = _archiveClassroomBottomSheet
    val nudgeArchiveClassroomBottomSheet: State<Boolean> = _nudgeArchiveClassroomBottomSheet
    val shareBottomSheetState: State<Boolean> = _shareBottomSheetState
    val editBottomSheetState: State<Boolean> = _editBottomSheetState

    fun getBottomSheetType(): MutableState<BottomSheetType> {
        return bottomSheetType
    }

    fun setBottomSheetType(type: MutableState<BottomSheetType>) {
        this.bottomSheetType = type
    }

    ///////////////////////////////////////////////////////////////////////////
    // CLASS DELETION AND EDIT STATE
    ///////////////////////////////////////////////////////////////////////////

    internal val _classDeleteState: MutableState<DeleteClassroomState> =
        mutableStateOf(DeleteClassroomState.DELETE_NOT_REQUESTED)
    /**
     * Holds the raw text typed in the edit sheet. It is kept as a String so that invalid input can
     * be shown and flagged instead of being dropped.
     */
    private val _noOfStudentsState: MutableState<String> = mutableStateOf("")
    /**
     * True while the text in _noOfStudentsState is not a positive whole number. It is recomputed
     * on every updateNoOfStudents call.
     */
    internal val _bottomSheetInputFieldErrorState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set true by updateTeacherAccount on LOADING. It is cleared on ERROR and on a successful
     * student-count update, but not on a successful archive.
     */
    internal val _bottomSheetLoadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set true after a successful student-count update. setClassroomStudentCountUpdatedFlag sets
     * it back to false once the screen has reacted.
     */
    internal val _classroomStudentsCountUpdated: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Whether this classroom counts as archived. It keeps updateClassroomStatusToArchive from
     * sending a second archive request.
     */
    private val _classroomArchiveState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set true only after the archive request succeeds, so the screen can react to the change
     * rather than to the stored status.
     */
    private val _classroomArchiveSuccessfulState: MutableState<Boolean> = mutableStateOf(false)

    val classDeleteState: State<DeleteClassroomState> = _classDeleteState

    /**
     * Returns the delete flow to idle, so a finished or failed result is not acted on again.
     */
    fun resetClassDeleteStatus() {
        _classDeleteState.value = DeleteClassroomState.DELETE_NOT_REQUESTED
    }

    /**
     * The bottom sheets are mutually exclusive. Opening one closes the first open sheet found (the
     * else-if chain relies on at most one being open) and waits 300 ms before showing this one;
     * hiding one hides only that sheet. The same pattern is repeated in every toggle below.
     */
    fun toggleDeleteBottomSheet(show: Boolean) {
        // Each call runs in its own coroutine, and the new value is written only after any 300 ms
        // wait. Example: with the share sheet open, show=true closes share, waits, then opens
        // delete. With show=false, none of the branches run and delete is hidden at once.
        viewModelScope.launch {
            if (show && _shareBottomSheetState.value) {
                _shareBottomSheetState.value = false
                delay(300)
            } else if (show && _editBottomSheetState.value) {
                _editBottomSheetState.value = false
                delay(300)
            } else if (show && _archiveClassroomBottomSheet.value) {
                _archiveClassroomBottomSheet.value = false
                delay(300)
            } else if (show && _nudgeArchiveClassroomBottomSheet.value) {
                _nudgeArchiveClassroomBottomSheet.value = false
                delay(300)
            }
            _deleteBottomSheetState.value = show
        }
    }

    /**
     * REQUESTED is set at once, before the flow emits, so the screen can react straight away.
     * LOADING then maps to IN_PROGRESS, SUCCESS to SUCCESS and ERROR to FAILED. The stored
     * classroomId is the one deleted.
     */
    fun deleteClassroom() {
        _classDeleteState.value = DeleteClassroomState.DELETE_CLASSROOM_REQUESTED
        oldRepository.deleteClassroom(classroomId).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    // Tells the home screen to reload its classroom tab, so the deleted classroom
                    // drops out of the list.
                    EventBus.publish(
                        "refreshTab",
                        ConsumableEvent(
                            false,
                            TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)
                        )
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        _classDeleteState.value = DeleteClassroomState.DELETE_CLASSROOM_SUCCESS
                    }
                }

                Status.LOADING -> {
                    _classDeleteState.value = DeleteClassroomState.DELETE_CLASSROOM_IN_PROGRESS
                }

                Status.ERROR -> {
                    _classDeleteState.value = DeleteClassroomState.DELETE_CLASSROOM_FAILED
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun toggleShareBottomSheet(show: Boolean) {
        viewModelScope.launch {
            if (show && _deleteBottomSheetState.value) {
                _deleteBottomSheetState.value = false
                delay(300)
            } else if (show && _editBottomSheetState.value) {
                _editBottomSheetState.value = false
                delay(300)
            } else if (show && _archiveClassroomBottomSheet.value) {
                _archiveClassroomBottomSheet.value = false
                delay(300)
            } else if (show && _nudgeArchiveClassroomBottomSheet.value) {
                _nudgeArchiveClassroomBottomSheet.value = false
                delay(300)
            }
            _shareBottomSheetState.value = show
        }
    }

    /**
     * Exposes the raw edit-sheet text. The edit sheet reads it together with
     * getBottomSheetInputFieldErrorState.
     */
    fun getNoOfStudentState(): State<String> = _noOfStudentsState

    fun toggleEditBottomSheet(show: Boolean) {
        viewModelScope.launch {
            if (show && _deleteBottomSheetState.value) {
                _deleteBottomSheetState.value = false
                delay(300)
            } else if (show && _shareBottomSheetState.value) {
                _shareBottomSheetState.value = false
                delay(300)
            } else if (show && _archiveClassroomBottomSheet.value) {
                _archiveClassroomBottomSheet.value = false
                delay(300)
            } else if (show && _nudgeArchiveClassroomBottomSheet.value) {
                _nudgeArchiveClassroomBottomSheet.value = false
                delay(300)
            }
            _editBottomSheetState.value = show
            // Opening the sheet prefills it with the current count as text, which also recomputes
            // the error flag. Example: noOfStudents 0 gives "0", which is flagged as invalid at
            // once.
            if (show) {
                updateNoOfStudents(getNoOfStudents().toString())
            }
        }
    }

    fun toggleArchiveBottomSheet(show: Boolean) {
        viewModelScope.launch {
            if (show && _deleteBottomSheetState.value) {
                _deleteBottomSheetState.value = false
                delay(300)
            } else if (show && _shareBottomSheetState.value) {
                _shareBottomSheetState.value = false
                delay(300)
            } else if (show && _editBottomSheetState.value) {
                _editBottomSheetState.value = false
                delay(300)
            } else if (show && _nudgeArchiveClassroomBottomSheet.value) {
                _nudgeArchiveClassroomBottomSheet.value = false
                delay(300)
            }
            _archiveClassroomBottomSheet.value = show
        }
    }

    /**
     * On showing, closes whichever other sheet is open, then sets the nudge sheet. On hiding, it
     * may mark the academic session as passed, but only when this classroom's nudge count has
     * reached the configured display frequency.
     */
    fun toggleNudgeArchiveBottomSheet(show: Boolean) {
        viewModelScope.launch {
            if (show && _deleteBottomSheetState.value) {
                _deleteBottomSheetState.value = false
                delay(300)
            } else if (show && _shareBottomSheetState.value) {
                _shareBottomSheetState.value = false
                delay(300)
            } else if (show && _editBottomSheetState.value) {
                _editBottomSheetState.value = false
                delay(300)
            } else if (show && _archiveClassroomBottomSheet.value) {
                _archiveClassroomBottomSheet.value = false
                delay(300)
            }
            _nudgeArchiveClassroomBottomSheet.value = show
            // Both sides are nullable Ints, so a missing frequency matches a missing map entry.
            // The inner showArchiveAlert == true check still has to pass. Example: frequency 3
            // with a count of 3 for this classroom sets the session as passed on close; a count of
            // 2 does nothing.
            if (!show && classroomDetailsScreenConfiguration.value?.archivedConfig?.archivedPopUpDisplayFrequency == mapNudgeArchiveClassroomCount[classroomId]) {
                if (classroomDetailsScreenConfiguration.value?.archivedConfig?.showArchiveAlert == true) {
                    updateSessionPassed(true)
                }
            }
        }
    }

    fun getBottomSheetInputFieldErrorState(): State<Boolean> = _bottomSheetInputFieldErrorState

    fun getBottomSheetLoadingState(): State<Boolean> = _bottomSheetLoadingState

    /**
     * Called on every edit. Example: "25" clears the error, while "", "0" and "-3" set it.
     */
    fun updateNoOfStudents(input: String) {
        _noOfStudentsState.value = input
        _bottomSheetInputFieldErrorState.value = isInvalidBottomSheetInput(input)
    }

    fun getClassroomStudentsCountUpdated(): State<Boolean> = _classroomStudentsCountUpdated

    fun setClassroomStudentCountUpdatedFlag() {
        _classroomStudentsCountUpdated.value = false
    }

    /**
     * Any text that toInt cannot parse, such as a blank string, letters, spaces or a number beyond
     * the Int range, counts as invalid. So does any value of zero or less.
     */
    private fun isInvalidBottomSheetInput(enteredNo: String): Boolean {
        return try {
            val count = enteredNo.toInt()
            count <= 0
        } catch (e: Exception) {
            true
        }
    }

    fun editAndSaveNoOfStudents() {
        // The text is checked again here, so invalid input sends no request and changes no state.
        if (!isInvalidBottomSheetInput(_noOfStudentsState.value)) {
            val updatesCount = _noOfStudentsState.value.toInt()
            // The update sends the whole classroom record, with only the student count changed. A
            // blank board becomes "CBSE" and a blank status becomes "active". The type tag picks
            // the matching success branch in updateTeacherAccount.
            updateTeacherAccount(
                UpdateTeacherClassroomRequestBody(
                    section = getSection(),
                    subject = getSubject(),
                    className = getClassName(),
                    teacherId = getTeacherId(),
                    board = getBoard().ifBlank { "CBSE" },
                    noOfStudents = updatesCount,
                    classroomId = getClassroomId(),
                    classroomStatus = classroomStatus.ifBlank { "active" }
                ), "typeUpdateStudentCount"
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ARCHIVE CLASS CHANGES
    ///////////////////////////////////////////////////////////////////////////

    fun getClassroomArchiveState(): State<Boolean> = _classroomArchiveState

    fun getClassroomArchiveSuccessfulState(): State<Boolean> = _classroomArchiveSuccessfulState

    /**
     * Sends the current classroom with status "archived" only when it is not already marked
     * archived. The archive flags change only once the request succeeds.
     */
    fun updateClassroomStatusToArchive() {
        if (!_classroomArchiveState.value) {
            updateTeacherAccount(
                UpdateTeacherClassroomRequestBody(
                    section = getSection(),
                    subject = getSubject(),
                    className = getClassName(),
                    teacherId = getTeacherId(),
                    board = getBoard().ifBlank { "CBSE" },
                    noOfStudents = noOfStudents,
                    classroomId = getClassroomId(),
                    classroomStatus = "archived"
                ), "typeUpdateStatusToArchive"
            )
        }
    }

    /**
     * Public, so the screen can seed the archive flag from data it already holds before any
     * archive request.
     */
    fun saveClassroomArchiveStatus(isArchived: Boolean) {
        _classroomArchiveState.value = isArchived
    }

    /**
     * Shared handler for both classroom updates. LOADING and ERROR drive the loading flag. SUCCESS
     * publishes "refreshTab", syncs noOfStudents and classroomStatus from the response, then
     * branches on the type tag.
     */
    private fun updateTeacherAccount(request: UpdateTeacherClassroomRequestBody, type: String) {
        oldRepository.updateTeacherClassroom(request).onEach {
            when (it.status) {
                Status.SUCCESS -> {
                    EventBus.publish(
                        "refreshTab",
                        ConsumableEvent(
                            false,
                            TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)
                        )
                    )
                    // The response is a list of classrooms, and only the one whose id matches the
                    // stored classroomId is used.
                    val classroomData = it.data?.firstOrNull { classroom ->
                        classroom.classroomId == getClassroomId()
                    }
                    // If the classroom is not found, or the data is null, the count falls back to
                    // 0, which lets getClassroomHomeworks derive it again later.
                    noOfStudents = classroomData?.numberOfStudents ?: 0
                    classroomStatus =
                        classroomData?.classroomStatus ?: "active"
                    // The tag must match exactly one of the two strings the callers pass. Any
                    // other tag only syncs the fields and the refresh event.
                    if (type == "typeUpdateStatusToArchive") {
                        //Update archive status to true
                        saveClassroomArchiveStatus(true)
                        _classroomArchiveSuccessfulState.value = true
                    } else if (type == "typeUpdateStudentCount") {
                        //Notify that the student count was updated
                        CoroutineScope(Dispatchers.IO).launch {
                            _bottomSheetLoadingState.value = false
                            _classroomStudentsCountUpdated.value = true
                        }
                    }
                }

                Status.ERROR -> {
                    _bottomSheetLoadingState.value = false
                }

                Status.LOADING -> {
                    _bottomSheetLoadingState.value = true
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    ///////////////////////////////////////////////////////////////////////////
    // HOMEWORK RELATED STATES
    ///////////////////////////////////////////////////////////////////////////

    private val _activeHomeworkList: MutableState<List<Homework>> = mutableStateOf(listOf())
    private val _inactiveHomeworkList: MutableState<List<Homework>> = mutableStateOf(listOf())
    /**
     * Set once skip reaches totalCountInApi. Only refreshClassDetailsScreen clears it.
     */
    private val _paginationEndReached: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Shared by the active and inactive requests, so it reflects whichever of the two emitted
     * last.
     */
    private val _apiLoading: MutableState<Boolean> = mutableStateOf(false)

    val activeHomeworkList: State<List<Homework>> = _activeHomeworkList
    val inactiveHomeworkList: State<List<Homework>> = _inactiveHomeworkList
    val paginationEndReached: State<Boolean> = _paginationEndReached
    val apiLoading: State<Boolean> = _apiLoading

    /**
     * Clears both lists, the paging counters and the end flag before reloading, so the first
     * inactive page starts from skip 0 and the later pages load again.
     */
    fun refreshClassDetailsScreen() {
        _activeHomeworkList.value = listOf()
        _inactiveHomeworkList.value = listOf()
        skip = 0
        totalCountInApi = 0
        _paginationEndReached.value = false
        // Starting with the active list is enough, because its success starts the first inactive
        // page.
        getClassroomHomeworks("active")
    }

    /**
     * A null totalStudent leaves the count as it is.
     */
    private fun getNoOfStudentsFromHomework(homework: Homework) {
        if (homework.totalStudent != null) {
            setNoOfStudents(homework.totalStudent!!)
        }
    }

    //To Fetch Classroom Homeworks
    fun getClassroomHomeworks(state: String, limit: Int = ClassDetailConstants.DEFAULT_PAGINATION_LIMIT) {
        // The active request sends limit 0 and skip 0, while the inactive request sends the given
        // limit and the current skip. Example: with a count of 25 and pages of 10, 10 and 5, skip
        // goes 10, 20, 25, and the end is reached on the third page.
        oldRepository
            .getClassroomHomeworks(
                classroomId = getClassroomId(),
                limit = if (state == "inactive") limit else 0,
                skip = if (state == "inactive") skip else 0,
                state = state
            )
            .onEach {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS resource is assumed to carry data.
                        val homeworkList = it.data!!
                        if (state == "inactive") {
                            // count is the server's total, and length is the number of items in
                            // this page; only length moves the offset.
                            totalCountInApi = homeworkList.count
                            skip += homeworkList.length
                            if (skip >= totalCountInApi) {
                                _paginationEndReached.value = true
                            }
                            _inactiveHomeworkList.value.toMutableList()
                                .addAll(homeworkList.homeworks)
                            // Appends the page by assigning a new list, so Compose sees the
                            // change.
                            _inactiveHomeworkList.value += homeworkList.homeworks
                            _apiLoading.value = false
                        } else {
                            // The active list is replaced as a whole, since it is not paged.
                            _activeHomeworkList.value = it.data!!.homeworks
                            // When the active list is empty, loading stays true until the inactive
                            // request that follows clears it.
                            if (it.data!!.homeworks.isNotEmpty()) {
                                _apiLoading.value = false
                            }
                            //Call API for Inactive Homeworks
                            getClassroomHomeworks("inactive")
                        }

                        //Take the student count from the first homework if it isn't known yet
                        if (noOfStudents <= 0 && homeworkList.homeworks.isNotEmpty()) {
                            // Uses the first homework of whichever list just arrived, active or
                            // inactive.
                            val homework = homeworkList.homeworks.first()
                            getNoOfStudentsFromHomework(homework)
                        }

                    }

                    Status.LOADING -> {
                        _apiLoading.value = true
                    }

                    // On error, the lists and skip are left unchanged, so the next inactive call
                    // asks for the same page again.
                    Status.ERROR -> {
                        _apiLoading.value = false
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    ///////////////////////////////////////////////////////////////////////////
    // STUDENT STATES
    ///////////////////////////////////////////////////////////////////////////

    private val _getStudentApiLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Replaced as a whole on each successful fetch. A SUCCESS with null data keeps the earlier
     * list.
     */
    private val _classStudents: MutableState<List<Student>> = mutableStateOf(listOf())

    val getStudentApiLoading: State<Boolean> = _getStudentApiLoading
    val classStudents: State<List<Student>> = _classStudents

    fun fetchClassStudents() {
        oldRepository.getClassroomStudents(getClassroomId()).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _getStudentApiLoading.value = true
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        _classStudents.value = it.data!!
                    }
                    _getStudentApiLoading.value = false

                }

                Status.ERROR -> {
                    _getStudentApiLoading.value = false
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    ///////////////////////////////////////////////////////////////////////////
    // REMOTE CONFIG RELATED FUNCTIONS
    ///////////////////////////////////////////////////////////////////////////

    fun getClassroomDetailsScreenConfig(context: Context): MutableLiveData<Resource<ClassroomDetailsConfigRCData>> {
        // The result is not stored here; updateClassroomDetailsRC is where the loaded
        // configuration is set.
        return oldRepository.getClassroomDetailsScreenRC(context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // SELECT TYPE OF HOMEWORK VM LOGIC
    ///////////////////////////////////////////////////////////////////////////

    private val _availableHomeworkTypes: MutableState<List<HomeworkTypeConfig>> =
        mutableStateOf(listOf())

    val availableHomeworkTypes: State<List<HomeworkTypeConfig>> = _availableHomeworkTypes

    /**
     * The request is keyed by the current className and subject. saveAvailableHomeworkList stores
     * whatever the caller picks from the result.
     */
    fun getAvailableHomeworkTypeListFormRC(context: Context): MutableLiveData<Resource<List<HomeworkTypeConfig>>> {
        return oldRepository.getAvailableHomeworkTypeList(
            getClassName(),
            getSubject(),
            context = context
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // APP REVIEW VM LOGIC
    ///////////////////////////////////////////////////////////////////////////

    fun getAppReviewData(context: Context): MutableLiveData<Resource<AppReviewValues>> {
        // The result is not stored here; setAppReviewRCData holds it for handleAppReview.
        return oldRepository.getAppReviewRCData(context)
    }

    fun saveAvailableHomeworkList(list: List<HomeworkTypeConfig>) {
        _availableHomeworkTypes.value = list
    }

    private fun inAppReview(homeworkModel: Homework, activity: Activity) {
        // The trigger is tracked before the initialization check, so it is recorded even when no
        // review flow starts.
        trackTriggerInAppReviewPopup(
            homeworkModel.ordinalTag ?: "",
            homeworkModel.totalSubmission ?: 0
        )
        if (this::reviewInfo.isInitialized && this::reviewManager.isInitialized) {
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { _ ->
                if (flow.isSuccessful) {
                    // Saving the homework id stops handleAppReview from picking the same homework
                    // again. The server is then notified with the teacher id.
                    saveAppReviewHomeworkId(homeworkModel.homeworkId)
                    notifyAppReview()
                } else {
                    trackReviewNotPosted()
                }
            }
        }
    }

    fun handleAppReview(homeworks: List<Homework>, activity: Activity) {
        // Needs the remote config and at least homeworkThreshold homeworks in the list.
        if (appReviewRCData != null && homeworks.size >= appReviewRCData!!.homeworkThreshold
            && (appReviewRCData!!.homeworkThreshold) <= homeworks.size
        ) {
            // Scans from index homeworkThreshold to the end and reviews only the first match.
            // Example: a threshold of 3 with 5 homeworks checks indexes 3 and 4; with exactly 3
            // homeworks the range 3..2 is empty and nothing happens.
            for (homeworkIndex in (appReviewRCData!!.homeworkThreshold)..homeworks.lastIndex) {
                val homeworkModel = homeworks[homeworkIndex]
                val totalSubmission: Int = (homeworkModel.totalSubmission ?: 0)
                // A match needs a due time that has passed, at least submissionThreshold
                // submissions, and a homework id different from the last one reviewed.
                if (homeworkModel.dueTimestamp != null
                    && DateTimeHelper.isDeadlinePassed(homeworkModel.dueTimestamp)
                    && totalSubmission >= appReviewRCData!!.submissionThreshold
                    && homeworkModel.homeworkId != oldRepository.getAppReviewHomeworkId()
                ) {
                    inAppReview(homeworkModel, activity)
                    break
                }
            }
        }
    }

    private fun notifyAppReview() {
        // The flow is started only for its side effect, and its results are not read.
        oldRepository.notifyAppReview(InAppReviewRequestBody(teacherId)).launchIn(viewModelScope)
    }

    ///////////////////////////////////////////////////////////////////////////
    // NUDGE ARCHIVE
    ///////////////////////////////////////////////////////////////////////////

    fun saveClassroomArchivedNudgeStatus(map: HashMap<String, Int>) {
        oldRepository.saveClassroomArchivedNudgeStatus(map)
    }

    fun getClassroomArchivedNudgeStatus(): HashMap<String, Int> {
        return oldRepository.getClassroomArchivedNudgeStatus()
    }

    ///////////////////////////////////////////////////////////////////////////
    // OTHER RELATED FUNCTIONS
    ///////////////////////////////////////////////////////////////////////////

    fun sendInviteOnWhatsApp(context: Context) {
        // Builds the same invite text that saveOnClipBoard copies, then passes it on for sharing.
        val message = getInviteText()
        FileShareHelper().shareMessageOnWhatsAppOrOthers(message, context)
    }

    private fun getInviteText(): String {

        // Reads the stored user state, defaulting to InitState.state; the !! throws if the read
        // returns null. The user's first name signs the message.
        val user = Paper.book()
            .read("user_state", InitState.state)!!
        var classroomLink =
            "https://app.school-site.example/home/" + this.classroomId + "/"
        // The "test" build flavor points the join link at a different host; every other flavor
        // uses the first one.
        if (BuildConfig.FLAVOR == "test") {
            classroomLink =
                "https://test.school-site.example/home/" + this.classroomId + "/"
        }
        // The message uses asterisks and underscores as bold and italic markers, and joins
        // subject, join link, class code and signature in a fixed order.
        return ("Hello Students,\n\nFrom now onwards I will be assigning homework and quiz for "
                + this.subject
                + " on this *free site*. Here you will be able to see everything that you have to complete and submit.\nPlease click on this link to join the classroom.\n"
                + classroomLink
                + "\n *Class Code :*  "
                + this.classCode
                + "\n(*No need to download any app*)\n\n"
                + "Happy Learning \uD83D\uDE42\uD83D\uDE42\n"
                + "_"
                + "~" + user.user.firstName
                + "_")
    }

    fun saveOnClipBoard(context: Context) {
        // Any failure while building or copying the text is sent to Crashlytics, and then no toast
        // is shown.
        try {
            val copyLink = getInviteText()
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "label",
                copyLink
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Link Copied!", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Passes the stored classroom id, name, section and subject, in that order.
     */
    fun getBundleForReportScreen() = BundleProvider.getBundleForClassReportScreen(
        getClassroomId(),
        className,
        section,
        subject
    )

    private fun saveAppReviewHomeworkId(id: String) {
        oldRepository.saveAppReviewHomeworkId(id)
    }

    private fun getBundleForHomeworkDetailsActivity(homework: Homework): Bundle {
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classroomId,
            homework.ordinalTag ?: "",
            className.plus("-").plus(section).plus(" ").plus(subject),
            homework.homeworkId,
            homework.title,
            classCode,
            "classDetailScreen",
            homework.homeworkType,
            false,
            "",
            "",
            false,
            true,
            true,
            className,
            section,
            subject
        )
    }

    fun launchHomeworkDetailsScreen(homework: Homework, context: Context) {
        ActivityLauncher.launchScreen(
            "homeworkDetailsActivity",
            context,
            getBundleForHomeworkDetailsActivity(homework)
        )
    }

    /**
     * Sends the same header format as the homework details screen, plus the classroom id, the
     * student count and the board, as intent extras.
     */
    fun launchEditingActivity(context: Context) {
        val inputIntent = Intent(context, EditActivity::class.java)
        inputIntent.putExtra(
            "header",
            getClassName().plus("-").plus(getSection()).plus(" ").plus(getSubject())
        )
        inputIntent.putExtra("classroomId", getClassroomId())
        inputIntent.putExtra("noOfStudents", getNoOfStudents())
        inputIntent.putExtra("board", getBoard())
        context.startActivity(inputIntent)

    }

    private fun launchPDFHomeworkScreen(context: Context, creationFlow: String) {
        // Reads the stored user for id, first name and teacher id; the !! throws if no state is
        // stored.
        val user: ai.homework.app.ncert.cbse.maths.science.model.State =
            Paper.book().read("user_state", InitState.state)!!
        ActivityLauncher.launchScreen(
            "addYourOwnHomeworkActivity",
            context,
            BundleProvider.getBundleForPdfScreen(
                className,
                subject,
                true,
                "old_flow",
                user.user.id,
                user.user.firstName,
                section,
                "pdf_assignment",
                creationFlow,
                user.user.teacherId,
                classroomId,
                "classDetailScreen"
            )
        )
    }

    private fun openInteractiveQuestionBank(context: Context, creationFlow: String) {
        ActivityLauncher.launchScreen(
            "interactiveQuestionBackActivity",
            context,
            BundleProvider.getBundleForInteractiveQuestionBankActivity(
                "",
                "",
                "",
                this.subject,
                this.className,
                this.section,
                creationFlow,
                this.academicYear,
                this.ordinalTag,
                this.classCode,
                true,
                this.classroomId,
                "interactive_quiz",
                false,
                "",
            )
        )
    }

    /**
     * "is_worksheet" is put as the String "true", not as a Boolean, so the receiving screen has to
     * read it as a String.
     */
    private fun openWorksheetHomework(context: Context, creationFlow: String) {
        val bundle = bundleOf(
            "className" to this.className,
            "subject" to this.subject,
            "section" to this.section,
            "classroom_id" to this.classroomId,
            "academicYear" to this.academicYear,
            "classCode" to this.classCode,
            "ordinal_tags" to this.ordinalTag,
            "is_worksheet" to "true",
            "flow" to creationFlow,
            "flowType" to "worksheet_homework"
        )
        ActivityLauncher.launchScreen("GradeSubjectActivity", context, bundle)
    }

    /**
     * The homework type is fixed at "manual" and the cta at "manage". The flow type comes from the
     * card that was picked.
     */
    private fun launchQuestionBank(context: Context, flowType: String, creationFlow: String) {
        ActivityLauncher.launchScreen(
            "questionBankScreen",
            context,
            BundleProvider.getBundleForQuestionBankActivity(
                subjectName = getSubject(),
                className = getClassName(),
                section = getSection(),
                academicYear = getAcademicYear(),
                homeworkType = "manual",
                ordinalTag = ordinalTag,
                homeworkCta = "manage",
                classCode = getClassCode(),
                fromNewFlow = getFromNewFlow(),
                classRoomId = getClassroomId(),
                flowType = flowType,
                creationFlow = creationFlow,
                bookState = "all_books"
            ))
    }

    /**
     * Types other than the three named ones go to the question bank, with the type passed as the
     * flow type. Tracking reports "manual" only for "homework".
     */
    fun createNewHomework(type: String, context: Context, creationFlow: String = "") {
        // Example: "homework" opens the question bank with flow type "homework" and tracks
        // "manual" as the creation type. Any other unmatched type tracks an empty creation type.
        when (type) {
            "pdf_assignment" -> {
                launchPDFHomeworkScreen(context, creationFlow)
                trackPreSelectionCardClicked(
                    "pdf_assignment",
                    "",
                    "pdf_assignment"
                )
            }

            "interactive_quiz" -> {
                IQDeeplinkManager.reset()
                openInteractiveQuestionBank(context, creationFlow)
                trackPreSelectionCardClicked("interactive_quiz", "", type)
            }

            "worksheet_homework" -> {
                openWorksheetHomework(context, creationFlow)
                trackPreSelectionCardClicked("worksheet_homework", "worksheet_homework", "worksheet_homework")
            }

            else -> {
                launchQuestionBank(
                    context,
                    type,
                    creationFlow
                )
                trackPreSelectionCardClicked(
                    type,
                    if (type == "homework") {
                        "manual"
                    } else "",
                    type
                )
            }
        }
    }

    fun launchHomeScreen(context: Context) {
        try {
            // Any context that is not ClassDetailComposeActivity throws here. The catch below
            // swallows the exception, so nothing is launched.
            val activity = context as ClassDetailComposeActivity
            // The new flow returns to the "home" tab, and any other flow returns to "classrooms".
            val tabName = if (fromNewFlow) {
                "home"
            } else {
                "classrooms"
            }

            val homeBundle = bundleOf(
                "isTabNavigation" to true,
                "tabName" to tabName
            )
            val intent =
                Intent(activity, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity and removes the
            // activities above it, rather than stacking a new copy.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            intent.putExtras(homeBundle)

            activity.startActivity(intent)
            // Finishing here removes this screen, so Back from home does not return to it.
            activity.finish()
        } catch (e: Exception) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRACKING FUNCTIONS
    ///////////////////////////////////////////////////////////////////////////

    fun trackClassDetailHomeworkScreen() {
        // Every tracking call sends the stored userId and userName, which stay empty if their
        // setters were never called.
        oldRepository.trackClassDetailHomeworkScreen(getUserId(), getUserName())
    }

    fun trackEditClassClicked() {
        oldRepository.trackEditClassClicked(getUserId(), getUserName())
    }

    fun trackCreateHomeworkClicked() {
        oldRepository.trackCreateHomeworkClicked(getUserId(), getUserName())
    }

    fun trackStartPreSelectionScreen() {
        oldRepository.trackStartPreSelectionScreen(getUserId(), getUserName())
    }

    fun trackStopClassDetialsHomeworkScreen() {
        oldRepository.trackStopClassDetialsHomeworkScreen(getUserId(), getUserName())
    }

    fun trackClassDetailsReportIconClick() {
        oldRepository.trackClassDetailsReportIconClick(
            className,
            section,
            subject,
            getUserId(),
            getUserName(),
            getEntity()
        )
    }

    fun trackCDHomeworkClicked(
        flowType: String,
        assignedOn: String,
        submittedOn: String,
        title: String,
        totalDidntStart: String,
        totalStudent: String,
        totalComplete: String
    ) {
        // The stored class name, section, subject and ordinal tag are added to the values passed
        // in, which are forwarded unchanged.
        oldRepository.trackCDHomeworkClicked(
            className,
            section,
            subject,
            this.ordinalTag,
            flowType,
            getUserId(),
            getUserName(),
            assignedOn,
            submittedOn,
            title,
            totalDidntStart,
            totalStudent,
            totalComplete
        )
    }

    private fun trackPreSelectionCardClicked(
        flowType: String,
        typeOfCreation: String,
        creationType: String
    ) {
        // Also sends clickedVia, which is set from outside before createNewHomework runs.
        oldRepository.trackPreSelectionCardClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            getUserId(),
            getUserName(),
            getClickedVia(),
            typeOfCreation,
            creationType
        )
    }

    private fun trackTriggerInAppReviewPopup(
        lastHomeworkOrdinalTag: String,
        lastHomeworkSubmission: Int
    ) {
        // The submission count is sent as a String.
        oldRepository.trackTriggerReviewPopup(
            getUserId(),
            getUserName(),
            lastHomeworkOrdinalTag,
            lastHomeworkSubmission.toString()
        )
    }

    private fun trackReviewNotPosted() {
        oldRepository.trackReviewNotPosted()
    }

    ///////////////////////////////////////////////////////////////////////////
    // MISC
    ///////////////////////////////////////////////////////////////////////////
    private val _selectedStudentId: MutableState<String> = mutableStateOf("")
    private val _selectedClassroomId: MutableState<String> = mutableStateOf("")
    private val _selectedStudentName: MutableState<String> = mutableStateOf("")

    val openBottomSheetState: State<Boolean> = _openBottomSheetState
    val selectedStudentId: State<String> = _selectedStudentId
    val selectedClassroomId: State<String> = _selectedClassroomId
    val selectedStudentName: State<String> = _selectedStudentName

    /**
     * Unlike the sheet toggles above, this one closes no other sheet. It also overwrites the
     * selected student on hide, using whatever values are passed.
     */
    fun toggleOpenBottomSheet(show: Boolean, studentId: String, studentName: String) {
        viewModelScope.launch {
            _openBottomSheetState.value = show
            _selectedStudentId.value = studentId
            // The classroom id is copied at toggle time, so a later setClassroomId does not change
            // the selection.
            _selectedClassroomId.value = getClassroomId()
            _selectedStudentName.value = studentName
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DELETE STUDENT STATE
    ///////////////////////////////////////////////////////////////////////////

    internal val _studentDeleteState: MutableState<DeleteClassStudentState> =
        mutableStateOf(DeleteClassStudentState.DELETE_NOT_REQUESTED)

    val studentDeleteState: State<DeleteClassStudentState> = _studentDeleteState

    /**
     * Returns the student delete flow to idle after its result has been handled.
     */
    fun resetStudentDeleteStatus() {
        _studentDeleteState.value = DeleteClassStudentState.DELETE_NOT_REQUESTED
    }

    /**
     * Lets the screen mark a failure directly, without going through a request.
     */
    fun failStudentDeleteStatus() {
        _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_FAILED
    }

    /**
     * Uses the classroomId passed in, not the one stored here. Each result is mapped by
     * handleStudentDeleteResource.
     */
    fun deleteStudentFromClass(studentId: String, classroomId: String, context: Context) {
        // REQUESTED is set before the flow starts, so the screen reacts even before the first
        // emission.
        _studentDeleteState.value = DeleteClassStudentState.DELETE_STUDENT_REQUESTED
        val request = RemoveStudentFromClassRequestBody(studentId, classroomId)
        oldRepository.deleteClassStudent(request).onEach {
            handleStudentDeleteResource(context, it)
        }.launchIn(viewModelScope)
    }
}
