package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassData1
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues1
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    /**
     * Injected lateinit fields throw UninitializedPropertyAccessException if read before injection
     * has run.
     */
    @Inject lateinit var interactiveSubmissionViewModel: InteractiveSubmissionViewModel
    @Inject lateinit var oldRepository: OldRepository

    /**
     * A val with no initializer, so the init block must assign it exactly once; it is set at
     * construction, before any lifecycle callback.
     */
    private val handler: Handler
    /**
     * Nullable until a homework is loaded; readers must handle null.
     */
    private var homework: Homework? = null
    private var homeworkTypeForTracking: String? = null
    private var questionStat: String? = null
    var creationFlow = ""
    /**
     * lateinit, so any read before assignment throws instead of returning null.
     */
    lateinit var viewPager: ViewPager

    var dateSelectedStr: String? = null
    var fromNewFlow: Boolean = false
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    var listSection1: List<Classroom> = ArrayList()
    var deadlineOver: Boolean = false
    var isHomework = false
    var isWorkSheet = false
    var isQuiz = false
    private var allowLateSubmission = false
    private var extendedTimeData: SelectedDeadlineData? = null
    private var timestamp = 0L
    var dueTimestamp = 0L
    var valueDate: String = ""
    var valueDateStr: String = ""
    var selectedPos = 0
    var listValue: List<String>? = null

    var shareValues: ShareValues1? = null
    /**
     * Same rule as viewPager: reading this before it is assigned throws.
     */
    lateinit var questions: List<QuestionModel>
    private var fileURI: Uri? = null
    private var mLastClickTime: Long = 0
    private var isDeeplink = false
    var contextNotification = ""
    var isNotification: Boolean = false
    var header = ""
    var homeworkId: String = ""
    var ordinalTags = ""
    var formattedDate = ""
    var title = ""
    var submittedOnDate = ""
    private var imageTosendUri: Uri? = null
    var classroomIdNotif: String = ""
    var mediumClicke = "whatsapp"

    var classroomId = ""
    var initTime = "11:59 pm"
    var parsedDate: String = ""
    var type: String = ""
    var typeEvent: String = ""
    var classroomStatus = "active"
    private var state: State = InitState.state
    var homeworkType: String = "homework"
    var ordinalTag: String = ""
    var classCode: String = ""
    var bookId: String = ""
    var school: String = ""
    var board: String = ""
    var homeworkFile: String = ""
    var first_homework_date = ""
    var pdfType = ""
    var docType = "pdf"
    var className: String = ""
    var subject: String = ""
    var section: String = ""
    var academicYear = "2022-23"
    var noOfStudents: Int = 0
    var totalCompleted: Int = 0
    private var setId = -1
    private var flowType = "homework"
    private var previouslySent = "previously_sent"
    var imageUrl = ""
    private var textHeading = ""
    private var textBody = ""
    private var colorHeading = ""
    private var colorBody = ""
    private var duration = ""
    private var strSsubject = ""
    private var strSection = ""
    /**
     * Null until a Remote Config instance is assigned; reads must handle null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    var isOpenedFromClassroomScreen = false
    private var count = 0
    private var isWorksheet = false
    private var clickedVia = ""
    var passData: PassData1? = null
    var shareValues1: ShareValues? = null


    private val EVENT_DEADLINE_PASSED_CLICKED = "timeline_deadline_via_summary"
    private val EVENT_DEADLINE_APPROACHING_CLICKED = "timeline_extend_deadline_via_deadline"
    private val EVENT_STUDENT_SUBMITTED_CLICKED = "timeline_student_submitted"
    private val EVENT_ALL_SUBMISSION_BEFORE_DEADLINE_CLICKED = "timeline_subs_before_deadline"
    private val EVENT_STUDENT_VIEWED_CLICKED = "timeline_student_status"
    private val EVENT_HW_CREATED_CLICKED = "timeline_hw_created"
    private val EVENT_DUMMY_SUB_CLICKED = "timeline_dummy"
    private val EVENT_HW_SHARE_CLICKED = "timeline_hw_shared"
    private var strClasses = ""
    var comingFromHomeWorkSharingActivity = false

    init {
        // Looper.myLooper() returns null on a thread that has no Looper, so the !! throws
        // NullPointerException when this is built off such a thread. Built on the main thread, the
        // handler posts work back to the main thread.
        handler = Handler(Looper.myLooper()!!)
    }


}
