/*
 * Shows one homework, quiz or worksheet to a teacher and handles sharing its link, extending its
 * deadline, duplicating it to another section, deleting it and exporting its questions. onCreate
 * reads the intent. A notification launch loads the item through uniqueHomeworkClassroom,
 * handleResponse, goToHomeWorkDetailPage and getTeacherClassroom, while other launches take it
 * from extras, and both paths end in handleView, which builds the tabbed pager. Mutable fields
 * such as type, typeEvent, clickedVia and the two remote-config template holders are written by
 * one handler and read by the next. UpdatesConst LiveData values serve as one-shot signals that
 * each observer resets after acting.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.HomeworkPassData
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.ExtendDeadlineSharingInfo
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.os.Bundle
import android.os.StrictMode
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.paperdb.Paper
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.ImageShare
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View.MeasureSpec
import android.widget.RelativeLayout
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.sql.Timestamp
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.BlockWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.StudentListFragment
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import android.content.ComponentName
import android.os.Parcelable
import android.util.ArrayMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.Observer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import java.util.Calendar
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.model.DateItem
import ai.homework.app.ncert.cbse.maths.science.model.Message
import ai.homework.app.ncert.cbse.maths.science.question_bank.TimePickerDialogFragment
import ai.homework.app.ncert.cbse.maths.science.question_preview.DropDownDateCheckAdapter
import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonSyntaxException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.RequestBody
import retrofit2.Response
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.SectionsPagerAdapter
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.CreateHomeWork
import android.content.ClipData
import android.content.ClipboardManager
import android.util.TypedValue
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel1
import kotlinx.android.synthetic.main.activity_home_work_detail.*
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import android.animation.Animator
import androidx.core.os.bundleOf
import java.util.UUID

/**
 * Implements DateSelected and ClassSelected so the date and section dropdown adapters, which
 * receive this activity as their listener, can report a pick through onDateSelected and
 * onClassSelected. Most fields below are shared, mutable screen state: one handler writes them and
 * a later callback, animation listener or message builder reads them.
 */
class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    /**
     * Both are filled by setDependencies, called early in onCreate. Touching oldRepository before
     * that throws UninitializedPropertyAccessException, which is why setupObservers and every
     * repository call run only after it.
     */
    @Inject lateinit var interactiveSubmissionViewModel: InteractiveSubmissionViewModel
    @Inject lateinit var oldRepository: OldRepository

    /**
     * Created in the init block from the looper of the constructing thread, which for an activity
     * is the main thread. Every delayed sheet animation and share step posted through it therefore
     * runs on the UI thread.
     */
    private val handler: Handler
    /**
     * Starts as the serialized extra homework_object, may be null, and is replaced by the server
     * copy in handleResponse. Share paths such as handleWhatsapp do nothing while it is null, and
     * the copy paths fall back to handleMessage.
     */
    private var homework: Homework? = null
    /**
     * Set only when the intent carries homework_type. It becomes the flow_type event property,
     * which reads "null" when it was never set because of the string template.
     */
    private var homeworkTypeForTracking: String? = null
    /**
     * Question statistics handed to SectionsPagerAdapter. They come from the homeworkQuestionStat
     * extra or, after a server load, from the homework metadata.
     */
    private var questionStat: String? = null
    /**
     * Taken through a string template, so a missing flow extra leaves the text "null". It is sent
     * as the flow of recordHomeworkSharing and passed with each sharing event.
     */
    var creationFlow = ""
    /**
     * Assigned in handleView. Handlers that switch pages, such as openSubmissionTab and
     * handleActionsFromFragments, need handleView to have run first.
     */
    lateinit var viewPager: ViewPager

    /**
     * Label of the picked deadline day: "Today", "Tomorrow", "Day after" or a formatted date.
     * handleShare leaves it at "Tomorrow", onDateSelected replaces it, and handleParsingDate uses
     * it to prefix parsedDate.
     */
    var dateSelectedStr: String? = null
    var fromNewFlow: Boolean = false
    /**
     * Classrooms with the same class name and subject as this one, as filtered in getClassRoom.
     * selectedPos indexes into it when a duplicate is launched.
     */
    var duplicateSections: List<Classroom> = ArrayList()
    /**
     * True once the due time has passed, as worked out in getTimeAndDate. While it is true, the
     * share buttons show showDeadlineOverDialog instead of the share sheet, and it is passed to
     * the pager adapter and HomeworkPassData. A successful extension resets it.
     */
    var deadlineOver: Boolean = false
    /**
     * Type flags read by getMessage, handleMessage, handleUI and the sheet labels. They are set by
     * quiz() and the onCreate type checks. Apart from the interactive quiz check in onCreate,
     * which clears isWorkSheet and isQuiz, nothing clears them.
     */
    var isHomework = false
    var isWorkSheet = false
    var isQuiz = false
    /**
     * Copied from the intent or from the loaded homework and passed to SectionsPagerAdapter. The
     * sharing events read homework?.allowLateSubmission instead.
     */
    private var allowLateSubmission = false
    /**
     * The deadline being picked in the extend sheet. handleShare creates it for tomorrow at 11:59
     * PM, onDateSelected changes its day in place, and the time picker replaces it. checkDeadline
     * and getExtendDeadline read its time and its value, where value holds the day as yyyy-MM-dd.
     */
    private var extendedTimeData: SelectedDeadlineData? = null
    /**
     * Copied from homework.due_timestamp by getMessageText. parseDueDateHomework reads the time of
     * day from this field rather than from its argument, so getMessageText sets it before calling
     * that method.
     */
    private var timestamp = 0L
    /**
     * Due time in epoch milliseconds, from the due_timestamp extra or from the server.
     * getTimeAndDate compares it with now, and a successful extension stores the new value.
     */
    var dueTimestamp = 0L
    /**
     * The chosen deadline day as yyyy-MM-dd, the form that getTimeStamp and handleParsingDate
     * parse. valueDateStr holds its display label.
     */
    var valueDate: String = ""
    var valueDateStr: String = ""
    /**
     * Index of the chosen section in duplicateSections, set by onClassSelected. Its start value 0
     * matches the first section that setDuplicateClickListeners shows.
     */
    var selectedPos = 0
    var listValue: List<String>? = null

    /**
     * Deadline-extension and share templates parsed from remote config by
     * fetchExtensionSharingInfo. While this is null, handleMessage uses its built-in texts.
     */
    var extensionShareValues: ExtendDeadlineSharingInfo? = null
    /**
     * Assigned in onCreate to a list holding one "head" entry. It is lateinit, so reading it
     * earlier throws.
     */
    lateinit var questions: ArrayList<QuestionModel>
    /**
     * Local file of the sharing picture, set by checkAndDownloadFile or downloadFile. writeOnImage
     * does nothing while it is null, which leaves imageTosendUri as it was.
     */
    private var fileURI: Uri? = null
    /**
     * Elapsed-realtime stamp of the last accepted menu tap, used by the debounce on ivMenuBar.
     */
    private var mLastClickTime: Long = 0
    /**
     * Comes from the isDeepLinking extra on notification launches. When true, a homework or
     * classroom that cannot be found, or a 400 reply, sends the user to HomeActivity. Back press
     * then goes to class details or finishes instead of opening HomeActivity.
     */
    private var isDeeplink = false
    /**
     * Kind of notification that opened the screen. handleView maps it to a starting page. The
     * values "share" and "commingFromHomeworkSharingActivity" open the share sheet automatically,
     * guarded by the shared flag.
     */
    var contextNotification = ""
    var isNotification: Boolean = false
    /**
     * Text of the form class-section subject, split apart in handleView, getClassRoom and
     * addMixpanelEventProperties. For "8-A Maths", handleView gets strClasses "8", section "A" and
     * strSsubject "Maths". getTeacherClassroom rebuilds it in the same shape from the server
     * classroom.
     */
    var header = ""
    var homeworkId: String = ""
    var ordinalTags = ""
    /**
     * Due text shaped "hh:mm a, EEEE(dd MMM)", as handleResponse and a successful extension build
     * it. getTimeAndDate takes the part before the first comma as initTime, and handleView shows
     * it after "Deadline: ".
     */
    var formattedDate = ""
    var title = ""
    var submittedOnDate = ""
    /**
     * JPEG that writeOnImage renders and saveBitmap stores. It is passed to handleWhatsapp, which
     * attaches it only on older API levels.
     */
    private var imageTosendUri: Uri? = null
    /**
     * Classroom id kept from a notification launch. The try-again button reloads that classroom
     * through getTeacherClassroom.
     */
    var classroomIdNotif: String = ""
    /**
     * Sharing channel logged as sharing_via: "whatsapp" after handleWhatsapp, "link_share" after a
     * copy.
     */
    var mediumClicke = "whatsapp"

    var classroomId = ""
    /**
     * Deadline time in lower-case "hh:mm a" form, for example "11:59 pm". getTimeStamp combines it
     * with valueDate for the extension request, and handleMessage upper-cases it for <time>.
     */
    var initTime = "11:59 pm"
    /**
     * Day label such as "Tomorrow(dd MMMM)", built by getTimeAndDate or handleParsingDate.
     * handleMessage puts it in place of <parsed_date>.
     */
    var parsedDate: String = ""
    /**
     * Current sheet action: "share", "deadline", "delete", "duplicate" or a generate label.
     * FBBottomSheetFadeShare shows the share panel only for "share" and the date panel for
     * anything else. handleClickedEvents prepares the date list only for "deadline".
     */
    var type: String = ""
    /**
     * Prefix for the "_clicked" events. The value "extend_deadline" also makes the copy-link paths
     * use handleMessage.
     */
    var typeEvent: String = ""
    var classroomStatus = "active"
    /**
     * User state read from Paper under user_state, falling back to InitState.state. It supplies
     * the server, the teacher id and the first name used by requests and messages.
     */
    private var state: State = InitState.state
    /**
     * Raw type string from the intent or the server. It selects the menu, the share templates, the
     * flowType set in onCreate and the duplicate route in getHomeworkDetail1.
     */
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
    /**
     * Default used when the academicYear extra is missing. It is passed on to the class details
     * screen.
     */
    var academicYear = "2022-23"
    var noOfStudents: Int = 0
    var totalCompleted: Int = 0
    /**
     * Set id from the homework metadata, or -1 when absent. It is handed to SectionsPagerAdapter
     * and used as the id in handleStudentSubmission.
     */
    private var setId = -1
    /**
     * Type used for share wording: handleMessage branches on it and writeOnImage checks it for
     * "quiz". getMessageText overwrites it with homework.homework_type.
     */
    var flowType = "homework"
    /**
     * Paper key of a flag that turns true after the first share or copy. Once it is true,
     * getMessage uses the "second" templates or the shorter built-in texts.
     */
    private var previouslySent = "previously_sent"
    var imageUrl = ""
    /**
     * Heading, body and two colour strings of the sharing picture, filled by setSharingImageInfo.
     * writeOnImage passes the colours to Color.parseColor, which throws on empty or malformed
     * values, so these must hold colours before a picture is rendered.
     */
    private var textHeading = ""
    private var textBody = ""
    private var colorHeading = ""
    private var colorBody = ""
    private var duration = ""
    var strSsubject = ""
    private var strSection = ""
    /**
     * Assigned in setupRemoteConfig; reading it before then throws.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * True when the fromScreen extra is "classDetailScreen". Back press then finishes instead of
     * opening a new class details screen.
     */
    var isOpenedFromClassroomScreen = false
    /**
     * Failed fetch attempts in fetchHomeworkSharingInfo. It is never reset, so across the screen's
     * life there is at most one retry.
     */
    private var count = 0
    private var isWorksheet = false
    /**
     * Where a share was started from, logged as clicked_via. Each entry point assigns it before
     * shareHwLink, because shareHwLink logs it.
     */
    private var clickedVia = ""
    /**
     * Snapshot handed to the fragments through returnHomeworkId. It is built in handleView and
     * rebuilt on page 1 of an interactive quiz and after a deadline extension, so later field
     * changes reach the fragments only at those points.
     */
    var passData: HomeworkPassData? = null
    /**
     * Share templates parsed from the homework_sharing_info_v3 remote config key. While this is
     * null, getMessage uses its built-in texts.
     */
    var homeworkShareValues: ShareValues? = null


    /**
     * Event names that handleActionsFromFragments logs for the matching timeline cards.
     */
    private val EVENT_DEADLINE_PASSED_CLICKED = "timeline_deadline_via_summary"
    private val EVENT_DEADLINE_APPROACHING_CLICKED = "timeline_extend_deadline_via_deadline"
    private val EVENT_STUDENT_SUBMITTED_CLICKED = "timeline_student_submitted"
    private val EVENT_ALL_SUBMISSION_BEFORE_DEADLINE_CLICKED = "timeline_subs_before_deadline"
    private val EVENT_STUDENT_VIEWED_CLICKED = "timeline_student_status"
    private val EVENT_HW_CREATED_CLICKED = "timeline_hw_created"
    private val EVENT_DUMMY_SUB_CLICKED = "timeline_dummy"
    private val EVENT_HW_SHARE_CLICKED = "timeline_hw_shared"
    /**
     * Class part of header before the '-', set in handleView. It is used in messages, PDF requests
     * and the report screen.
     */
    private var strClasses = ""
    /**
     * True when a notification launch came from the sharing flow. It skips the notification-opened
     * event and changes back-press navigation.
     */
    var comingFromHomeWorkSharingActivity = false

    /**
     * Looper.myLooper() is non-null here because activities are constructed on the main thread,
     * which has a prepared looper.
     */
    init {
        handler = Handler(Looper.myLooper()!!)
    }

    /**
     * Reads the launch extras, then takes one of two paths. A notification launch loads the
     * homework from the server. Any other launch uses the extras and calls getTimeAndDate, then
     * handleView. After that it wires the menu, report and try-again buttons, fixes the type
     * flags, and finally sets up remote config and the LiveData observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home_work_detail)

        // Must come before anything that touches oldRepository, which setupObservers and the
        // network helpers do.
        setDependencies()

        AnalyticsTracker.init(applicationContext)

        // Paper has to be initialised before user_state is read. The read falls back to
        // InitState.state when nothing is stored.
        Paper.init(applicationContext)
        state = Paper.book().read("user_state", InitState.state)
        isNotification = intent.getBooleanExtra("isNotification", false)

        // Stays visible until handleView hides it. On the notification path that happens only
        // after the server calls succeed.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        fromNewFlow = intent.getBooleanExtra("fromNewFlow", false)
        // A string template turns a missing extra into the text "null". handleView checks
        // className and subject for that text and falls back to the values parsed from header.
        className = "${intent.getStringExtra("className")}"
        subject = "${intent.getStringExtra("subject")}"
        section = "${intent.getStringExtra("section")}"

        academicYear = intent.getStringExtra("academicYear") ?: "2022-23"
        // The string template makes a missing extra compare as "null", which counts as not opened
        // from the class screen.
        isOpenedFromClassroomScreen = "${intent.getStringExtra("fromScreen")}" == "classDetailScreen"
        // Clears the app-wide flags that the bottom-sheet animation listeners set while a sheet is
        // visible.
        HomeWorkApp.isBmVisible = false
        HomeWorkApp.isBmDupVisible = false
        HomeWorkApp.isBmDelVisible = false
        HomeWorkApp.isNotification = isNotification

        // classroom_id and homeworkId are required; the !! throws NullPointerException if the
        // caller left either out.
        classroomId = intent.getStringExtra("classroom_id")!!
        classroomStatus = intent.getStringExtra("classroomStatus") ?: "active"
        // Milliseconds since the epoch, 0 when absent. getTimeAndDate needs a real value to decide
        // deadlineOver.
        dueTimestamp = intent.getLongExtra("due_timestamp", 0)
        homeworkId = intent.getStringExtra("homeworkId")!!
        // Cast to a nullable Homework, so a missing extra leaves homework null until a server load
        // replaces it.
        homework = intent.getSerializableExtra("homework_object") as Homework?
        creationFlow = "${intent.getStringExtra("flow")}"
        ordinalTag = intent.getStringExtra("ordinalTag") ?: ""
        bookId = intent.getStringExtra("book_id") ?: ""
        school = intent.getStringExtra("school") ?: ""
        noOfStudents = intent.getIntExtra("noOfStudents", 0)
        homeworkFile = intent.getStringExtra("homeworkFile") ?: ""
        board = intent.getStringExtra("board") ?: ""
        first_homework_date = intent.getStringExtra("firsthwdate") ?: ""
        // Read through a string template, so a missing extra becomes "null" and appears that way
        // in messages.
        classCode = "${intent.getStringExtra("classCode")}"

        // Type flags are set here only when the type extra is present. Otherwise quiz(), called
        // from goToHomeWorkDetailPage, sets them.
        if (intent.hasExtra("homework_type")) {
            homeworkType = intent.getStringExtra("homework_type")!!

            AttributionUtil.tagScreenOnWebengage(
                "homework_detail_sharing_screen",
                homeworkType!!,
                className,
                subject
            )

            homeworkTypeForTracking = homeworkType
            // A quiz goes through quiz(), which also writes the duration into dateHw when it is
            // above zero. A worksheet sets isWorkSheet, and every other type, interactive ones
            // included, sets isHomework.
            if (homeworkTypeForTracking == "quiz") {
                quiz(intent.getStringExtra("show_answer_key_after"), intent.getIntExtra("duration", 0), homeworkType )
            } else if (homeworkType == "worksheet") {
                isWorkSheet = true
            } else {
                isHomework = true
            }
        }

        // A notification carries no display data, so the homework is fetched by id. The reply runs
        // handleResponse, goToHomeWorkDetailPage and getTeacherClassroom before handleView.
        // contextNotification is required, and a missing value throws.
        if (isNotification) {
            val classroomId = intent.getStringExtra("classroom_id")!!
            header = intent.getStringExtra("header") ?: ""
            classroomIdNotif = classroomId
            isDeeplink = intent.getBooleanExtra("isDeepLinking", false)
            contextNotification = intent.getStringExtra("contextNotification")!!
            comingFromHomeWorkSharingActivity = intent.getBooleanExtra("comingFromHomeworkSharing", false)

            // The notification-opened event is logged only when the launch did not come from the
            // sharing flow.
            if (!comingFromHomeWorkSharingActivity) {
                AnalyticsTracker.logEvent("${contextNotification}_notification_opened", null)
            }
            uniqueHomeworkClassroom(classroomId, homeworkId, contextNotification)

        } else {
            // Non-notification launches bring everything in extras; ordinal_tags and title are
            // required. getTimeAndDate must run before handleView, because handleView hands
            // deadlineOver to the pager and to passData.
            header = intent.getStringExtra("header") ?: ""
            ordinalTags = intent.getStringExtra("ordinal_tags")!!
            totalCompleted = intent.getIntExtra("totalCompleted", 0)
            formattedDate= "${intent.getStringExtra("formattedDate")}"
            submittedOnDate= "${intent.getStringExtra("submittedOnDate")}"
            title = intent.getStringExtra("title")!!
            questionStat = intent.getStringExtra("homeworkQuestionStat")
            allowLateSubmission = intent.getBooleanExtra("allowLateSubmission", false)
            getTimeAndDate()
            handleView()
        }

        hideBottomSheetTryAgain()
        // Retries after 1500 ms. A notification launch reloads the classroom; any other launch
        // rebuilds the view. Exceptions in the retry are swallowed.
        this.findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {

            hideShareBottomTryAgain()
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    if (isNotification) {
                        getTeacherClassroom(classroomIdNotif)
                    } else {
                        handleView()
                    }
                } catch (ex: Exception) {

                }
            }, 1500)

        }

        this.findViewById<ImageView>(R.id.ivMenuBar).setOnClickListener {
            // Debounce: a tap within 1500 ms of the last one that opened the menu is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1500) {
                val view = this.findViewById<ImageView>(R.id.ivMenuBar)
                showPopup(view)
                mLastClickTime = SystemClock.elapsedRealtime()
            }
        }
        // Opens the report screen with the ids and with the class, section and subject parsed from
        // header.
        findViewById<ImageView>(R.id.ivShowReports).setOnClickListener { openHomeworkReport() }

        // UpdatesConst.isShareBottomSheetshown keeps the automatic share sheet to one showing
        // until finishActivity posts false. Here it opens only for a notification whose context
        // marks a launch from the sharing flow; handleView covers the "share" context.
        if (UpdatesConst.isShareBottomSheetshown.value == false)
            if (isNotification) {
                if (contextNotification == "commingFromHomeworkSharingActivity") {
                    showSharingBottomSheet()
                    UpdatesConst.isShareBottomSheetshown.value = true
                }

            }

        // Runs after the extra-based checks and overrides them: interactive quiz types clear
        // isWorkSheet and isQuiz. Each branch also sets the flowType that handleMessage and
        // writeOnImage branch on. Plain homework keeps flowType "homework".
        if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            isWorkSheet=false
            isQuiz=false
            flowType = "interactive_rapid_quiz"
        } else if (homeworkType == "worksheet") {
            isWorkSheet = true
            flowType = "worksheet"
        } else if (homeworkType == "quiz") {
            isQuiz = true
            flowType = "quiz"
        }
        // The details screen's share button works before any sheet has opened.
        handleClickedEvents()
        // The list starts with one "head" entry built from title and duration as they stand now.
        // On the notification path, title is still empty at this point.
        questions=ArrayList()
        questions.add(QuestionModel(arrayListOf(), arrayListOf(), title, duration, "head", 0, 0, false, false, "", "", "", "", "", isQuiz, "", "", "", "", false, 0.0, ArrayList()))

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // Adds the app bar offset listener that keeps the pager's bottom margin matched to the
        // visible header.
        updateViewPagerHeightAfterCollapse()

        // remoteConfig is assigned only here, near the end of onCreate. The automatic share sheet
        // is posted with a delay, and the other fetches that need remoteConfig come from network
        // replies, so all of them run after this.
        setupRemoteConfig()

        // Registered last, after setDependencies, because the first observer calls oldRepository.
        setupObservers()
    }

    /** Keeps the view pager's bottom margin in step with the collapsing app bar. */
    private fun updateViewPagerHeightAfterCollapse() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val layoutParams = viewPager.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is the app bar height plus verticalOffset minus the tab height.
            // verticalOffset is 0 when fully expanded and grows negative while collapsing. With a
            // 600 px app bar and 100 px tabs, the margin is 500 px expanded and 200 px at an
            // offset of -300.
            layoutParams.setMargins(
                0, 0, 0,
                (appBarLayout.measuredHeight + verticalOffset - tabLayout.measuredHeight)
            )
            viewPager.requestLayout()
        })
    }

    private fun setDependencies() {
        DaggerOldAppComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .oldAppModule(
                OldAppModule(this)
            )
            .build()
            .inject(this)
    }

    /**
     * Opens the share sheet after 500 ms with clickedVia "after_hw_creation", which shareHwLink
     * logs. The delay also means it runs after onCreate has assigned remoteConfig.
     */
    private fun showSharingBottomSheet(){
        handler.postDelayed(
            {
                clickedVia = "after_hw_creation"
                shareHwLink()
            }
            ,500)
    }

    /**
     * Rebuilds UpdatesConst.eventProperties from the user, classroom, section, subject, homework
     * and question counts. Any failure is swallowed and leaves the old map in place.
     */
    private fun addMixpanelEventProperties() {
        try {
            // The class is the header part before '-': "8-A Maths" gives "8". A header with no '-'
            // makes it[1] throw, and the class becomes an empty string.
            val title = try {
                val title = header
                if (title != null && title.isNotEmpty()) {
                    title.split("-").let {
                        it[1].split(" ")
                        it[0]
                    }
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            // Replaces the whole shared map rather than adding to it. The click handlers then add
            // keys such as clicked_via and sharing_via just before an event and remove them after.
            UpdatesConst.eventProperties = (HashMap<String, String>().apply {
                put("teacher_id", state.user.teacherId)
                put("number", state.user.id)
                put("teacher_name", state.user.firstName)
                put("classroom_id", classroomId)
                put("class", title)
                put("section", section)
                put("subject", strSsubject)
                // Reads "null" when homework is null, because of the string template. ordinal_tag
                // falls back to a single space.
                put("no_of_student", "${homework?.total_students}")
                put("ordinal_tag", homework?.ordinal_tag ?: " ")
                put("flow_type", "$homeworkTypeForTracking")
                // Counts are read from UpdatesConst.question as it stands at this moment.
                put(
                    "total_mcq",
                    "${UpdatesConst.question.mcq}"
                )
                put(
                    "total_subjective",
                    "${UpdatesConst.question.subjective}"
                )
                put(
                    "total_questions",
                    "${UpdatesConst.question.total}"
                )
            })
        } catch (_: Exception) {
        }
    }

    /** Fills the share message template for the given homework. */
    private fun getMessageText(homework: Homework): String {


        // Besides building the text, this overwrites title, flowType and timestamp from the
        // homework. parseDueDateHomework reads timestamp, so it must be set before that call.
        title = homework.title
        flowType = homework.homework_type
        homeworkId = homeworkId
        homework.start_date

        timestamp = homework.due_timestamp

        // The deadline label comes from parseDueDateHomework. For a quiz, the start time is
        // formatted separately and fills <time>; for other types, <time> gets an empty string.
        val duedate = parseDueDateHomework(homework.due_timestamp, homework.start_timestamp)
        val parsedTime = if (isQuiz) {
            getParsedTime(homework.start_timestamp)
        } else {
            ""
        }

        // The built-in link points at the student site, with a separate host for the test build
        // flavor; the classroom id forms the path.
        val baseUrl = "https://student.learning-portal.example/home"
        val link = if (BuildConfig.FLAVOR == "test") {
            "https://test-student.learning-portal.example/home/$classroomId/"
        } else {
            "$baseUrl/$classroomId/"
        }
        // The link the messages carry, kept on the sheet for sharing to other apps.
        findViewById<TextView>(R.id.tvLinkHw).text = homeworkShareValues?.url?.replace("<classroomId>", classroomId) ?: link

        // getMessage picks a template and may already have replaced <link> with the remote URL.
        // messageText then fills the remaining placeholders, including any <link> left in a
        // built-in text.
        return messageText(getMessage(), title, duedate, parsedTime, link)
    }


    /**
     * Fills a template by plain string replacement, each call replacing every occurrence. <Name>
     * and <name> both take the title, and <date> and <parsed_date> both take the due label. For a
     * quiz starting at 16:00, getParsedTime gives "04:00 PM", so "Start: *<parsed_date>, <time>*"
     * ends in ", 04:00 PM*".
     */
    fun messageText(
        message: String,
        title: String,
        duedate: String,
        parsedTime: String,
        link: String
    ): String {

        var msg = message
        msg = msg.replace("<Name>", title)
        msg = msg.replace("<name>", title)

        msg = msg.replace("<date>", duedate)

        msg = msg.replace("<link>", link)

        msg = msg.replace("<teacher_name>", state.user.firstName)
        msg = msg.replace("<parsed_date>", duedate)
        msg = msg.replace("<time>", parsedTime)
        msg = msg.replace("<class_code>", classCode)
        // <class_name> is strClasses and section joined by a space, so both stay empty until
        // handleView has split header.
        msg = msg.replace("<class_name>", "$strClasses $section")
        msg = msg.replace("<subject>", strSsubject)
        return msg
    }

    lateinit var reportText: String
    lateinit var reportText2: String

    /**
     * Returns the raw template for the current type with its placeholders still in, except that
     * remote templates already have <link> replaced with the remote URL. A remote template is used
     * when homeworkShareValues is loaded, and the previously_sent flag chooses between the
     * first-time and second templates. Any exception returns whatever message held, which is empty
     * if the failure came before the first assignment.
     */
    fun getMessage(): String {
        var message = ""

        // The exact "interactive_quiz" type must be checked before isInteractiveQuizFlow, and
        // isWorkSheet before isQuiz. Each type takes only the first branch it matches.
        if (homeworkType == "interactive_quiz") {
            try {
                if (homeworkShareValues != null) {

                    val newPhrase = homeworkShareValues!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        // A missing interactive-quiz template falls back to second_quiz, in both
                        // the first-time and the repeat case.
                        homeworkShareValues!!.second_interactive_quiz ?: homeworkShareValues!!.second_quiz
                    } else {
                        homeworkShareValues!!.first_interactive_quiz ?: homeworkShareValues!!.second_quiz
                    }
                    // The remote url has <classroomId> swapped for this classroom before it fills
                    // <link>.
                    message = message.replace("<link>", newPhrase)

                } else {
                    // Built-in first-time text used when no remote templates are loaded.
                    // Placeholders such as <class_name> and <teacher_name> are left for
                    // messageText.
                    message = "Hello Students!! \n" +
                            "From now onwards your interactive quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz\n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "Classroom Code : <class_code>(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    // Once anything has been shared from this device, the shorter text without the
                    // introduction line replaces the first-time one.
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's interactive quiz\n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "Classroom Code : <class_code>(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            // Any other type accepted by isInteractiveQuizFlow lands here. It uses the rapid-quiz
            // fields with the same second_quiz fallback.
            try {
                if (homeworkShareValues != null) {

                    val newPhrase = homeworkShareValues!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        homeworkShareValues!!.second_interactive_rapid_quiz ?: homeworkShareValues!!.second_quiz
                    } else {
                        homeworkShareValues!!.first_interactive_rapid_quiz ?: homeworkShareValues!!.second_quiz
                    }
                    message = message.replace("<link>", newPhrase)

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your interactive rapid quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz\n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "Classroom Code : <class_code>(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's interactive rapid quiz\n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "Classroom Code : <class_code>(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (isWorkSheet) {
            // Worksheet branch: the remote fields first_worksheet and second_worksheet have no
            // fallback template.
            try {
                if (homeworkShareValues != null) {
                    val newPhrase = homeworkShareValues!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        homeworkShareValues!!.second_worksheet
                    } else {
                        homeworkShareValues!!.first_worksheet
                    }
                    message = message.replace(
                        "<link>",
                        newPhrase
                    )

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your worksheet will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's worksheet \n" +
                            "🏫 Class: *<class_name>*\n" +
                            "📖 Subject: *<subject>* \n" +
                            "📝 Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the worksheet: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's worksheet \n" +
                                "🏫 Class: *<class_name>*\n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the worksheet: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else if (isQuiz) {
            // Quiz texts say Start instead of Deadline, matching parseDueDateHomework, which gives
            // a quiz its start day.
            try {
                if (homeworkShareValues != null) {
                    val newPhrase = homeworkShareValues!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        homeworkShareValues!!.second_quiz
                    } else {
                        homeworkShareValues!!.first_quiz
                    }
                    message = message.replace(
                        "<link>",
                        newPhrase
                    )
                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz \n" +
                            "\uD83C\uDFEB Class: *<class_name>* \n" +
                            "\uD83D\uDCD6 Subject: *<subject>* \n" +
                            "\uD83D\uDCDD Name: *<name>* \n" +
                            "\uD83D\uDD53 Start: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's quiz \n" +
                                "\uD83C\uDFEB Class: *<class_name>* \n" +
                                "\uD83D\uDCD6 Subject: *<subject>* \n" +
                                "\uD83D\uDCDD Name: *<name>* \n" +
                                "\uD83D\uDD53 Start: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        } else {

            // Homework and every type not matched above use first_message2 or second_message2.
            try {
                if (homeworkShareValues != null) {
                    val newPhrase = homeworkShareValues!!.url.replace("<classroomId>", classroomId)
                    message = if (Paper.book().read(previouslySent, false)) {
                        homeworkShareValues!!.second_message2
                    } else {
                        homeworkShareValues!!.first_message2
                    }
                    message = message.replace("<link>", newPhrase)

                } else {
                    message = "Hello Students!! \n" +
                            "From now onwards your homework will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's homework \n" +
                            "🏫 Class: *<class_name>* \n" +
                            "📖 Subject: *<subject>* \n" +
                            " \uD83D\uDCDD Name: *<name>* \n" +
                            "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                            "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                            "<link>\n" +
                            "\n" +
                            "*Classroom Code:* <class_code>\n" +
                            "\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~<teacher_name>_"
                    if (Paper.book().read(previouslySent, false)) {
                        message = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's homework \n" +
                                "🏫 Class: *<class_name>* \n" +
                                "📖 Subject: *<subject>* \n" +
                                "📝 Name: *<name>* \n" +
                                "\uD83D\uDD53 Deadline: *<parsed_date>, <time>* \n" +
                                "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                                "<link>\n" +
                                "\n" +
                                "*Classroom Code:* <class_code>\n" +
                                "\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_~<teacher_name>_"
                    }
                }
            } catch (e: Exception) {
                // whatever message was built so far is returned
            }
        }
        return message
    }


    /**
     * For the listed types, returns the due date as a relative label with a time. Every other
     * type, such as quiz, gets only the start day in "dd MMMM" form, upper-cased.
     */
    fun parseDueDateHomework(dueTimestamp: Long, startTimestamp: Long): String {

        if (homeworkType == "homework"
            ||
            homeworkType == "worksheet"
            || homeworkType == "pdf_assignment" || QuestionBankConstants.isInteractiveQuizFlow(
                homeworkType
            )
            || QuestionBankConstants.isWorksheetHomeworkFlow(homeworkType)
        ) {
            // The time comes from the timestamp field, not from dueTimestamp. A lower-case am or
            // pm from the default locale is upper-cased, so 21:30 prints "09:30 PM".
            val timeText = timestamp.let {
                SimpleDateFormat("hh:mm a").format(Date(it))
                    .replace("am", "AM").replace("pm", "PM")
            }


            val dueDate: Date = Date(dueTimestamp)


            val dueDayMonth: String = SimpleDateFormat("dd MMMM").format(dueTimestamp)


            val simpleDateFormat = SimpleDateFormat("dd MMMM, hh:mm a")

            val simpleDateFormat1 = SimpleDateFormat("hh:mm a")

            val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd")
            // Days are compared as yyyy-MM-dd strings, so DateTimeHelper.dateFromToday must return
            // that same form for the labels to match.
            val today =
                simpleDateFormat2.format(Date(System.currentTimeMillis())).toString()
            val tomorrow = DateTimeHelper.dateFromToday(1)
            val dayAfterTomorrow = DateTimeHelper.dateFromToday(2)


            // Whole dates are compared: today, tomorrow and the day after, so a due date on the
            // 1st of the next month is "Tomorrow(01 April) 09:30 AM" on 31 March. The Today label
            // carries a comma before the time; the other two do not.
            val dayOfTheWeek: String = if (today.toString() == simpleDateFormat2.format(dueDate)
                ) {
                "Today($dueDayMonth), $timeText"
            } else if (tomorrow.toString() == simpleDateFormat2.format(dueDate)) {
                "Tomorrow($dueDayMonth) $timeText"
            } else if (dayAfterTomorrow.toString() == simpleDateFormat2.format(dueDate)) {
                "Day after($dueDayMonth) $timeText"

            } else {
                // Any other date shows the full due date and its own time, for example "18 March,
                // 04:00 PM".
                simpleDateFormat.format(dueDate)
            }

            return dayOfTheWeek
        }


        // Here the start timestamp is used, formatted in the default locale and upper-cased, which
        // puts the month name in capitals.
        return SimpleDateFormat("dd MMMM").format((startTimestamp))
            .uppercase(Locale.getDefault())
    }

    /**
     * Formats the time of day in 12-hour form and upper-cases it: 16:00 gives "04:00 PM".
     */
    fun getParsedTime(time: Long): String {
        return SimpleDateFormat("hh:mm a").format(Date(time))
            .uppercase(Locale.getDefault())
    }

    /**
     * Loads the homework share templates once remote config has been fetched and activated. It is
     * called from setupRemoteConfig after remoteConfig is assigned. Any exception thrown while
     * starting the fetch is only printed.
     */
    private fun fetchHomeworkSharingInfo() {
        try {
            // The listener is bound to this activity, so the Task API drops it once the activity
            // stops. A late result then never updates homeworkShareValues.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        val response = remoteConfig.getString("homework_sharing_info_v3")
                        // Gson returns null for an empty string, which leaves homeworkShareValues null
                        // and makes getMessage use the built-in texts.
                        homeworkShareValues = Gson().fromJson(
                            response,
                            ShareValues::class.java
                        )
                    } else if (!task.isSuccessful) {
                        // After the first failure count is 1, so one more fetch starts. After a
                        // second failure it is 2 and fetching stops.
                        count++
                        if (count < 2) fetchHomeworkSharingInfo()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replaces the pending deadline wholesale; checkDeadline and getExtendDeadline then read the
     * new one.
     */
    fun onGetSelectedDeadLine(selectedDeadlineData: SelectedDeadlineData) {
        extendedTimeData = selectedDeadlineData

    }


    /**
     * Returns the picked time followed by the English short weekday of the picked day, for example
     * "11:59 pm Mon". It expects extendedTimeData to be set; with no value, the parse call throws.
     */
    fun getExtendDeadline(): String {
        return with(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)) {
            val extendSimpleDateFormat = parse(extendedTimeData?.value)
            val day = SimpleDateFormat("EEE", Locale.ENGLISH).format(extendSimpleDateFormat)

            "${extendedTimeData?.time} $day"
        }
    }

    /**
     * Renders the sharing picture. It writes the heading and body onto the bright-theme layout,
     * puts the downloaded picture in it, draws the layout to a bitmap, saves it and stores the
     * file in imageTosendUri. isExtendDeadline chooses between the homework's due time and the
     * picked extension for <Date>.
     */
    private fun writeOnImage(isExtendDeadline: Boolean) {
        if (fileURI != null) {
            // The other card layout is hidden so only the bright-theme one is drawn.
            findViewById<RelativeLayout>(R.id.rl_to_write_on_image).visibility = View.INVISIBLE

            // The heading is written only when there is body text or the flow is an interactive
            // quiz; otherwise tv_title keeps its earlier text.
            if (textBody.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_title).text = textHeading
            }

            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
                findViewById<TextView>(R.id.tv_title).text = textHeading
            }
            // flowType "quiz" fills <duration> with the quiz length. When homework is null, it
            // writes the text "null".
            if (flowType == "quiz") {
                findViewById<TextView>(R.id.tv_body).text =
                    textBody.replace("<duration>", homework?.quiz_duration.toString())
            } else {
                // Other types fill <Date>, and then " am" and " pm" lose their space and are
                // upper-cased: "11:59 pm Fri" becomes "11:59PM Fri". If homework is null and this
                // is not an extension, the body is set to null.
                findViewById<TextView>(R.id.tv_body).text = (
                    if (!isExtendDeadline) homework?.let {
                        getFormattedTime(it.due_timestamp)
                    }
                    else getExtendDeadline()
                )?.let { textBody.replace("<Date>", it) }?.replace(" am", "AM")?.replace(" pm", "PM")
            }
            // Color.parseColor throws IllegalArgumentException on empty or malformed colour
            // strings.
            findViewById<TextView>(R.id.tv_body).setTextColor(Color.parseColor(colorBody))
            findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(colorHeading))
            val relativeLayout = findViewById<RelativeLayout>(R.id.rl_to_write_on_image_bright_theme)
            findViewById<ImageView>(R.id.imageView_new).setImageURI(fileURI)
            // getBitmapFromView measures the layout without constraints, so the picture takes the
            // layout's natural size.
            val viewFromByteArray = getBitmapFromView(relativeLayout)
            val imageUri = saveBitmap(viewFromByteArray)
            if (imageUri != null) {
                imageTosendUri = imageUri
            }

            // Hidden again after the capture.
            relativeLayout.visibility = View.GONE
        }
    }

    /**
     * Measures the view with no constraints, lays it out at the origin and draws it into a new
     * ARGB_8888 bitmap of that size. A view that measures zero wide or high makes
     * Bitmap.createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun saveBitmap(bm: Bitmap): Uri? {
        try {
            val file = File(externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
            val fOut = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            return Uri.fromFile(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Formats a due time as "hh:mm a E" in the default locale, for example "11:59 PM Fri". Any
     * failure is logged and gives an empty string.
     */
    private fun getFormattedTime(dueTimstamp: Long): String {
        return try {
            val dateFormat: DateFormat = SimpleDateFormat("hh:mm a E")
            val timestamp = Timestamp(dueTimstamp)
            dateFormat.format(Date(timestamp.time))
        } catch (e: Exception) {
            AnalyticsTracker.printStackTrace("exception", e.toString(), e.toString())
            ""
        }
    }

    /**
     * Reads hw_image_sharing_v3 after a fetch, whether or not the fetch succeeded, and hands a
     * non-empty value to ImageUrlLoader on the Default dispatcher. The listener is not bound to
     * the activity, so it can run after the screen has gone.
     */
    private fun getImage() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                val urlImage = remoteConfig.getString("hw_image_sharing_v3")
                if (urlImage.isNotEmpty()) {
                    CoroutineScope(Dispatchers.Default).launch {
                        ImageUrlLoader(this@HomeWorkDetailActivity, urlImage).resolve()
                    }
                }
            }
    }

    // Picks the sharing image for the subject and type, falling back to the "default" subject.
    fun getImageUrlFromResponse(response: String, subjectName: String, type: String): String {
        var imageUrl = ""
        val subjectImagePairMap: MutableMap<String, List<ImageShare?>?> = HashMap()
        // Expects an object whose image_sharing array holds objects keyed by subject. Each subject
        // maps to a list of items with type, image_url, title, body, color_title and color_body. A
        // missing key makes getJSONArray or getString throw JSONException, which reaches the
        // caller.
        val jsonObject = JSONObject(response)
        val jsonArray = jsonObject.getJSONArray("image_sharing")
        val length = jsonArray.length()
        // Both loops run only when their array is non-empty and stop after the last index. Empty
        // subject arrays add nothing to the map.
        if (length > 0) {
            var i = 0
            while (true) {
                val subjectWiseImages = jsonArray.getJSONObject(i++)
                val subjectIterator = subjectWiseImages.keys()
                while (subjectIterator.hasNext()) {
                    val subName: String = subjectIterator.next()
                    val subjectArray = subjectWiseImages.getJSONArray(subName)
                    var subjectLength = subjectArray.length()
                    if (subjectLength > 0) {
                        val list: MutableList<ImageShare?> = ArrayList()
                        subjectLength = subjectArray.length()
                        if (subjectLength > 0) {
                            var itemIndex = 0
                            while (true) {
                                val subjectItem = subjectArray.getJSONObject(itemIndex++)
                                val type = subjectItem.getString("type")
                                val imageUrl = subjectItem.getString("image_url")
                                val title = subjectItem.getString("title")
                                val body = subjectItem.getString("body")
                                val colorTitle = subjectItem.getString("color_title")
                                val colorBody = subjectItem.getString("color_body")
                                list.add(
                                    ImageShare(
                                        type, imageUrl, title, body, colorTitle, colorBody
                                    )
                                )
                                // The subject's entry points at the list being built. If the same
                                // subject appears in two array objects, the later one replaces the
                                // earlier.
                                subjectImagePairMap[subName] = list
                                if (itemIndex >= subjectLength) {
                                    break
                                }
                            }
                        }
                    }
                }
                if (i >= length) {
                    break
                }
            }
        }

        // A subject missing from the map gives null, and the Elvis operator falls back to the
        // "default" list.
        val list: List<ImageShare?>? = try {
            subjectImagePairMap[subjectName]
        } catch (e: Exception) {
            subjectImagePairMap["default"]
        } ?: subjectImagePairMap["default"]

        // list!! throws when neither the subject nor "default" exists. Example: Maths lists only a
        // homework item and default lists homework and quiz. Asking for Maths and quiz finds
        // nothing in Maths and takes default's quiz item.
        val imageSharePair: ImageShare? = list!!.firstOrNull { it?.type == type }

        if (imageSharePair == null) {
            // Without a "default" subject, this !! throws NullPointerException. With no matching
            // item anywhere, the method returns an empty string and leaves the card text as it
            // was.
            val imageSharePairDef: ImageShare? = subjectImagePairMap["default"]!!.firstOrNull { it?.type == type }
            if (imageSharePairDef != null) {
                imageUrl = imageSharePairDef.image_url

                // Besides returning the URL, this makes the chosen item's texts and colours the
                // card fields that writeOnImage uses.
                setSharingImageInfo(imageSharePairDef)
            }
        } else {
            imageUrl = imageSharePair.image_url

            setSharingImageInfo(imageSharePair)
        }

        return imageUrl
    }


    private fun setSharingImageInfo(imageSharePair: ImageShare) {
        this.textHeading = imageSharePair.title
        this.textBody = imageSharePair.body
        this.colorBody = imageSharePair.color_body
        this.colorHeading = imageSharePair.color_title
    }

    // Turns a remote file URL into a flat file name for the local cache.
    fun getFileNameFromURL(url: String): String {
        // Each listed host prefix becomes "K" and every '/' becomes '_'. A URL made of one such
        // prefix followed by images/card.png becomes "Kimages_card.png". Any other host keeps its
        // scheme, with its slashes turned into underscores.
        var fileName = ""
        fileName = url.replace("https://media-bucket.example/", "K")
        fileName = fileName.replace("https://s3.ap-south-1.amazonaws.com/", "K")
        fileName = fileName.replace("https://cdn-assets.example/","K")
        fileName = fileName.replace("/", "_")
        return fileName
    }


    /**
     * Uses the cached file when it exists and downloads it otherwise; on success, fileURI points
     * at it either way. downloadFile does blocking network I/O, so this has to run off the main
     * thread.
     */
    fun checkAndDownloadFile(url: String, context: Context) {
        val fileName = getFileNameFromURL(url)
        val filePath = getFilePath(fileName, context)
        val file = File(filePath)
        if (!file.exists()) {
            downloadFile(url, file)
        } else {
            fileURI = Uri.fromFile(file)
        }
    }

    /**
     * Absolute path of the name inside the app's external cache directory.
     */
    fun getFilePath(fileName: String, context: Context): String {
        return File(context.externalCacheDir, fileName).absolutePath
    }

    /**
     * Reads exactly the advertised content length into one buffer, writes it to the file, then
     * sets fileURI. The length comes from one connection and the data from a second one opened by
     * openStream. A missing length of -1 makes the array size negative. That error and any I/O
     * error are swallowed, and fileURI is not updated.
     */
    private fun downloadFile(url: String, outputFile: File?) {
        var stream: DataInputStream? = null
        var fos: DataOutputStream? = null
        try {
            val u = URL(url)
            val conn = u.openConnection()
            val contentLength = conn.contentLength
            stream = DataInputStream(u.openStream())
            val buffer = ByteArray(contentLength)
            stream.readFully(buffer)
            stream.close()
            fos = DataOutputStream(
                FileOutputStream(
                    outputFile
                )
            )
            fos.write(buffer)
            fileURI = Uri.fromFile(outputFile)
            fos.flush()
            fos.close()
        } catch (fnfe: FileNotFoundException) {
        } catch (ioe: IOException) {
        } catch (e: NegativeArraySizeException) {
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Shares to WhatsApp, then WhatsApp Business, then a general chooser when neither is
     * installed. The text is the extension message when isExtendHw is true and the homework
     * message otherwise, with <class_code> filled. previously_sent is written before each WhatsApp
     * start attempt. The share is recorded as "whatsapp" whichever app took it, and handleUI runs
     * only when doUiChanges is false. Nothing happens while homework is null.
     */
    private fun handleWhatsapp(doUiChanges: Boolean, uri: Uri?, isExtendHw: Boolean) {
        mediumClicke = "whatsapp"
        homework?.let {
            val shareMessage: String = if (isExtendHw) {
                handleMessage()
            } else {
                getMessageText(it)
            }.replace("<class_code>", classCode)
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The picture is attached only up to API 29; newer versions get text only.
            if (uri != null && Build.VERSION.SDK_INT <= 29) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.whatsapp")
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            try {
                Paper.book().write(previouslySent, true)
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                AnalyticsTracker.printStackTrace("whatsap_exception", "${ex}", "$ex")
                // WhatsApp missing: try WhatsApp Business next
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                if (uri != null && Build.VERSION.SDK_INT <= 29) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                }
                shareIntent.setPackage("com.whatsapp.w4b")
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                try {
                    Paper.book().write(previouslySent, true)
                    startActivity(shareIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    AnalyticsTracker.printStackTrace("whatsap_exception", "${ex}", "$ex")
                    shareWithOthers(shareMessage, uri)
                }
            } catch (ex: Exception) {
                // Any other failure while starting WhatsApp falls back to a text-only chooser.
                shareWithOthers(shareMessage)
            }
            recordHomeworkSharing("whatsapp")
            if (doUiChanges) {
            } else {
                handleUI()
            }
        }
    }

    /**
     * Opens a chooser for any app with the text, attaching the picture only up to API 28 and
     * granting read access to it.
     */
    private fun shareWithOthers(shareBody: String, uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "*/*"
        if (uri != null && Build.VERSION.SDK_INT <= 28) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    private fun setupObservers() {
        // A non-empty list of submission ids is first cleared by posting an empty list, so the
        // same ids are not sent again when the value is redelivered. On success, the classroom tab
        // is asked to refresh through the event bus.
        SessionManager.markSubmissionAsViewedLD.observe(this) {
            val list = it as MutableList<String>

            if (list.isNotEmpty()) {
                SessionManager.markSubmissionAsViewedLD.postValue(mutableListOf())
                val request = MarkAsViewedRequestBody(
                    data = MarkAsViewedData(list)
                )
                oldRepository.markSubmissionsAsCorrected(request).observe(this) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val tabChangeDataModel =
                                TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)
                            EventBus.publish("refreshTab", ConsumableEvent(false, tabChangeDataModel))
                        }
                        else -> {}
                    }
                }
            }
        }

        // Each UpdatesConst value works as a one-shot signal from the fragments. Its handler acts
        // only on the expected value and then posts a reset, because LiveData replays its last
        // value to a new observer.
        UpdatesConst.shareLink.observe(this) { handleShareAction(this, it) }
        UpdatesConst.close.observe(this) { hideStudentsList(this, it) }
        UpdatesConst.handleUpdatesAction.observe(this) { handleTimelineEvent(this, it) }
        UpdatesConst.goToStudentsPage.observe(this) { showStudentsList(this, it) }
        UpdatesConst.navigateToAllSubmissionTab.observe(this) { openSubmissionTab(this, it) }
        UpdatesConst.navigateToBeCorrectedTab.observe(this) { openBeCorrectedTab(this, it) }
        UpdatesConst.navigateToUpdatesTab.observe(this) { openUpdatesTab(this, it) }
        UpdatesConst.addMixpanelCommonProperties.observe(this) { addMixpanelProperties(this, it) }
    }

    /**
     * "whatsappshare" renders the picture, shares to WhatsApp without switching the sheet, then
     * logs the three share events. "copy_link" copies the message. shareLink is reset to an empty
     * string so the action runs once.
     */
    private fun handleShareAction(activity: HomeWorkDetailActivity, action: String?) {
        if (action == "whatsappshare") {
            activity.type = "share"
            activity.typeEvent = "share"
            activity.writeOnImage(false)
            activity.handleWhatsapp(true, activity.imageTosendUri, false)
            UpdatesConst.shareLink.postValue("")
            UpdatesConst.eventProperties["clicked_via"] = "timeline_direct_sharing"
            UpdatesConst.eventProperties["sharing_via"] = "whatsapp"
            UpdatesConst.eventProperties["allow_late_submission"] =
                (activity.homework?.allowLateSubmission ?: false).toString()

            AnalyticsTracker.logEvent(
                AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                activity.creationFlow
            )
            AnalyticsTracker.logEvent(
                AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                activity.creationFlow
            )
            AnalyticsTracker.trackGenericEventWithParamsWE(
                AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties
            )

            // clicked_via and sharing_via are removed after logging; allow_late_submission stays
            // in the shared map.
            UpdatesConst.eventProperties.remove("clicked_via")
            UpdatesConst.eventProperties.remove("sharing_via")

        } else if (action == "copy_link") {
            activity.type = "share"
            activity.typeEvent = "share"

            UpdatesConst.eventProperties["clicked_via"] = "timeline_direct_sharing"
            activity.copyLinkToClipboard()
            UpdatesConst.shareLink.postValue("")
            UpdatesConst.eventProperties.remove("clicked_via")
        }
    }

    private fun hideStudentsList(activity: HomeWorkDetailActivity, action: String?) {
        // Hides the student list overlay when the fragment asks to close it.
        if (action == "student_fragment") {
            activity.findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility =
                View.GONE
            UpdatesConst.close.postValue("")
        }
    }

    private fun handleTimelineEvent(activity: HomeWorkDetailActivity, action: TimelineEvent?) {
        // Ignores null and blank events. After handling, it posts null so the event is not handled
        // again.
        if (action != null && action.event_name != "") {
            activity.handleActionsFromFragments(action.event_name, activity.homeworkId)
            UpdatesConst.handleUpdatesAction.postValue(null)
        }
    }

    private fun showStudentsList(activity: HomeWorkDetailActivity, showStudentsList: Boolean) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the cost of losing it on restore.
        if (showStudentsList) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, StudentListFragment())
                .commitAllowingStateLoss()
            activity.findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility =
                View.VISIBLE
            UpdatesConst.goToStudentsPage.postValue(false)
        }
    }

    private fun openSubmissionTab(activity: HomeWorkDetailActivity, navigateToSubmissionTab: Boolean) {
        // Page 1 of the pager with its inner tab 1; openBeCorrectedTab below picks inner tab 0
        // instead.
        if (navigateToSubmissionTab) {
            UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
            activity.viewPager.setCurrentItem(1, true)
            UpdatesConst.navigateToAllSubmissionTab.postValue(false)
        }
    }

    private fun openBeCorrectedTab(activity: HomeWorkDetailActivity, navigateToBeCorrectedTab: Boolean) {
        if (navigateToBeCorrectedTab) {
            UpdatesConst.changeTabsInSubmissionFragment.postValue(0)
            activity.viewPager.setCurrentItem(1, true)
            UpdatesConst.navigateToBeCorrectedTab.postValue(false)
        }
    }

    private fun openUpdatesTab(activity: HomeWorkDetailActivity, navigateToUpdatesTab: Boolean) {
        // Page 0, plus a request for its list to scroll to the top.
        if (navigateToUpdatesTab) {
            activity.viewPager.setCurrentItem(0, true)
            UpdatesConst.navigateToUpdatesTab.postValue(false)
            UpdatesConst.scrollToTop.postValue(true)
        }
    }

    private fun addMixpanelProperties(activity: HomeWorkDetailActivity, addMixpanelProperties: Boolean) {
        // Rebuilds the common event properties on request, then resets the request.
        if (addMixpanelProperties) {
            activity.addMixpanelEventProperties()
            UpdatesConst.addMixpanelCommonProperties.postValue(false)
        }
    }

    /**
     * Sets one type flag from the type; a null or unknown type sets isHomework. Flags set earlier
     * are not cleared. For a quiz with questionDeadline above zero, dateHw shows that number after
     * "Deadline: ".
     */
    private fun quiz(showAnswerKeyAfter: String?, questionDeadline: Int, type: String?) {
        if (type != null) {
            if (type == "quiz") {
                isQuiz = true
                if (questionDeadline > 0)
                    findViewById<TextView>(R.id.dateHw).text = "Deadline: $questionDeadline "
            } else if (type == "worksheet") {
                isWorkSheet = true
            } else {
                isHomework = true
            }
        } else {
            isHomework = true
        }
    }

    /**
     * Copies the loaded homework into the screen fields. It then starts the picture fetch,
     * recomputes the deadline state and loads the teacher's classrooms, whose reply calls
     * handleView. getTimeAndDate depends on formattedDate and dueTimestamp being assigned above.
     */
    private fun goToHomeWorkDetailPage(
        dueTimeStamp: Long,
        dueDatetime: String?,
        formattedDueDateForCreation: String,
        title: String?,
        homeworkId: String?,
        submittedOn: String?,
        totalNoOfSubmissions: Int,
        type: String?,
        homeworkType: String?,
        showAnswerKeyAfter: String?,
        questionDeadline: Int
    ) {
        this.homeworkType = homeworkType ?: ""
        flowType = homeworkType ?: ""
        quiz(showAnswerKeyAfter, questionDeadline, homeworkType)
        dueTimestamp = dueTimeStamp
        ordinalTags = dueDatetime ?: ""
        totalCompleted = totalNoOfSubmissions
        formattedDate = formattedDueDateForCreation
        submittedOnDate = submittedOn ?: ""
        this.title = title ?: ""
        // The time part before the first comma, lower-cased: "09:30 PM, Friday(dd MMM)" gives
        // "09:30 pm".
        initTime = formattedDueDateForCreation.split(",")[0].lowercase(Locale.getDefault())
        getImage()
        getTimeAndDate()
        getTeacherClassroom(classroomId)
    }

    /**
     * Shows the menu for this type, using reflection to turn on item icons; if that hidden method
     * is missing, the menu still opens without them. getRCData may then reveal optional items
     * after the menu is shown.
     */
    private fun showPopup(v: View) {
        val popup = PopupMenu(this, v)
        // Make the popup menu show its item icons
        try {
            val method = popup.menu.javaClass.getDeclaredMethod(
                "setOptionalIconsVisible",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(popup.menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val inflater = popup.menuInflater
        inflater.inflate(
            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) R.menu.hd_menu_option_for_interactive_quiz else R.menu.settings,
            popup.menu
        )
        popup.show()
        getRCData(popup)
        popup.setOnMenuItemClickListener(PopupItemClickListener())
    }

    // Shows the generate PDF, DOCX and answer key items when the remote config enables them
    private fun getRCData(popup: PopupMenu){
        oldRepository.getGenerateHomeworkPDFRC(this ).observe(this) {
            // Runs only for non-interactive menus. Items are addressed by position: 1 for PDF, 2
            // for DOCX and 3 for the answer key, so the order in the menu resource must match.
            // Items are only ever made visible here.
            if(it.status==Status.SUCCESS && it.data!=null && !QuestionBankConstants.isInteractiveQuizFlow(homeworkType)){
                if(it.data?.showGeneratePdfOption == true){
                    popup.menu.getItem(1).isVisible = true
                }
                if(it.data?.showGenerateDocxOption == true){
                    popup.menu.getItem(2).isVisible = true
                }
                if(it.data?.showGenerateAnswerKeyOption == true){
                    popup.menu.getItem(3).isVisible = true
                }
            }
        }
    }

    /**
     * Builds a PDF or DOCX export request from the question list, logs generate_pdf_click and
     * observes the reply through generateQuestionsForPdf. type is "questions" or "answers".
     */
    private fun generateQuestionsToPdf(
        type: String,
        docType: String,
        questions: List<QuestionModel>
    ) {

        val blocks = ArrayList<BlockWithType>()
        val questionsList = ArrayList<QuestionWithType>()

        // Headings are left out of the request
        questions.forEach {
            // Null block or question ids are sent as empty strings.
            if(it.type != "head") {
                blocks.add(BlockWithType(it.block_id?:"", it.type))
                questionsList.add(QuestionWithType(it.question_id?:"", it.type))
            }
        }

        // Class and subject come from header when the screen was not opened from the new flow, and
        // from the intent extras otherwise. The teacher id falls back to the signed-in user.
        val pdfRequest = PdfRequest(
            homework?.teacher_id ?: state.user.teacherId,
            if(!fromNewFlow) strClasses else className ?: "",
            if(!fromNewFlow) strSsubject else subject ?: "",
            homework?.homework_type?:flowType,
            questionsList,
            blocks,
            type
        )

        val requestData = PdfQuestionRequestData(
            pdfRequest,
            docType
        )

        val pdfQuestionsRequestBody = PdfQuestionsRequestBody(
            requestData
        )

        val eventProperty = hashMapOf<String, Any?>(
            "class" to if(!fromNewFlow)
                strClasses else className?:"",
            "homework_type" to (homework?.homework_type?: flowType),
            "from_new_flow" to fromNewFlow,
            "subject" to if(!fromNewFlow) strSsubject else subject?:"",
            "type" to type,
            "docType" to docType,
            "context" to "hw-details"
        )

        AnalyticsTracker.logEvent1("generate_pdf_click", eventProperty)

        oldRepository.generateQuestionsToPdf(pdfQuestionsRequestBody).observe(this, generateQuestionsForPdf(eventProperty))
    }

    /**
     * Each item stores type, typeEvent, pdfType and docType before work starts, because later
     * callbacks read them. The reply in getHomeworkDetail1 exports when pdfType is set and
     * duplicates when it is empty.
     */
    private inner class PopupItemClickListener : PopupMenu.OnMenuItemClickListener,
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.mDeleteHw -> {
                    type = "delete"
                    typeEvent = "delete_hw"
                    triggerDelSheet()
                    AnalyticsTracker.logEvent("${typeEvent}_clicked", null)
                    setDelText()
                }

                R.id.mAnswerKey -> {
                    type = "Generate Answer key"
                    typeEvent = "answer_key"
                    pdfType = "answers"
                    docType = "pdf"
                    // The answer key, PDF and DOCX items all fetch the questions first; the reply
                    // then calls generateQuestionsToPdf with these values.
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mGeneratePDF -> {
                    type = "Generate PDF"
                    typeEvent = "generate_pdf"
                    pdfType = "questions"
                    docType = "pdf"
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mGenerateDoc -> {
                    type = "Generate Doc"
                    typeEvent = "generate_doc"
                    pdfType = "questions"
                    docType = "docx"
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mExtendDeadline -> {
                    clickedVia = "3_dots"
                    // extendDeadline sets typeEvent to "extend_deadline", so the event below is
                    // extend_deadline_clicked.
                    extendDeadline()

                    UpdatesConst.eventProperties["clicked_via"] = clickedVia

                    AnalyticsTracker.logEvent(
                        "${typeEvent}_clicked",
                        UpdatesConst.eventProperties
                    )
                    UpdatesConst.eventProperties.remove("clicked_via")
                }

                R.id.mDuplicate -> {
                    duplicateHw()
                    // pdfType is cleared so the questions fetched later from the duplicate sheet
                    // lead to duplication, not to an export.
                    pdfType = ""
                    AnalyticsTracker.logEvent("${typeEvent}_clicked", null)
                }

                R.id.mShare -> {
                    clickedVia = "3_dots"
                    // shareHwLink adds and then removes clicked_via itself, so the key is gone
                    // afterwards.
                    UpdatesConst.eventProperties["clicked_via"] = clickedVia
                    shareHwLink()
                }
            }
            // Every item, matched or not, reports the click as handled.
            return true
        }
    }

    /**
     * A function from event properties to an Observer, so each export request gets an observer
     * that logs generate_pdf_success with its own properties. The loader shows on LOADING and
     * hides on ERROR and SUCCESS. The file opens only when data, file and url are all present.
     */
    private val generateQuestionsForPdf = { params: HashMap<String, Any?> ->
        Observer<Resource<*>> {
            when (it.status) {
                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                }

                Status.SUCCESS -> {
                    LoadingUtils.hideLoader()
                    AnalyticsTracker.logEvent1("generate_pdf_success", params)
                    val pdfQuestionResponse = it.data as PdfQuestionResponseBody?
                    pdfQuestionResponse?.let { p ->
                        ((p.data)?.let { pdfData ->
                            (pdfData.file)?.let { pdfFile ->
                                (pdfFile.url)?.let { pdfUrl ->
                                    showPdfQuestions(pdfUrl)
                                }
                            }
                        })

                    }
                }

                Status.LOADING -> {
                    LoadingUtils.showLoader(this, false, "progressBar")
                }

                else -> {
                }
            }
        }
    }

    /**
     * Opens the exported file's URL in a viewer. Apps whose package name contains homeworkapp are
     * left out. The first remaining app becomes the chooser's main intent and the rest join it as
     * initial intents. When no other app is found, the plain view intent starts directly.
     */
    private fun showPdfQuestions(url: String) {

        val pdfUrl: String = url
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.data = Uri.parse(pdfUrl)

        var resInfoList = packageManager.queryIntentActivities(pdfIntent, 0)

        val intentList = ArrayList<Parcelable>()

        if (resInfoList.isNotEmpty()) {
            for (resInfo in resInfoList) {
                // Leave this app itself out of the chooser
                if (!(resInfo.activityInfo.packageName.lowercase(Locale.getDefault())).contains(
                        "homeworkapp")
                ) {
                    val packageName = resInfo.activityInfo.packageName
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.component =
                        ComponentName(packageName, resInfo.activityInfo.name)
                    intent.data = Uri.parse(pdfUrl)
                    intent.setPackage(packageName)

                    intentList.add(intent)
                }
            }

            if (intentList.isNotEmpty()) {
                val chooserIntent = Intent.createChooser(intentList.removeAt(0) as Intent,
                    "Choose app to share")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toTypedArray())

                startActivity(chooserIntent)
            } else {
                startActivity(pdfIntent)
            }

        } else {
            startActivity(pdfIntent)
        }


    }

    /**
     * clickedVia is logged even when the deadline dialog is shown instead of the share sheet.
     */
    fun shareHwLink() {
        type = "share"

        typeEvent = "share"
        // A passed deadline shows a dialog instead of the sheet. Otherwise the sheet slides in,
        // the listeners are refreshed and the extension templates are fetched again.
        if (deadlineOver){
            showDeadlineOverDialog()
        }else{
            triggerShareSheet()
            handleClickedEvents()
            handleRemoteConfig()
        }
        UpdatesConst.eventProperties["clicked_via"] =
            clickedVia
        AnalyticsTracker.logEvent("share_clicked", UpdatesConst.eventProperties)
        UpdatesConst.eventProperties.remove("clicked_via")
    }

    /**
     * Tells the server which share action happened for this homework and flow; the reply and any
     * failure are ignored.
     */
    fun recordHomeworkSharing(action: String) {
        val body = ArrayMap<String, String?>()
        body["homework_id"] = homeworkId
        body["action"] = action
        body["flow"] = creationFlow
        val jsonBody = JSONObject(body).toString()
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .recordHomeworkShared(state.server, requestBody)
            .enqueue(RecordHomeworkSharingCallback())
    }

    /**
     * Both callbacks are empty, so a failed record is dropped without notice.
     */
    private inner class RecordHomeworkSharingCallback : Callback<Any?> {
        override fun onResponse(call: Call<Any?>?, response: retrofit2.Response<Any?>?) {

        }

        override fun onFailure(call: Call<Any?>?, t: Throwable?) {

        }
    }

    /**
     * type must be "deadline" before handleClickedEvents runs. Only then does that method build
     * the date list through handleShare and wire the bottom button to onChangeDeadlineClicked.
     */
    fun extendDeadline() {
        type = "deadline"
        typeEvent = "extend_deadline"
        triggerShareSheet()
        handleClickedEvents()
        handleRemoteConfig()
    }

    /**
     * Loads the teacher's classrooms; the reply filters them and opens the duplicate sheet. The
     * sheet texts are set at once, before the reply arrives.
     */
    fun duplicateHw() {
        type = "duplicate"
        typeEvent = "duplicate"
        getClassRoom()
        setDuplicateText()
    }
    /**
     * Homework keeps the text from the layout; only the quiz and worksheet wording is set here.
     */
    private fun setDelText() {
        if (isQuiz){
            findViewById<TextView>(R.id.tvDel).setText("Are you sure you want to\ndelete this quiz?")
        }else if (isWorkSheet){
            findViewById<TextView>(R.id.tvDel).setText("Are you sure you want to\ndelete this worksheet?")
        }
    }
    private fun setDuplicateText() {
        if (isQuiz){
            findViewById<TextView>(R.id.tvDup).setText("Duplicate this Quiz to")
            findViewById<TextView>(R.id.tvNote).setText("Note: Each section will have different\n" +
                    "Quiz link")
            findViewById<TextView>(R.id.duplicate).setText("Create duplicate quiz")
        }else if (isWorkSheet){
            findViewById<TextView>(R.id.tvDup).setText("Duplicate this worksheet to")
            findViewById<TextView>(R.id.tvNote).setText("Note: Each section will have different\n" +
                    "Worksheet link")
            findViewById<TextView>(R.id.duplicate).setText("Create duplicate worksheet")
        }
    }

    /**
     * Wires every listener of the share, delete and duplicate sheets. It is called again each time
     * the share sheet opens. setOnClickListener replaces the previous listener, so listeners do
     * not pile up.
     */
    private fun handleClickedEvents() {
        // Taps on a sheet's outer area close it. The content layouts below have their own
        // listeners so that a tap inside a sheet does not close it.
        findViewById<ConstraintLayout>(R.id.bottomSheetShare).setOnClickListener {
            hideShareSheet()
        }
        findViewById<ConstraintLayout>(R.id.bottomSheetDelete).setOnClickListener {
            hideDelBottomSheet()
        }
        // Clicks on the sheet contents are consumed without any action
        findViewById<LinearLayout>(R.id.llSelectClass).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llDelete).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llFirst).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llError).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llShareUI).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llReShareUI).setOnClickListener {
        }
        findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).setOnClickListener {
            hideDuplicateBottomSheet()
        }
        // Opens the date dropdown and switches the frame and arrow to their open look;
        // onDateSelected switches them back.
        findViewById<FrameLayout>(R.id.llBackground).setOnClickListener {
            findViewById<FrameLayout>(R.id.llBackground).setBackgroundResource(R.drawable.enter_number_red_bg)
            findViewById<ImageView>(R.id.ivImageDropDown).setImageResource(R.drawable.octo_up_arrow)
            findViewById<Spinner>(R.id.spinnerShare).performClick()
        }

        // Opens the time picker for the extension, seeded with the current extendedTimeData.
        findViewById<FrameLayout>(R.id.llBackgroundDate).setOnClickListener {
            getTimePicker()
        }
        // A reshare keeps the sheet as it is (doUiChanges is true). In the deadline flow, the
        // extension message and the picture with the picked date are sent and share_clicked is
        // logged; otherwise the normal message is sent. Both paths then log the share events with
        // reshared set.
        findViewById<TextView>(R.id.tvReshareInWhatsapp).setOnClickListener {
            if (type == "deadline") {
                clickedVia = "extend_deadline"
                UpdatesConst.eventProperties["clicked_via"] =
                    clickedVia
                writeOnImage(true)
                handleWhatsapp(true, imageTosendUri, true)
                AnalyticsTracker.logEvent("share_clicked",
                    UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            } else {
                writeOnImage(false)
                handleWhatsapp(true, imageTosendUri, false)
            }
            UpdatesConst.eventProperties["reshared"] = "true"
            UpdatesConst.eventProperties["sharing_via"] =
                "whatsapp"
            UpdatesConst.eventProperties["clicked_via"] =
                clickedVia
            UpdatesConst.eventProperties["allow_late_submission"] =
                (homework?.allowLateSubmission ?: false).toString()
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.trackGenericEventWithParamsWE(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties)
            UpdatesConst.eventProperties.remove("sharing_via")
            UpdatesConst.eventProperties.remove("reshared")
            UpdatesConst.eventProperties.remove("clicked_via")
        }
        // Logs the share events first, then shares. For a normal share doUiChanges is false, so
        // handleUI turns the sheet into its reshare state. The deadline flow sends the extension
        // message and leaves the sheet as it is.
        findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            UpdatesConst.eventProperties["sharing_via"] =
                "whatsapp"
            UpdatesConst.eventProperties["clicked_via"] =
                if (type == "deadline") {
                    "extend_deadline"
                } else {
                    clickedVia
                }
            UpdatesConst.eventProperties["allow_late_submission"] =
                (homework?.allowLateSubmission ?: false).toString()
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.trackGenericEventWithParamsWE(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties)
            UpdatesConst.eventProperties.remove("sharing_via")
            UpdatesConst.eventProperties.remove("clicked_via")
            if (type == "deadline") {
                clickedVia = "extend_deadline"
                UpdatesConst.eventProperties["clicked_via"] =
                    clickedVia
                writeOnImage(true)
                handleWhatsapp(true, imageTosendUri, true)
                AnalyticsTracker.logEvent("share_clicked",
                    UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            } else {
                writeOnImage(false)
                handleWhatsapp(false, imageTosendUri, false)
            }
        }
        // Copies the message again; copyLinkToClipboard does not change the sheet.
        findViewById<TextView>(R.id.tvCopyLinkAgain).setOnClickListener {
            copyLinkToClipboard()
        }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            // getMessageText runs only to refresh tvLinkHw. The chooser then gets a short text
            // carrying that link.
            homework?.let { getMessageText(it) }
            shareWithOthers("Checkout the link : " +
                findViewById<TextView>(R.id.tvLinkHw).text.toString())
        }

        // Does the same as shareHwLink but sets typeEvent to SENT_IN_WHATSAPP.
        findViewById<TextView>(R.id.shareHwLinkBtn).setOnClickListener {
            type = "share"
            typeEvent = AnalyticsTracker.SENT_IN_WHATSAPP
            if (deadlineOver){
                showDeadlineOverDialog()
            }else{
                triggerShareSheet()
                handleClickedEvents()
                handleRemoteConfig()
            }
            UpdatesConst.eventProperties["clicked_via"] =
                clickedVia
            AnalyticsTracker.logEvent("share_clicked",
                UpdatesConst.eventProperties)
            UpdatesConst.eventProperties.remove("clicked_via")
        }
        // This runs at the end of every call, so the deadline flow also goes through handleShare
        // once the listeners are in place; its bottom button sends the new deadline.
        if (type == "deadline") {
            handleShare()
            // The bottom button sends the extension only if the picked time is in the future.
            findViewById<FrameLayout>(R.id.bBottomButton).setOnClickListener(::onChangeDeadlineClicked)
        }
        // Labels follow the type, checking interactive first, then quiz, then worksheet. Homework
        // keeps the layout's text.
        if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share Interactive Quiz link")
            findViewById<TextView>(R.id.tvTextH).setText("Share Interactive Quiz link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Interactive Quiz shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View Interactive Quiz")
        } else if (isQuiz) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share Quiz link")
            findViewById<TextView>(R.id.tvTextH).setText("Share Quiz link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Quiz shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View Quiz")
        } else if (isWorkSheet) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share worksheet link")
            findViewById<TextView>(R.id.tvTextH).setText("Share worksheet link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Worksheet shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View worksheet")
        }
    }

    /**
     * Switches the sheet to its reshare state labelled as copied, copies the message, marks
     * previously_sent, logs the share events, then records copy_link. The extend flow uses the
     * extension message. Other flows use getMessageText, or handleMessage when homework is null
     * and the !! throws.
     */
    private fun onCopyLinkClicked(view: View) {
        mediumClicke = "link_share"
        findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvWhatsapHeader).text = "Homework link copied"
        findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.VISIBLE
        showErrorAnimation()
        val message_properties: String? = if (typeEvent == "extend_deadline") {
            val message = handleMessage()
            clickedVia = "extend_deadline"
            message
        } else {
            try {
                getMessageText(homework!!)
            } catch (e: Exception) {
                handleMessage()
            }
        }
        // previously_sent is set only when there was text to copy.
        if (message_properties != null && message_properties != "") {
            setClipBoard("label", message_properties, false)
            Paper.book().write(previouslySent, true)
        }

        UpdatesConst.eventProperties["clicked_via"] = clickedVia
        UpdatesConst.eventProperties["sharing_via"] = mediumClicke
        AnalyticsTracker.logEvent("share_clicked", UpdatesConst.eventProperties)
        // allow_late_submission is added after share_clicked is logged, so only the two later
        // events carry it; it is not removed afterwards.
        UpdatesConst.eventProperties["allow_late_submission"] =
            (homework?.allowLateSubmission ?: false).toString()
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_HOMEWORK_SHARE,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.trackGenericEventWithParamsWE(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties
        )
        UpdatesConst.eventProperties.remove("clicked_via")
        recordHomeworkSharing("copy_link")
    }

    private fun onChangeDeadlineClicked(view: View) {
        // A deadline still in the future is sent straight away, otherwise the picker is shown again
        if (checkDeadline()) {
            sendRequestHereToChangeDate(homeworkId)
        } else {
            showDialogHere(true)
        }
    }

    // True when the selected deadline lies after the current time
    private fun checkDeadline(): Boolean {
        // Parses "time, value", for example "11:59 pm, " followed by a yyyy-MM-dd day, in English.
        // A moment equal to or before now gives false. So does a parse failure, including a
        // missing extendedTimeData, which produces the text "null, null".
        return try {
            val sdf = java.text.SimpleDateFormat("hh:mm a, yyyy-MM-dd", Locale.ENGLISH)
            val date = sdf.parse(extendedTimeData?.time + ", " + extendedTimeData?.value)
            //Extended Date
            val cal = Calendar.getInstance()
            //Current
            val cal2 = Calendar.getInstance()
            cal.time = date

            when {
                cal.before(cal2) -> {
                    false
                }

                cal == cal2 -> {
                    false
                }

                else -> {
                    true
                }
            }
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Copies the share message and logs it as a link share. The extend flow uses handleMessage;
     * other flows use getMessageText, falling back to handleMessage when homework is null. Unlike
     * onCopyLinkClicked, it leaves the sheet unchanged and marks previously_sent even when nothing
     * was copied.
     */
    fun copyLinkToClipboard() {
        mediumClicke = "link_share"

        val label = "label"
        val message_properties: String? = if (typeEvent == "extend_deadline") {
            handleMessage()
        } else {
            try {
                getMessageText(homework!!)
            } catch (e: Exception) {
                handleMessage()
            }
        }
        if (!message_properties.isNullOrEmpty()) setClipBoard(
            label, message_properties, true
        )
        Paper.book().write(previouslySent, true)
        recordHomeworkSharing("copy_link")

        UpdatesConst.eventProperties["sharing_via"] = mediumClicke
        UpdatesConst.eventProperties["allow_late_submission"] =
            (homework?.allowLateSubmission ?: false).toString()
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_HOMEWORK_SHARE,
            UpdatesConst.eventProperties,
            creationFlow
        )
        AnalyticsTracker.trackGenericEventWithParamsWE(
            AnalyticsTracker.EVENT_SHARING_HOMEWORK,
            UpdatesConst.eventProperties
        )
        // Only sharing_via is removed; allow_late_submission stays in the shared map.
        UpdatesConst.eventProperties.remove("sharing_via")
    }

    /**
     * Turns a yyyy-MM-dd day and an "hh:mm a" time into epoch milliseconds in the default time
     * zone. "11:59 pm" becomes "23:59", so the parsed text is the day followed by " 23:59:00". Any
     * failure is logged and returns 0.
     */
    private fun getTimeStamp(shareddate: String, sharedTime: String): Long {

        return try {
            val formattedTime: DateFormat = SimpleDateFormat("HH:mm")
            val df: DateFormat = SimpleDateFormat("hh:mm a")

            val parsedDate: Date = df.parse(sharedTime)!!

            val mDate = formattedTime.format(parsedDate)
            val mTime = "$shareddate $mDate:00"

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mDate_ = sdf.parse(mTime)
            mDate_.time


        } catch (e: Exception) {
            AnalyticsTracker.printStackTrace("exception", e.toString(), e.toString())
            0
        }


    }

    /**
     * Handles a tapped timeline card by its name. Cards that open sharing set clickedVia before
     * calling shareHwLink, which logs it. Page switches go to 1 for submissions and to 2 for the
     * other cards. "deadline_extended" does nothing.
     */
    fun handleActionsFromFragments(eventName: String, homeworkId: String) {

        when (eventName) {
            "deadline_extended" -> {
            }

            "homework_shared" -> {

                clickedVia = "timeline_sharing"
                shareHwLink()
                // shareHwLink has already removed clicked_via, so it is put back for this second
                // event and removed again.
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                AnalyticsTracker.logEvent(EVENT_HW_SHARE_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "homework_created" -> {

                clickedVia = "timeline_creation"
                shareHwLink()
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                AnalyticsTracker.logEvent(EVENT_HW_CREATED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "deadline_approaching" -> {
                clickedVia = "timeline_deadline_coming"
                // clicked_via stays in the shared map only around extendDeadline and this event.
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                extendDeadline()
                AnalyticsTracker.logEvent(EVENT_DEADLINE_APPROACHING_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "deadline_passed" -> {
                clickedVia = "timeline_deadline_passed"
                UpdatesConst.eventProperties["clicked_via"] = clickedVia
                // A passed deadline switches to page 2.
                viewPager.setCurrentItem(2, true)
                AnalyticsTracker.logEvent(EVENT_DEADLINE_PASSED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            }

            "system_generated_submission" -> {
                // Marks that the dummy submission card was tapped, then shows page 1 with its
                // inner tab 1.
                UpdatesConst.dummySubmissionTimelineCardClicked = true
                viewPager.setCurrentItem(1, true)
                UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
                HomeWorkApp.tabPosition = 1
                AnalyticsTracker.logEvent(EVENT_DUMMY_SUB_CLICKED, UpdatesConst.eventProperties)
            }

            "students_submitted_homework", "sg_worksheet_submitted" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked

                // With no subjective questions, inner tab 1 is shown; otherwise tab 0.
                if (UpdatesConst.question.subjective == 0) {
                    UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
                } else {
                    UpdatesConst.changeTabsInSubmissionFragment.postValue(0)
                }
                viewPager.setCurrentItem(1, true)
                Log.d("TAG", "handleActionsFromFragments: Value : $event")
                // Counts are logged as strings and read "null" when the event or the summary is
                // missing.
                UpdatesConst.eventProperties["student_count"] = event?.event_data?.total_count.toString()
                UpdatesConst.eventProperties["total_student_count"] =
                    UpdatesConst.summary?.status?.summary_data?.no_of_students.toString()
                AnalyticsTracker.logEvent(EVENT_STUDENT_SUBMITTED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

            "sg_worksheet_opened", "students_viewed_homework" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked
                // Here the fragment goes straight into clShowStudentsListFrag, whereas
                // showStudentsList uses fragmentContainerView.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.clShowStudentsListFrag, StudentListFragment())
                    .commitAllowingStateLoss()
                findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility = View.VISIBLE
                Log.d("TAG", "handleActionsFromFragments: Value : $event")
                UpdatesConst.eventProperties["student_count"] = event?.event_data?.total_count.toString()
                UpdatesConst.eventProperties["total_student_count"] =
                    UpdatesConst.summary?.status?.summary_data?.no_of_students.toString()
                AnalyticsTracker.logEvent(EVENT_STUDENT_VIEWED_CLICKED, UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("student_count")
                UpdatesConst.eventProperties.remove("total_student_count")
            }

            "sg_student_examples_learning", "sg_student_learning", "sg_student_improving",
            "sg_student_trophy", "sg_student_trophy_all", "sg_student_quizzing" -> {
                val event: TimelineEvent? = UpdatesConst.timelineEventClicked
                if (event != null) {
                    // A card about one student opens that student's submission directly
                    val isSOKT = event.event_data?.students?.size == 1
                    if (isSOKT) {
                        // setId is passed as the homework id for the single student's submission
                        // lookup.
                        handleStudentSubmission(setId, event.event_data!!.students.first().student_id)

                    } else {
                        viewPager.setCurrentItem(1, true)
                        HomeWorkApp.tabPosition = 1
                    }
                    // The event is logged under its name without the sg_ prefix:
                    // "sg_student_trophy" becomes "student_trophy".
                    AnalyticsTracker.logEvent(
                        event.event_name.replace("sg_", ""),
                        UpdatesConst.eventProperties
                    )
                }
            }

            "all_submissions_before_deadline" -> {
                // Goes to page 2.
                viewPager.setCurrentItem(2, true)
                AnalyticsTracker.logEvent(EVENT_ALL_SUBMISSION_BEFORE_DEADLINE_CLICKED, UpdatesConst.eventProperties)
            }
        }
    }

    /**
     * Looks up one student's submission for a set and opens its details, or falls back to page 1
     * when the list is empty. The flow is collected in lifecycleScope, so collection stops when
     * the activity is destroyed. Errors and loading states are ignored.
     */
    private fun handleStudentSubmission(
        homeworkId: Int,
        studentId: String,
    ) {
        val studentsList = ArrayList<String>()
        studentsList.add(studentId)

        val homeworkSumarySetQuery = HomeworkSumarySetQuery(
            homeworkId,
            studentsList
        )

        oldRepository.getSubmissionStudentsList(homeworkSumarySetQuery)
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            if (it.isNotEmpty()) {
                                navigateToSetsDetailsScreen(it[0])
                            } else {
                                viewPager.setCurrentItem(1, true)
                                HomeWorkApp.tabPosition = 1
                            }
                        }
                    }

                    Status.ERROR -> {

                    }

                    Status.LOADING -> {

                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun navigateToSetsDetailsScreen(interactiveSubmissionStudent: InteractiveSubmissionStudent) {

        // The deeplink state must be set before launching, because the launched screen is opened
        // with fromNewFlow = true.
        IQDeeplinkManager.isDeeplink = true
        IQDeeplinkManager.type = IQDeeplinkTypes.STUDENT_SUBMISSION_DETAILS
        IQDeeplinkManager.interactiveSubmissionStudent = interactiveSubmissionStudent

        // isRapidQuiz picks the rapid type; any other interactive type is sent as
        // interactive_quiz.
        val quizType = when (QuestionBankConstants.isRapidQuiz(homeworkType)) {
            true -> {
                "interactive_rapid_quiz"
            }

            false -> {
                "interactive_quiz"
            }
        }

        // formattedDate is passed only when the deadline is over; otherwise an empty string is
        // passed.
        val skipValue =
            if (deadlineOver) {
                formattedDate
            } else {
                ""
            }

        val bundleProvider: BundleProvider = BundleProvider
        val bundle: Bundle = bundleProvider.getBundleForInteractiveQuestionBankActivity(
            "",
            "",
            "",
            "Maths",
            "10th",
            "A",
            "",
            "2022-23",
            "",
            "",
            fromNewFlow = true,
            "",
            quizType,
            false,
            skipValue
        )

        val launcher: ActivityLauncher = ActivityLauncher
        // Launches the screen by its key through ActivityLauncher.
        launcher.launchScreen("interactiveQuestionBackActivity", this, bundle)
    }

    /**
     * Sends the new deadline: the homework id, the day as yyyy-MM-dd and the due timestamp from
     * getTimeStamp(valueDate, initTime). On a confirmed reply it updates the due text, the sheet,
     * parsedDate, deadlineOver and passData, and tells the timeline and classroom screens to
     * refresh.
     */
    private fun sendRequestHereToChangeDate(homeworkId: String) {
        val dueTimestamp = getTimeStamp(valueDate, this.initTime)
        val rqParams: ArrayMap<String, Any?> = ArrayMap()
        rqParams["homework_id"] = homeworkId
        rqParams["deadline"] = valueDate
        rqParams["due_timestamp"] = dueTimestamp
        val body: RequestBody = JSONObject(
            rqParams
        ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )
            .extendHomeworkDeadline(body, state.server).enqueue(object : Callback<Message?> {
                override fun onResponse(call: Call<Message?>, response: Response<Message?>) {
                    // A 502 replaces the screen with the maintenance page and stops.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response?.isSuccessful()!!) {
                        val message = response.body()!!
                        // Only the exact reply text "deadline extended" counts as success; any
                        // other successful reply changes nothing.
                        if (message.message == "deadline extended") {
                            val formatter: DateFormat =
                                SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                            val millis: Long =
                                dueTimestamp
                            val sqlDate = Timestamp(millis)
                            val date = Date(sqlDate.time)
                            formattedDate = formatter.format(date)
                            formattedDate = formattedDate.replace("am", "AM")
                            formattedDate = formattedDate.replace("pm", "PM")
                            this@HomeWorkDetailActivity.dueTimestamp = millis
                            // A quiz keeps its own date text.
                            if (!isQuiz) {
                                findViewById<TextView>(R.id.dateHw).setText("Deadline: " + formattedDate)
                            }
                            // Swaps the date panel for the share panel so the extension can be
                            // sent next.
                            findViewById<LinearLayout>(R.id.llFirst).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.llShareUI).visibility = View.VISIBLE
                            // parsedDate is rebuilt from the picked day so the extension message
                            // shows the new date.
                            handleParsingDate(valueDate)
                            UpdatesConst.updateTimeline.postValue(true)
                            EventBus.publish("refreshClassroomDetailsScreen")
                            // This must be reset before HomeworkPassData is built, so the passed data
                            // treats the deadline as open again.
                            deadlineOver = false
                            passData = (
                                HomeworkPassData(
                                    header,
                                    homeworkId,
                                    submittedOnDate,
                                    ordinalTags,
                                    isNotification,
                                    homeworkFile,
                                    homeworkType,
                                    deadlineOver
                                )
                            )
                            EventBus.publish("update_homework_deadline", ConsumableEvent(value = false))
                        }
                    }
                }

                // A failure only gets a label and a stack trace sent to analytics; the user sees
                // nothing. runCatching keeps errors in the reporting itself from escaping.
                override fun onFailure(call: Call<Message?>, e: Throwable) {
                    kotlin.runCatching {
                        var errorName: String
                        val stringWriter = StringWriter()
                        // Same order as in the other failure handlers: the narrower
                        // ConnectException and SocketException come before IOException.
                        when (e) {
                            is ConnectException -> {
                                errorName = "ConnectException"
                            }

                            is SocketException -> {
                                errorName = "SocketException"
                            }

                            is JsonSyntaxException -> {
                                errorName = "JsonSyntaxException"
                            }

                            is IOException -> {
                                errorName = "IOException"
                            }

                            is TimeoutException -> {
                                errorName = "TimeoutException"
                            }

                            is NetworkErrorException -> {
                                errorName = "NetworkErrorException"
                            }

                            else -> {
                                e.printStackTrace()
                                // other errors are reported under their class name
                                errorName = e.javaClass.simpleName
                            }
                        }
                        kotlin.runCatching {
                            e.printStackTrace(PrintWriter(stringWriter))
                            val errorStackTrace: String = stringWriter.toString()
                            AnalyticsTracker.printStackTrace(
                                "homeworkClassroom", errorName,
                                errorStackTrace
                            )
                        }
                        AnalyticsTracker.onFailure("homeworkClassroom", errorName)
                        Log.d("network", "failure network")
                        e?.printStackTrace()
                    }
                }
            })
    }


    /**
     * Fills the date dropdown with eight days starting today and preselects tomorrow at 11:59 PM.
     * It writes valueDate, valueDateStr, initTime and a fresh extendedTimeData.
     */
    private fun handleShare() {
        val cal = Calendar.getInstance()
        val itemsList = java.util.ArrayList<DateItem>()
        val dates = java.util.ArrayList<String>()
        listValue = java.util.ArrayList<String>()
        val dateFormat = SimpleDateFormat("EEE, dd MMM yy")
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
        var p = 0
        // eight days starting today; the first three get readable labels
        while (p++ < 8) {
            // The first three days get the labels Today, Tomorrow and Day after, and only Tomorrow
            // is created with its flag true. dateSelectedStr is overwritten twice and ends as
            // "Tomorrow", matching the preselected entry.
            when (p) {
                1 -> {
                    dates.add("Today")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Today",
                            false
                        )
                    )
                    dateSelectedStr = "Today"
                }

                2 -> {
                    dates.add("Tomorrow")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Tomorrow",
                            true
                        )
                    )
                    dateSelectedStr = "Tomorrow"
                }

                3 -> {
                    dates.add("Day after")
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            "Day after",
                            false
                        )
                    )
                }

                else -> {
                    dates.add(dateFormat.format(cal.time))
                    itemsList.add(
                        DateItem(
                            dateFormat1.format(cal.time),
                            dateFormat.format(
                                cal.time
                            ),
                            false
                        )
                    )
                }
            }
            // Each pass moves the calendar one day ahead.
            cal.add(Calendar.DATE, 1)
        }
        // Index 1 is tomorrow.
        findViewById<TextView>(R.id.tvSpinnerShare).setText(itemsList[1].value)
        valueDate = itemsList[1].text
        valueDateStr = itemsList[1].value
        findViewById<TextView>(R.id.tvSpinnerShare).setTextColor(resources.getColor(R.color.text_spinner))
        val customAdapter: DropDownDateCheckAdapter =
            DropDownDateCheckAdapter(this, 0, itemsList, this, "hw")
        customAdapter.setDropDownViewResource(R.layout.checkedtextview)
        findViewById<Spinner>(R.id.spinnerShare).setAdapter(customAdapter)
        initTime = "11:59 pm"
        findViewById<TextView>(R.id.tvSpinnerShareTime).text = initTime.uppercase()
        findViewById<TextView>(R.id.tvSpinnerShareTime).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_spinner
            )
        )
        // The parsed time is then forced to 11:59 PM: HOUR 11 with AM_PM set to PM is 23:59.
        // extendedTimeData gets hour 11, minute 59, PM and position 1.
        val calendar = Calendar.getInstance()

        val localDate = (SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        ).parse(initTime.lowercase()))
        calendar.time = localDate
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.HOUR] = 11
        calendar[Calendar.AM_PM] = Calendar.PM


        extendedTimeData = SelectedDeadlineData(
            valueDateStr,
            valueDate,
            initTime,
            calendar[Calendar.HOUR],
            calendar[Calendar.MINUTE],
            calendar[Calendar.AM_PM],
            1
        )
    }

    /**
     * Shows the time picker. A chosen time replaces extendedTimeData and initTime and is shown
     * upper-cased. A validation error shows the error dialog without reopening the picker.
     */
    private fun getTimePicker() {
            TimePickerDialogFragment.newInstance(extendedTimeData,
                object : TimePickerDialogFragment.TimeSelectedListener {
                    override fun onTimeSelected(selectedDeadlineData: SelectedDeadlineData) {
                        extendedTimeData = selectedDeadlineData
                        initTime = extendedTimeData?.time.toString()
                        findViewById<TextView>(R.id.tvSpinnerShareTime).text = initTime.uppercase()
                        findViewById<TextView>(R.id.tvSpinnerShareTime).setTextColor(
                            ContextCompat.getColor(
                                this@HomeWorkDetailActivity,
                                R.color.text_spinner
                            )
                        )
                    }

                    override fun onVaidationError() {
                        showDialogHere(false)
                    }

                }).show(supportFragmentManager, "select_extended_time")


    }

    /**
     * Shows an error dialog. With showTimepicker true, the picker opens again when the user taps
     * OK, which is how onChangeDeadlineClicked handles a past time.
     */
    private fun showDialogHere(showTimepicker: Boolean) {
        val viewOption = LayoutInflater.from(this)
            .inflate(R.layout.alert_error_dialog, null)
        val builder = AlertDialog.Builder(this).setView(viewOption)
        val dialogOption = builder.create()
        dialogOption.setCancelable(true)
        dialogOption.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvOkay = viewOption.findViewById<TextView>(R.id.tvOkay)
        tvOkay.setOnClickListener {
            dialogOption.dismiss()
            if (showTimepicker){
                getTimePicker()
            }
        }
        dialogOption.show()
    }

    /**
     * Dialog shown instead of the share sheet once the deadline has passed.
     */
    private fun showDeadlineOverDialog() {
        val viewOption = LayoutInflater.from(this)
            .inflate(R.layout.alert_error_dialog1, null)
        val builder = AlertDialog.Builder(this).setView(viewOption)
        val dialogOption = builder.create()
        dialogOption.setCancelable(true)
        dialogOption.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvOkay = viewOption.findViewById<TextView>(R.id.tvOkay)
        tvOkay.setOnClickListener {
            dialogOption.dismiss()
        }
        dialogOption.show()
    }

    // Builds the share or deadline-extension text; remote config templates are used when loaded,
    // built-in texts otherwise.
    private fun handleMessage(): String {
        // Branches in this order: exact interactive_quiz, other interactive flows, quiz,
        // worksheet, then homework. type "share" picks the share text and anything else picks the
        // extension text. Placeholders take the upper-cased initTime, title, parsedDate, class
        // code, class with section, and subject; for initTime "11:59 pm", <time> becomes "11:59
        // PM". Any exception returns what was built so far, which may be empty.
        val time = initTime.uppercase()
        var message = ""
        try {
            // User state is read from Paper again here rather than taken from the state field.
            val readTheBook = Paper.book().read("user_state", InitState.state)
            val initState = readTheBook as State
            // Built-in link chosen by build flavor; the remote url replaces it when templates are
            // loaded.
            var shareUrl = "https://student.classroom.example/home/$classroomId/"
            if (BuildConfig.FLAVOR == "test") {
                shareUrl = "https://test-student.classroom.example/home/$classroomId/"
            }
            // Branches on flowType, not homeworkType. flowType is set in onCreate and overwritten
            // by getMessageText.
            if (flowType == "interactive_quiz") {
                if (extensionShareValues != null) {
                    shareUrl = extensionShareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    // The remote template is chosen by type, and its placeholders are filled below
                    // in the same way in every branch.
                    if (type == "share") {
                        message = extensionShareValues!!.interactive_quiz_sharing
                    } else {
                        message = extensionShareValues!!.interactive_quiz_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your Interactive quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        // The built-in interactive extension texts use the subject extra where the
                        // share texts use strSsubject.
                        message = "Hello Students!! " + "\n" +
                                "Your Interactive Quiz deadline date has been extended.\n" + "Students who have not submitted earlier can now submit their quiz.\n" +
                                "Please find details below " + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$subject*" + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "~_"
                    }
                }
            } else if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                // Rapid quiz flows use the interactive_rapid_quiz fields of the same remote
                // object.
                if (extensionShareValues != null) {
                    shareUrl = extensionShareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    if (type == "share") {
                        message = extensionShareValues!!.interactive_rapid_quiz_sharing
                    } else {
                        message = extensionShareValues!!.interactive_rapid_quiz_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your Interactive quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Interactive Quiz deadline date has been extended.\n" + "Students who have not submitted earlier can now submit their quiz.\n" +
                                "Please find details below " + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$subject*" + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "~_"
                    }
                }
            } else if (isQuiz) {
                // Quiz texts call the time Start, as getMessage does.
                if (extensionShareValues != null) {
                    shareUrl = extensionShareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    if (type == "share") {
                        message = extensionShareValues!!.quiz_sharing
                    } else {
                        message = extensionShareValues!!.quiz_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Start: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Quiz deadline has been extended.\n" + "Students who have not submitted earlier can now submit their homework. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Start: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            } else if (isWorkSheet) {
                // Worksheet templates come from worksheet_sharing and worksheet_extension.
                if (extensionShareValues != null) {
                    shareUrl = extensionShareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    message = if (type == "share") {
                        extensionShareValues!!.worksheet_sharing
                    } else {
                        extensionShareValues!!.worksheet_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your worksheet" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the worksheet: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Worksheet deadline has been extended.\n" + "Students who have not submitted earlier can now submit their worksheet. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the worksheet: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            } else {
                // Homework and any other flow use hw_sharing and hw_extension.
                if (extensionShareValues != null) {
                    shareUrl = extensionShareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    message = if (type == "share") {
                        extensionShareValues!!.hw_sharing
                    } else {
                        extensionShareValues!!.hw_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your homework" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Homework deadline has been extended.\n" + "Students who have not submitted earlier can now submit their homework. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            }
        } catch (e: Exception) {
        }
        return message
    }

    /**
     * Only delegates, so the share templates are reloaded through fetchExtensionSharingInfo.
     */
    private fun handleRemoteConfig() {
        fetchExtensionSharingInfo()
    }

    /**
     * Sets up the remote config instance with a 36-second minimum fetch interval, so
     * fetchAndActivate calls within that time of the last fetch reuse cached values. It then
     * starts the share template fetch and observes the LaTeX symbol settings, which are stored
     * globally when present.
     */
    fun setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        fetchHomeworkSharingInfo()

        val lifecycleOwner: LifecycleOwner = this


        oldRepository.getLatexSymbolRc(this)
            .observe(lifecycleOwner, Observer {
                val data = it.data
                if (data != null)
                    QuestionBankConstants.latexSymbolRc = data
            })
    }

    /**
     * Fetches the extension templates into extensionShareValues. Unlike fetchHomeworkSharingInfo
     * there is no retry, and a failure leaves the previous value.
     */
    private fun fetchExtensionSharingInfo() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    extensionShareValues = (
                        Gson().fromJson(
                            remoteConfig.getString("extend_deadline_sharing_info_v3"),
                            ExtendDeadlineSharingInfo::class.java
                        )
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text-only chooser used when WhatsApp cannot be started for some other reason.
     */
    private fun shareWithOthers(shareBody: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * After 500 ms it plays success.json on animWhatsapp, and at 1000 ms it clears the view
     * animation. The null checks cover a layout without that view.
     */
    private fun showErrorAnimation() {
        try {
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).setAnimation("success.json")
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).clearAnimation()
                }
            }, 1000)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Turns the share sheet into its reshare state with a header for the type and shows the
     * success animation. Types other than quiz and worksheet, interactive ones included, get the
     * homework header.
     */
    private fun handleUI() {


        findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE

        if (isQuiz)
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Quiz shared\non WhatsApp"
        else if (isWorkSheet)
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Worksheet shared\non WhatsApp"
        else
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                "Homework shared\non WhatsApp"

        findViewById<TextView>(R.id.tvReshareInWhatsapp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.GONE
        showErrorAnimation()
    }
    /**
     * Works out initTime, deadlineOver and parsedDate from formattedDate and dueTimestamp. Any
     * exception is swallowed, which leaves those fields as they were.
     */
    private fun getTimeAndDate() {
        try{
        val timestampArray = formattedDate.split(",")

        val time = timestampArray[0].lowercase(Locale.getDefault())
        initTime = time


        val outputFormat = SimpleDateFormat("hh:mm a, EEEE(dd MMM) yyyy")
        // The parsed formattedDate has no year, so it falls back to 1970. Only its day, its HHmm
        // time and its dd MMMM text are read.
        val dt = SimpleDateFormat("hh:mm a, EEEE(dd MMM)").parse(formattedDate)
        val dateDL = outputFormat.format(Timestamp(dueTimestamp))


        // Formatting and parsing through the same minute-level pattern drops seconds, so a due
        // time and now in the same minute compare equal.
        val dateFormatDL: Date = outputFormat.parse(dateDL)


        val currentDate = outputFormat.format(Date())


        val dateFormatCurrent: Date = outputFormat.parse(currentDate)
        var isSameDate = false
        // Later than now means open, earlier means over, and the same minute is decided below.
        if (dateFormatDL.compareTo(dateFormatCurrent) > 0) {
            deadlineOver = false
        } else if (dateFormatDL.compareTo(dateFormatCurrent) < 0) {
            deadlineOver = true
        } else if (dateFormatDL.compareTo(dateFormatCurrent) == 0) {
            isSameDate = true
        }

        val outputFormatDay = SimpleDateFormat("dd")

        val outputFormatDayime = SimpleDateFormat("HHmm")
        val outputFormatMonth = SimpleDateFormat("dd MMMM")
        var apt = outputFormatMonth.format(dt)
        val day = outputFormatDay.format(dt)
        val time1 = outputFormatDayime.format(dt)


        val c: Calendar = Calendar.getInstance()
        val currentDay: Int = c.get(Calendar.DAY_OF_MONTH)
        val hour = c.get(Calendar.HOUR_OF_DAY);
        val min = c.get(Calendar.MINUTE);
        // The current time as digits without separators: 21:30 gives "2130" and 9:05 gives "905".
        // These compare as integers with the due time in HHmm, so a due 2130 at a current 2130 is
        // not greater and the deadline stays open.
        var currentTime = "" + hour + min
        if (min < 10) {
            currentTime = hour.toString() + "0" + min
        }

        if (isSameDate) {

            // Checks the day of the month, and then the HHmm time, of the parsed formattedDate
            // against now.
            if (currentDay > (day.toInt())) {
                deadlineOver = true
            } else if (currentDay == ((day.toInt()))) {


                if (currentTime.toInt() > (time1.toInt())) {
                    //In case duedate is of Today and it is over as well.
                    deadlineOver = true
                } else {
                    //Just put it Active as duedate is Today but the time is left.
                    deadlineOver = false
                }
            } else {
                //Even if the date is same but under the currentDay it means due date is still left, so keeping it active.
                deadlineOver = false
            }
        }


        // The Today/Tomorrow labels compare the due date (from dueTimestamp) with today's, e.g. a
        // due date one day after today becomes "Tomorrow(dd MMMM)".
        val dueDay = SimpleDateFormat("yyyy-MM-dd").format(Date(dueTimestamp))
        // The third label is "Day after tomorrow", unlike the "Day after" of parseDueDateHomework.
        if (DateTimeHelper.dateFromToday(0) == dueDay) {
            apt = "Today(${apt})"
        } else if (DateTimeHelper.dateFromToday(1) == dueDay) {
            apt = "Tomorrow(${apt})"
        } else if (DateTimeHelper.dateFromToday(2) == dueDay) {
            apt = "Day after tomorrow(${apt})"
        }

        // parsedDate keeps the dd MMMM day even when there is no relative label.
        parsedDate = apt
        }catch (ex:Exception){

        }
    }

    /**
     * Rebuilds parsedDate for a picked yyyy-MM-dd day, prefixed by the label in dateSelectedStr.
     * "Tomorrow" gives "Tomorrow(dd MMMM)" and "Day after" gives "Day after tomorrow(...)"; other
     * days show just the date. A malformed day throws ParseException to the caller.
     */
    private fun handleParsingDate(valueDate: String) {

        val outputFormat = SimpleDateFormat("dd MMMM")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val dt = inputFormat.parse(valueDate)
        var dateAndMonth = outputFormat.format(dt)


        when (dateSelectedStr) {
            "Today" -> {
                dateAndMonth = "Today($dateAndMonth)"
            }
            "Tomorrow" -> {
                dateAndMonth = "Tomorrow($dateAndMonth)"
            }
            "Day after" -> {
                dateAndMonth = "Day after tomorrow($dateAndMonth)"
            }
        }

        parsedDate = dateAndMonth
    }


    /**
     * Display name for a raw type; an empty or unknown type shows as Homework.
     */
    private fun getHomeworkType(homeworkType: String): String {

        return when (homeworkType) {
            "quiz" -> {
                "Quiz"

            }
            "interactive_quiz" -> {
                "Interactive Quiz"

            }

            "interactive_rapid_quiz" -> {
                "Interactive Rapid Quiz"

            }

            "worksheet" -> {
                "WorkSheet"

            }

            "homework" -> {
                "Homework"

            }

            "pdf_assignment" -> {
                "PDF Assignment"

            }

            else -> {
                "Homework"
            }
        }
    }

    /**
     * Fills the header area, builds passData and the pager with its tab listener, and chooses the
     * first page. It is called once the homework data is in the fields, either straight from
     * onCreate or from getTeacherClassroom.
     */
    private fun handleView() {

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        try {
            // For "8-A Social Science" this gives strClasses "8", section "A" and strSsubject
            // "Social", since only the first word after the section is kept. Failures leave the
            // earlier values.
            val classSubject = header.split("-")
            val sectionAndSubject = classSubject[1].split(" ")
            strSsubject = sectionAndSubject[1]
            strClasses = classSubject[0]
            strSsubject=strSsubject.trim()
            section = sectionAndSubject[0]

        }
        catch (ex:Exception){

        }


        findViewById<TextView>(R.id.tvHomeworkType).text=getHomeworkType(homework?.homework_type?:"")
        // Called for its side effects: it fills tvLinkHw and sets title, flowType and timestamp.
        homework?.let { getMessageText(it) }


        // Non-quiz types show formattedDate; a quiz shows its due timestamp as "hh:mm a, EEE(dd
        // MMMM)".
        if (!isQuiz)
            findViewById<TextView>(R.id.dateHw).text =
                "${"Deadline: "}${formattedDate}"
        else {
            try {

                val cos = homework!!.due_timestamp
                val outputFormat = SimpleDateFormat("hh:mm a, EEE(dd MMMM)")
                var formattedTime = outputFormat.format(Date(cos))
                formattedTime = formattedTime.replace("am", "AM")
                formattedTime = formattedTime.replace("pm", "PM")
                findViewById<TextView>(R.id.dateHw).text =
                    "${"Deadline: "}${formattedTime}"
            }catch (ex:Exception){

            }
        }

        findViewById<TextView>(R.id.assignedon).text = "$submittedOnDate | "

        findViewById<TextView>(R.id.titles).text=title


        // Values are copied into locals so passData is a snapshot of this moment.
        val etHeader = header

        val etHomeworkId = homeworkId
        val etSubmittedOnDate = submittedOnDate
        val etOrdinalTags = ordinalTags
        val isNotification = isNotification
        val homeworkFile = homeworkFile
        val homeworkType = homeworkType
        val deadlineOver = deadlineOver

        passData =
            HomeworkPassData(etHeader, etHomeworkId, etSubmittedOnDate, etOrdinalTags, isNotification,homeworkFile,homeworkType,deadlineOver)
        // A notification with context "share" opens the share sheet, at most once while the shared
        // flag is set.
        if (UpdatesConst.isShareBottomSheetshown.value == false && (contextNotification == "share")) {
            showSharingBottomSheet()
            UpdatesConst.isShareBottomSheetshown.value = true
        }

        UpdatesConst.submissionTabPosition = 0

        val newDate = DateTimeHelper.getFormattedDateTime("hh:mm a, EEEE(dd MMM)", "hh:mm a, dd MMM",formattedDate)

        // className and subject fall back to the header parts when the extras were missing and
        // read "null"; subject also falls back when it is empty.
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager, homeworkId,
            questionStat, homeworkType, if (className == "null") strClasses else className, section ,if(subject.isNotEmpty() && subject != "null") subject else strSsubject,deadlineOver ,setId,newDate,allowLateSubmission)

        val viewPager: ViewPager = findViewById(R.id.view_pager)
        // Saved in the field that the page-switching handlers use.
        this.viewPager = viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                handleTabChange(position)
            }
        })

        // Each notification context picks the first page. The two difficulty contexts also set
        // HomeworkReportManager.homeworkReportScrollState, to 3 or 2.
        if (isNotification) {
            when (contextNotification) {
                "homework_started" -> {
                    UpdatesConst.goToStudentsPage.postValue(true)
                }
                "homework_deadline_passed" -> {
                    viewPager.setCurrentItem(2, true)
                }
                "todays_homework_overview" -> {
                    UpdatesConst.goToStudentsPage.postValue(true)
                }
                "homework_reports" -> {
                        viewPager.setCurrentItem(2, true)
                }
                "all_submissions_before_deadline" -> {
                    HomeWorkApp.tabPosition = 1
                    UpdatesConst.submissionTabPosition = 1
                    viewPager.setCurrentItem(1, false)
                }
                "questions_difficulty_50_above" -> {
                    viewPager.setCurrentItem(2, true)
                    HomeworkReportManager.homeworkReportScrollState = 3
                }
                "questions_difficulty_50_below" -> {
                    viewPager.setCurrentItem(2, true)
                    HomeworkReportManager.homeworkReportScrollState = 2
                }
                "hw_submissions" -> {
                    HomeWorkApp.tabPosition = 1
                    UpdatesConst.submissionTabPosition = 1
                    viewPager.setCurrentItem(1, false)
                }
            }

        } else {
            // Both branches open page 0.
            if (totalCompleted == 0) {
                viewPager.setCurrentItem(0, false)
                HomeWorkApp.tabPosition = 0
            } else {
                viewPager.setCurrentItem(0, false)
                HomeWorkApp.tabPosition = 0
            }

        }

    }


/**
 * Page 0 asks the timeline to refresh. Page 1 of an interactive quiz asks for the interactive
 * submission view, recomputes the deadline, rebuilds passData and, when the deadline is over,
 * publishes update_homework_deadline.
 */
private fun handleTabChange(position: Int) {
    when(position) {
        0 -> {// Refresh the homework timeline when the first tab is selected.
            UpdatesConst.updateTimeline.postValue(true)
        }
        1 -> {
            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
                UpdatesConst.navigateToInteractiveSubmission.postValue(true)
                getTimeAndDate()
                passData =
                    HomeworkPassData(header, homeworkId, submittedOnDate, ordinalTags, isNotification,homeworkFile,homeworkType,deadlineOver)
                if(deadlineOver){
                    EventBus.publish("update_homework_deadline",ConsumableEvent(false,true))
                }
            }
        }
    }

}

    /**
     * Opens the report screen; the class, section and subject come from the header split in
     * handleView.
     */
    private fun openHomeworkReport() {
        ActivityLauncher.launchScreen(
            "homeworkReportScreen",
            this,
            BundleProvider.getBundleForHomeworkReportScreen(
                classroomId,
                homeworkId,
                homeworkType,
                strClasses,
                section.toString(),
                strSsubject
            ))
    }


    /**
     * Used by the fragments. It throws NullPointerException until handleView has built passData.
     */
    fun returnHomeworkId(): HomeworkPassData{
        return passData!!
    }

    fun getHomeworkTypeFromActivity(): String {
        return homeworkType
    }

    /**
     * Closes the first visible overlay in this order: share sheet, duplicate sheet, delete sheet,
     * student list. With none open, a notification launch navigates through handlebackPress and
     * any other launch finishes.
     */
    override fun onBackPressed() {
        if(findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility==View.VISIBLE) {
            hideShareSheet()
        }else if(findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility==View.VISIBLE)
            hideDuplicateBottomSheet()
        else if(findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility==View.VISIBLE)
            hideDelBottomSheet()
        else if(findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility==View.VISIBLE){
            findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility=View.GONE

        }
        else if(isNotification)
            handlebackPress()
        else
            finishActivity()


    }

    /**
     * Opens the class details screen in manage mode for this classroom, using a freshly read user
     * state, then finishes.
     */
    private fun openClassDetailsActivity() {
        val state = Paper.book().read("user_state", InitState.state)
        val i =  Intent(this, ClassDetailComposeActivity::class.java)
        i.putExtras(BundleProvider.getBundleForClassroomDetailActivity(false,"", className, section, subject,classroomId,"manage",ordinalTag,classCode , state.user.schoolName, noOfStudents, true, homeworkId = "", academicYear = academicYear,board = board,fromScreen = "homeworkDetailsActivity"))
        startActivity(i)
        finishActivity()
    }

    /**
     * A launch from the sharing flow or a deep link opens class details, unless the screen came
     * from there, in which case it just finishes. Any other notification launch goes home.
     */
    private fun handlebackPress() {
        if (comingFromHomeWorkSharingActivity || isDeeplink) {
            if (!isOpenedFromClassroomScreen) {
                openClassDetailsActivity()
            } else {
                finishActivity()
            }
        } else
            openHomeActivity()
    }

    /**
     * Resets the share-sheet flag so the next screen may show the sheet automatically, then
     * finishes.
     */
    private fun finishActivity() {
        UpdatesConst.isShareBottomSheetshown.postValue(false)
        finish()
    }

    /**
     * CLEAR_TOP with NEW_TASK brings HomeActivity forward and drops the activities above it.
     */
    private fun openHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishActivity()
    }

    /**
     * Fetches the homework by id. A reply passes its homeworks to handleResponse, a 400 on a deep
     * link goes home, and a failure shows the try-again sheet.
     */
    private fun uniqueHomeworkClassroom(
        classroomId: String,
        homeWorkId: String,
        contextNotification: String
    ) {
        val retro = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        retro.uniqueHomeworkClassroom(state.server, homeworkId = homeWorkId)
            .enqueue(object : Callback<CreateHomeWork> {
                override fun onFailure(call: Call<CreateHomeWork>, t: Throwable) {
                    try {
                        // ConnectException is a kind of SocketException, and both are
                        // IOExceptions, so they must be checked in this order or they would get
                        // the broader label. Any other throwable is printed here and sent under
                        // its class name.
                        val boo = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"
                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }
                        // The try-again sheet lets the user retry; in the notification path its
                        // button calls getTeacherClassroom.
                        triggerTryAgainSheet()
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString: String = sw.toString()

                            AnalyticsTracker.printStackTrace(
                                "uniqueHomeworkClassroom",
                                boo.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }

                        AnalyticsTracker.onFailure("uniqueHomeworkClassroom", boo.toString())
                        Log.d("network", "failure network")
                        t.printStackTrace()

                    } catch (e: java.lang.Exception) {
                    }

                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<CreateHomeWork>,
                    response: Response<CreateHomeWork>
                ) {
                    // A 502 replaces this screen with the maintenance page before isSuccessful is
                    // looked at.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    // Errors in handleResponse, such as a ParseException from the date fields, are
                    // only printed.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            try {
                                handleResponse(response.body()!!.homeworks, homeWorkId,contextNotification)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (response.code() == 400) {
                            if (isDeeplink) {
                                openHomeActivity()
                            }
                        }
                    }
                }
            })
    }


    /**
     * Finds this classroom in the teacher's list, rebuilds header, classCode and strSsubject from
     * it, then calls handleView. If it is not found, a deep link goes home and otherwise nothing
     * more happens. An unsuccessful reply still calls handleView with the current header.
     */
    private fun getTeacherClassroom(classroomId: String) {
        // The signed-in teacher's access token, as sign-in keeps it.
        val token = oldRepository.getToken()
        val call =
            ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val callResponse = call.getTeacherClassroom(
            state.server,
            state.user.teacherId,
            token
        )
        callResponse.enqueue(object : Callback<ClassRooms> {
            override fun onFailure(call: Call<ClassRooms>, t: Throwable) {
                try {
                    val boo = when (t) {
                        is ConnectException -> {
                            "ConnectException"
                        }
                        is SocketException -> {
                            "SocketException"
                        }
                        is JsonSyntaxException -> {
                            "JsonSyntaxException"
                        }
                        is IOException -> {
                            "IOException"
                        }
                        is TimeoutException -> {
                            "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()

                        AnalyticsTracker.printStackTrace(
                            "teacherClassroom",
                            boo.toString(),
                            exceptionAsString
                        )
                    } catch (e: Exception) {

                    }

                    AnalyticsTracker.onFailure("teacherClassroom", boo.toString())
                    Log.d("network", "failure network")
                    t.printStackTrace()

                } catch (e: java.lang.Exception) {
                }

                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ClassRooms>, response: Response<ClassRooms>) {
                // A 502 sends the user to the maintenance page and stops all other handling.
                if(response.code() == 502){
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            val classes = response.body()!!.classrooms
                            val size = classes.size
                            var isClassFound = false
                            if (size > 0) {
                                var i = 0
                                // A linear search that stops at the first matching classroom id.
                                do {
                                    if (classes[i].classroom_id == classroomId) {
                                        isClassFound = true
                                        header =
                                            classes[i].class_name + "-" + classes[i].section + " " + classes[i].subject
                                        classCode =
                                            classes[i].classroom_code
                                        strSsubject = classes[i].subject
                                        break
                                    } else {
                                        isClassFound = false
                                    }
                                } while (++i < size)
                            }
                            if (!isClassFound) {
                                if (isDeeplink) {
                                    openHomeActivity()
                                }
                            }else{
                                handleView()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }else{
                    handleView()
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    /**
     * Opens the maintenance screen with SINGLE_TOP and closes this one.
     */
    fun showMaintenancePage(){
        val intent = Intent(this@HomeWorkDetailActivity, MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        startActivity(intent)
        finishActivity()
    }

    /**
     * Finds the homework with the given id, formats its due and assigned dates, rewrites
     * show_answer_key_after for a quiz and passes everything to goToHomeWorkDetailPage. A
     * ParseException from the date fields propagates to the caller. No match on a deep link goes
     * home.
     */
    @Throws(ParseException::class)
    private fun handleResponse(homeworks: List<Homework>, homeWorkId: String, contextNotification: String) {
        if (homeworks.isNotEmpty()) {
            var isHomeworkFound = false

            val lastIndex = homeworks.size - 1


            if (lastIndex >= 0) {
                var i = 0
                do {

                    if (homeworks[i].homework_id == homeWorkId) {
                        isHomeworkFound = true

                        this.homework = homeworks[i]

                        val dueFormat = SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        val assignedOnFormat = SimpleDateFormat("EEE(dd MMM)")

                        // A zero due_timestamp falls back to parsing the deadline as yyyy-MM-dd,
                        // which gives midnight of that day.
                        val date = if (homeworks[i].due_timestamp != 0L){
                            val timestamp = java.sql.Timestamp(homeworks[i].due_timestamp)
                            Date(timestamp.time)
                        }else dateFormat.parse(homeworks[i].deadline)

                        val assignedDate = dateFormat.parse(homeworks[i].submitted_on)
                        val assignedOnText = assignedOnFormat.format(assignedDate)
                        val dueText = dueFormat.format(date)
                        val formattedDueDate = dueText.replace("am", "AM").replace("pm", "PM")


                        // Reads this.homework, which was set just above for this match.
                        questionStat = homework?.metadata?.questionStat

                        // For a quiz, show_answer_key_after is replaced by the start and end times
                        // with relative labels.
                        if (homeworks[i].homework_type == "quiz"){
                            val showAnswerAfter = SimpleDateFormat("hh:mm a(EEEE)")
                            val endtimeFormat = SimpleDateFormat("hh:mm a")
                            // Whole dates, so today, tomorrow and the day after compare across months
                            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
                            val time = java.sql.Timestamp(homeworks[i].due_timestamp)
                            val endDate = Date(time.time)
                            val time1 = java.sql.Timestamp(homeworks[i].start_timestamp)
                            val startDate = Date(time1.time)

                            val date = Date(System.currentTimeMillis())
                            // For example, on 31 March a start on 1 April reads "(Tomorrow)", one
                            // on 2 April reads "(Day After)", and anything else gets the full
                            // "hh:mm a(EEEE)" form.
                            val day = dateFormat1.format(date)
                            val day1 = DateTimeHelper.dateFromToday(1)
                            val day2 = DateTimeHelper.dateFromToday(2)

                            var formattedStartTime = ""
                            if (day.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Today)"
                            } else if (day1.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Tomorrow)"
                            } else if (day2.toString() == dateFormat1.format(startDate)) {
                                formattedStartTime =
                                    endtimeFormat.format(startDate) + "(Day After)"
                            } else {
                                formattedStartTime = showAnswerAfter.format(startDate)
                            }

                            var formattedEndTime = ""
                            if (day.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Today)"
                            } else if (day1.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Tomorrow)"
                            } else if (day2.toString() == dateFormat1.format(endDate)) {
                                formattedEndTime =
                                    endtimeFormat.format(endDate) + "(Day After)"
                            } else {
                                formattedEndTime = showAnswerAfter.format(endDate)
                            }

                            // In an English locale, a start at 16:00 today and an end at 17:00
                            // tomorrow give "04:00 PM(Today) till", a line break, then "05:00
                            // PM(Tomorrow)". Only the end part has am and pm upper-cased.
                            homeworks[i].show_answer_key_after = formattedStartTime + " till\n" + formattedEndTime.replace("pm", "PM").replace("am", "AM").replace("pm", "PM").replace("am", "AM")
                        }

                        this.homework = homeworks[i]
                        // allowLateSubmission and setId come from the loaded homework; setId is -1
                        // when there is no set id.
                        this.allowLateSubmission = homework?.allowLateSubmission ?: false
                        this.setId = homework?.metadata?.setId ?: -1

                        // submittedOn becomes "Assigned on " followed by the EEE(dd MMM) day.
                        goToHomeWorkDetailPage(
                            homeworks[i].due_timestamp,
                            homeworks[i].ordinal_tag,
                            formattedDueDate,
                            homeworks[i].title,
                            homeworks[i].homework_id,
                            "Assigned on $assignedOnText",
                            homeworks[i].total_submissions,
                            contextNotification,
                            homeworks[i].homework_type,
                            homeworks[i].show_answer_key_after,
                            homeworks[i].quiz_duration
                        )

                        break

                    } else {
                        isHomeworkFound = false
                    }
                } while (++i <= lastIndex)
            }

            if (!isHomeworkFound) {
                if (isDeeplink) {
                    openHomeActivity()
                }
            }
        }
    }


    /**
     * Puts the text on the clipboard and shows a toast; failures are sent to Crashlytics.
     */
    private fun setClipBoard(label: String, text: String, sharedAgain: Boolean = false) {
        try {

            val clipboard =
                this@HomeWorkDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(this, "Link Copied! Please share..", Toast.LENGTH_LONG).show()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Slides the share sheet 700 dp down over 500 ms. FBBottomSheetFadeOutShare hides it and
     * resets its position when the slide ends.
     */
    fun hideShareSheet() {
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700f,
            resources.displayMetrics
        )
        findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate().translationY(pixels)
            .setDuration(500)
            .setListener(FBBottomSheetFadeOutShare())

        AnalyticsTracker.lifeCycle("stop_share_bottomsheet", "")
    }

    /**
     * After 250 ms it shows the container, places the share sheet 500 dp below its rest position
     * and slides it up over 1000 ms. FBBottomSheetFadeShare then chooses the panel from type. If
     * anything fails, the container is hidden.
     */
    private fun triggerShareSheet() {

        handler.postDelayed({
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility =
                    View.VISIBLE
                val pixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    500f,
                    resources.displayMetrics
                )

                findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY =
                    pixels
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate()
                    .translationY(0f).setDuration(1000)
                    .setListener(FBBottomSheetFadeShare())

                AnalyticsTracker.lifeCycle("start_share_bottomsheet", "")

            } catch (e: Exception) {

                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility =
                    View.GONE
            }

        }, 250)

    }


    /**
     * Called by DropDownDateCheckAdapter with the label, the yyyy-MM-dd day and the index. It
     * updates the shown label, valueDate and the day of extendedTimeData in place, keeping the
     * time. After 500 ms it closes the dropdown through reflection and restores its closed look.
     */
    override fun onDateSelected(position: Int, text: String, value: String, flag: String) {

        findViewById<TextView>(R.id.tvSpinnerShare).text = text
        dateSelectedStr = text
        findViewById<TextView>(R.id.tvSpinnerShare).setTextColor(resources.getColor(R.color.text_spinner))

        valueDate = value
        valueDateStr = text

        extendedTimeData?.let { selectedDeadline ->
            selectedDeadline.value = value
            selectedDeadline.text = text
            selectedDeadline.positionSelectedDay = position
        }

        AnalyticsTracker.multipleEvent1("hw_date_selected", "value", text)


        Handler(Looper.myLooper()!!).postDelayed({
            if (findViewById<Spinner>(R.id.spinnerShare) != null) {
                try {
                    // Closes the open spinner dropdown through its hidden detach hook
                    val ex = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    ex.setAccessible(true)
                    ex.invoke(findViewById<Spinner>(R.id.spinnerShare))
                    findViewById<FrameLayout>(R.id.llBackground).setBackgroundResource(R.drawable.enter_number_bg)
                    findViewById<ImageView>(R.id.ivImageDropDown).setImageResource(R.drawable.octo_down_arrow)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }, 500)


    }

    private fun triggerDelSheet() {
        // After 250 ms the other container is hidden and the delete sheet slides up; any failure
        // is ignored.
        handler.postDelayed({

            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetContainerGenerateFromAnother).visibility =
                    View.GONE

            } catch (e: Exception) {

            }
            animateDelSheet()

        }, 250)


    }

/**
 * Screen for one homework, quiz or worksheet. It drives two bottom sheets: one deletes the item
 * and the other duplicates it into another section of the same class.
 */
    //bottom sheet (Deleting)
    private fun animateDelSheet() {
        // Shows the container, starts the delete sheet 500 dp down and slides it up over 1000 ms.
        // FBBottomSheetFadeDel wires its buttons when the slide starts. Failures are swallowed.
        try {
            bottomSheetContainer.visibility = View.VISIBLE
            val translationY: Float =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500F, resources.displayMetrics)
            bottomSheetDelete.translationY = translationY
            bottomSheetDelete.animate().translationY(0.toFloat()).setDuration(1000)
                .setListener(FBBottomSheetFadeDel())
        } catch (e: Exception) {
        }
    }

    //bottom sheet (Deleting)
    fun hideDelBottomSheet() {
        // Slides the delete sheet 700 dp down over 500 ms; FBBottomSheetFadeOutDel hides it when
        // the slide ends.
        val translationY: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )
        bottomSheetDelete.animate().translationY(translationY).setDuration(500)
            .setListener(FBBottomSheetFadeOutDel())
    }

    /**
     * Yes deletes the homework and cancel closes the sheet. This is called at every delete-sheet
     * animation start, and the new listeners replace the old ones.
     */
    fun setClickListeners() {
        tvYesDelete.setOnClickListener {
            sendRequestAndDelete(homeworkId)
        }
        tvCancelDelete.setOnClickListener {
            hideDelBottomSheet()
        }
    }

    /**
     * Deletes by id. On success the classroom screen is told to refresh and this screen closes; a
     * failure is only reported and the sheet stays open.
     */
    private fun sendRequestAndDelete(homeworkId: String) {
        val url = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val ansHashMap: ArrayMap<String, String> = ArrayMap()

        ansHashMap["homework_id"] = homeworkId

        val json = JSONObject(ansHashMap)
        val body: RequestBody =
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        url.deleteHomeworkHandler(body, state.server)
            .enqueue(object : Callback<CreateHomeWork?> {
                override fun onResponse(
                    call: Call<CreateHomeWork?>,
                    response: Response<CreateHomeWork?>
                ) {
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        EventBus.publish("refreshClassroomDetailsScreen")
                        finishActivity()
                    }
                }

                override fun onFailure(call: Call<CreateHomeWork?>, t: Throwable) {
                    try {
                        // The order matters. ConnectException is a SocketException, and both are
                        // IOExceptions, so a broader case placed first would hide the narrower
                        // ones. An unmatched throwable is sent under its class name.
                        val reason = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "homeworkClassroom",
                                reason.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure(
                            "homeworkClassroom",
                            reason.toString()
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                }
            })
    }

    //bottom sheet (Duplicating)
    private fun triggerDuplicateSheet(array: List<Classroom>, strClasses: String) {
        // After 250 ms the duplicate sheet slides up, its controls are wired for the given
        // sections, and the button is labelled by type.
        handler.postDelayed({
            try {
                bottomSheetContainer.visibility = View.VISIBLE
                val translationY: Float =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        500F, resources.displayMetrics
                    )
                bottomSheetDuplicate.translationY = translationY
                bottomSheetDuplicate.animate().translationY(0.toFloat()).setDuration(1000)
                    .setListener(FBBottomSheetFadeDup(array))
                setDuplicateClickListeners(array, strClasses)

                if (isQuiz) {
                    duplicate.text = "Create duplicate quiz"
                } else {
                    if (isWorkSheet) {
                        duplicate.text = "Create duplicate worksheet"

                    } else {
                        duplicate.text = "Create duplicate homework"

                    }
                }

                progressDuplicating.visibility = View.GONE
                tvClass.text = strClasses
            } catch (e: Exception) {
            }
        }, 250)
    }

    //bottom sheet (Duplicating)
    fun hideDuplicateBottomSheet() {
        // Slides the duplicate sheet 700 dp down over 500 ms; FBBottomSheetFadeOutDup hides it
        // when the slide ends.
        val translationY: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )
        bottomSheetDuplicate.animate().translationY(translationY).setDuration(500)
            .setListener(FBBottomSheetFadeOutDup())
    }

    /**
     * After 500 ms it plays failed.json in a loop on animError5, and at 1000 ms it clears the view
     * animation.
     */
    private fun showAnimation() {
        try {
            handler.postDelayed({
                if (animError5 != null) {
                    animError5.setAnimation("failed.json")
                    animError5.loop(true)
                    animError5.playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if (animError5 != null) {
                    animError5.clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     * array1 is the list from getClassRoom, filtered by class name and subject. Fewer than two
     * entries shows the error panel. With two or more, the section dropdown is filled and the
     * duplicate button fetches the questions.
     */
    private fun setDuplicateClickListeners(array1: List<Classroom>, strClasses: String) {
        duplicateSections = array1
        if (array1.size < 2) {
            //no other section to duplicate into
            if (isQuiz) {
                tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate quiz"
            } else {
                if (isWorkSheet) {
                    tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate worksheet"
                } else {
                    tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate hw"
                }
            }
            tvErrorDuplicate1.text = "Please set-up new $strClasses class section"
            llError.visibility = View.VISIBLE
            llSelectClass.visibility = View.GONE
            tvOkayThanks.setOnClickListener {
                hideDuplicateBottomSheet()
            }
            showAnimation()
        } else {
            //show list of school class
            llBackgroundSectin.setOnClickListener {
                llBackgroundSectin.setBackgroundResource(R.drawable.enter_number_red_bg)
                ivImageDropDownsec.setImageResource(R.drawable.octo_up_arrow)
                spinnerSec.performClick()
            }
            llError.visibility = View.GONE
            llSelectClass.visibility = View.VISIBLE
            // The first section is shown as selected, matching the start value 0 of selectedPos.
            tvSpinnerSec.text = duplicateSections[0].section
            val adapters = DropDownSecAdapters(this, 0, duplicateSections, this, "section")
            adapters.setDropDownViewResource(R.layout.checkedtextview)
            spinnerSec.adapter = adapters

            duplicate.setOnClickListener {
                ivDuplicate.visibility = View.GONE
                duplicate.text = "Duplicating"
                progressDuplicating.visibility = View.VISIBLE
                // pdfType is empty here after the menu's duplicate item, so the reply leads to
                // duplication.
                getHomeworkDetail1(homeworkId)
            }
        }
    }

    /**
     * Fetches the homework's questions and worksheets. A worksheet_homework with both goes to the
     * worksheet review or to an export. Otherwise, when there are questions, every question is
     * marked checked, newType is copied from type, and the list is stored under selected_array_q
     * before duplication or export. A failure hides the progress bar and is reported; an empty
     * question list does nothing further.
     */
    private fun getHomeworkDetail1(
        homework_id: String,
    ) {
        val url = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        progressBar.visibility = View.VISIBLE
        url.getHomeworkDetail1(
            state.server,
            homework_id)
            .enqueue(object : Callback<StudentSubmissionModel1?> {
                override fun onFailure(call: Call<StudentSubmissionModel1?>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    try {
                        val reason = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "getHomeworkDetail",
                                reason.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure(
                            "getHomeworkDetail",
                            reason.toString()
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }

                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<StudentSubmissionModel1?>,
                    response: Response<StudentSubmissionModel1?>
                ) {
                    progressBar.visibility = View.GONE
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val arrayList = response.body()!!.questions
                            // Worksheets become accordion cards; a null question count becomes 0.
                            val worksheets = response.body()!!.worksheets.map {
                                ExploreSectionAccordionChildCard(
                                    it.id,
                                    it.banner,
                                    it.cta,
                                    it.child_type,
                                    it.parent_type,
                                    it.parent_title,
                                    it.title,
                                    it.sub_title,
                                    it.question_count ?: 0
                                )
                            }
                            if (homeworkType == "worksheet_homework" && worksheets.isNotEmpty() && arrayList.isNotEmpty()) {
                                // Stored for the next screen under selected_array_q; worksheet
                                // questions keep their flags as received.
                                Paper.book().write("selected_array_q", arrayList)
                                Log.d("TAG", "onResponse: "+ pdfType)
                                if (pdfType == "") {
                                    goToWorksheetReviewScreen(worksheets)
                                } else {
                                    generateQuestionsToPdf(pdfType, docType, arrayList)
                                }
                            }
                            else if (!arrayList.isNullOrEmpty()) {
                                for (i in arrayList.indices) {
                                    arrayList[i].isChecked = true
                                    arrayList[i].newType = arrayList[i].type
                                }
                                Paper.book().write("selected_array_q", arrayList)
                                if (pdfType == "") {
                                    goToNestedBook()
                                } else {
                                    generateQuestionsToPdf(pdfType, docType, arrayList)
                                }
                            }
                        }
                    } else {
                        Log.d("network", "failure response not successful")

                    }
                }
            })
    }

    private fun goToWorksheetReviewScreen(worksheets: List<ExploreSectionAccordionChildCard>) {
        // Launches GradeSubjectActivity with the target section's class details and the
        // worksheets, then restores the duplicate icon and closes the sheet.
        if (worksheets.isEmpty()) return

        // selectedPos must index an entry of duplicateSections, or every lookup below throws.
        val bundle = bundleOf(
            "childId" to bookId,
            "className" to duplicateSections[selectedPos].class_name,
            "subject" to duplicateSections[selectedPos].subject,
            "section" to duplicateSections[selectedPos].section,
            "classroom_id" to duplicateSections[selectedPos].classroom_id,
            "academicYear" to duplicateSections[selectedPos].academic_year,
            "classCode" to duplicateSections[selectedPos].classroom_code,
            "ordinal_tags" to duplicateSections[selectedPos].ordinal_tag,
            "is_worksheet" to "true",
            "flow" to "duplicate-worksheet-homework",
            "flowType" to "worksheet_homework",
            "childType" to "book",
            "selected_worksheet" to worksheets
        )
        ActivityLauncher.launchScreen("GradeSubjectActivity", this, bundle)
        findViewById<ImageView>(R.id.ivDuplicate).visibility = View.VISIBLE
        hideDuplicateBottomSheet()
    }

    /**
     * Opens the question screen for the target section, passing a header of the form class-section
     * subject, a random uniqueId and the section's details. The questions themselves were stored
     * in Paper just before.
     */
    private fun goToNestedBook() {
        val intent = Intent(this, NestedExpandableActivity::class.java)
        intent.putExtra(
            "header", (duplicateSections[selectedPos].class_name + "-"
                    + duplicateSections[selectedPos].section + " "
                    + duplicateSections[selectedPos].subject)
        )
        intent.putExtra("classroom_id", duplicateSections[selectedPos].classroom_id)
        intent.putExtra("book_id", "")
        intent.putExtra("isHwDetails", true)
        intent.putExtra("title", title)
        intent.putExtra("uniqueId", UUID.randomUUID().toString())
        intent.putExtra("school", duplicateSections[selectedPos].school)
        intent.putExtra("noOfStudents", duplicateSections[selectedPos].no_of_students)
        //send is worksheet bool value
        intent.putExtra("isWorksheet", false)
        intent.putExtra("board", duplicateSections[selectedPos].board)
        intent.putExtra("firsthwdate", duplicateSections[selectedPos].first_homework_date)
        intent.putExtra("noOfStudents", duplicateSections[selectedPos].no_of_students)

        // ordinalTag is passed only when the section has a non-empty one.
        if (duplicateSections[selectedPos].ordinal_tag != null && duplicateSections[selectedPos].ordinal_tag != "") {
            intent.putExtra("ordinalTag", duplicateSections[selectedPos].ordinal_tag)
        }
        intent.putExtra("isWorksheet", homeworkType)
        startActivity(intent)
        findViewById<ImageView>(R.id.ivDuplicate).visibility = View.VISIBLE
        hideDuplicateBottomSheet()
    }

    /**
     * Loads the teacher's classrooms and keeps those with this class name and full subject, then
     * opens the duplicate sheet with them. For "8-A Social Science", the class is "8" and the
     * subject "Social Science". If header cannot be split, both stay empty and are compared as
     * empty strings.
     */
    private fun getClassRoom() {
        // The signed-in teacher's access token, as sign-in keeps it.
        val token = oldRepository.getToken()
        val call = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getTeacherClassroom(state!!.server, state!!.user.teacherId, token)
        call.enqueue(object : Callback<ClassRooms?> {
            override fun onResponse(
                call: Call<ClassRooms?>,
                response: Response<ClassRooms?>
            ) {
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        var className = ""
                        var subject = ""
                        try {
                            val strClasses = header.split("-")
                            val sClass = strClasses[1].split(" ")
                            className = strClasses[0]

                            try {
                                // Joins every word after the section, unlike handleView, which
                                // keeps only the first.
                                for (i in 1 until sClass.size) {
                                    subject = "$subject ${sClass[i]}"
                                }
                                subject = subject.trim()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            val array = response.body()!!.classrooms
                            val strClasses = ArrayList<Classroom>()
                            for (i in array.indices) {
                                if (array[i].class_name == className && array[i].subject == subject) strClasses.add(
                                    array[i]
                                )
                            }
                            triggerDuplicateSheet(strClasses, className)
                        } catch (e: Exception) {
                        }
                    }
                } else Log.d("network", "failure response not successful")
            }

            override fun onFailure(call: Call<ClassRooms?>, t: Throwable) {
                try {
                    val errorType = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        AnalyticsTracker.printStackTrace("teacherClassroom", errorType, sw.toString())
                    } catch (ignored: Exception) {
                    }
                    AnalyticsTracker.onFailure("teacherClassroom", errorType)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ignored: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    override fun onClassSelected(text: String?, value: String?, pos: Int) {
        findViewById<TextView>(R.id.tvSpinnerSec).text = text

        findViewById<TextView>(R.id.tvSpinnerSec).setTextColor(
            ContextCompat.getColor(this, R.color.text_spinner)
        )

        // section and selectedPos are updated at once, before the delayed close, so the navigation
        // methods read the new choice. pos must be a valid index into duplicateSections.
        section = duplicateSections[pos].section
        selectedPos = pos
        // After 500 ms it closes the popup through reflection and restores the closed look.
        Handler(Looper.myLooper()!!).postDelayed({
            if (findViewById<Spinner>(R.id.spinnerSec) != null) {
                try {
                    // Closes the spinner popup through its hidden onDetachedFromWindow
                    val popup =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    popup.isAccessible = true
                    popup.invoke(findViewById<Spinner>(R.id.spinnerSec))
                    findViewById<FrameLayout>(R.id.llBackgroundSectin).setBackgroundResource(R.drawable.enter_number_bg)
                    findViewById<ImageView>(R.id.ivImageDropDownsec).setImageResource(R.drawable.octo_down_arrow)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)

    }


    /**
     * Listener for the share sheet's slide-in. At the start it sets the global visible flag and
     * shows the share panel for type "share", or the date panel otherwise, resetting initTime to
     * 11:59 pm. The reshare controls are hidden each time.
     */
    inner class FBBottomSheetFadeShare() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmVisible = true
            try {
                if (type == "share") {
                    findViewById<LinearLayout>(R.id.llFirst).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llShareUI).visibility = View.VISIBLE
                } else {
                    initTime = "11:59 pm"
                    findViewById<LinearLayout>(R.id.llFirst).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.GONE
                findViewById<TextView>(R.id.tvReshareInWhatsapp).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * When the slide ends, the sheet is hidden, its translation is reset to 0 and the container is
     * hidden, so the next slide-in starts from the position triggerShareSheet sets.
     */
    inner class FBBottomSheetFadeOutShare() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Slide-in listener of the duplicate sheet; it sets HomeWorkApp.isBmDelVisible and makes the
     * sheet visible.
     */
    inner class FBBottomSheetFadeDup(array: List<Classroom>) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            try {
                HomeWorkApp.isBmDelVisible = true
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Clears HomeWorkApp.isBmDelVisible at the start, and at the end hides and resets the
     * duplicate sheet and its container.
     */
    inner class FBBottomSheetFadeOutDup() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDelVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Slide-in listener of the delete sheet; it sets HomeWorkApp.isBmDupVisible, shows the sheet
     * and wires its buttons through setClickListeners.
     */
    inner class FBBottomSheetFadeDel() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDupVisible = true
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility = View.VISIBLE
                setClickListeners()
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Clears HomeWorkApp.isBmDupVisible at the start, and at the end hides and resets the delete
     * sheet and its container.
     */
    inner class FBBottomSheetFadeOutDel() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDupVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
}
