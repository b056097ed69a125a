package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.paperdb.Paper

/**
 * Shows one homework's details, built from intent extras. There are two paths: opened from a
 * notification, where the classroom is looked up, or opened in-app, where the details come in the
 * extras.
 */
class HomeWorkDetailActivity : BaseActivity(), ClassSelected, DateSelected {
    private var homeworkId: String = ""
    private val handler = Handler(Looper.getMainLooper())
    private var timestamp: Long = 0
    private var dueTimestamp: Long = 0
    private var duration: String = ""
    private var isQuiz = false
    private var isHomework:Boolean=false
    private var isWorkSheet:Boolean=false
    private var isOpenedFromClassroomScreen = false
    private var isDeeplink: Boolean =false
    private var questionStat:String?=null
    private var classroomStatus: String = "active"
    private var creationFlow: String = ""
    private var noOfStudents: Int = 0
    private var classCode: String = ""
    private var ordinalTag: String = ""
    private var ordinalTags: String = ""
    private var school: String = ""
    private var homeworkFile: String = ""
    private var homeworkTypeForTracking: String? = null
    private var flowType:String?=null
    private var totalCompleted: Int = 0
    private var isNotification: Boolean = false

    private var fromNewFlow = false
    private var className: String = ""
    private var subject: String = ""

    private var section: String = ""
    private var comingFromHomeWorkSharingActivity: Boolean = false
    private var header: String? = null
    private var homeworkType: String? = null
    private var homework: Homework? = null

    private var allowLateSubmission: Boolean = false
    private var mLastClickTime: Long = 0
    private var contextNotification: String = ""
    private var formattedDate: String = ""
    private var title: String = ""
    private var submittedOnDate: String = ""
    private var classroomIdNotif: String = ""
    private var classroomId: String = ""
    private lateinit var state: State
    private var bookId: String = ""
    private var board: String = ""
    private var first_homework_date: String = ""
    private var academicYear: String = ""
    private var strSsubject: String = ""
    private var strClasses: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home_work_detail)

        setDependencies()

        AnalyticsTracker.init(applicationContext)

        Paper.init(applicationContext)
        // Paper.init must come before book(). If nothing is stored under "user_state",
        // InitState.state is used.
        state = Paper.book().read("user_state", InitState.state)
        isNotification = intent.getBooleanExtra("isNotification", false)

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        fromNewFlow = intent.getBooleanExtra("fromNewFlow", false)
        // A string template turns a missing extra into the text "null", not "". The same applies
        // to the other "${...}" reads below.
        className = "${intent.getStringExtra("className")}"
        subject = "${intent.getStringExtra("subject")}"
        section = "${intent.getStringExtra("section")}"

        // Without this extra, a fixed year label is used.
        academicYear = intent.getStringExtra("academicYear") ?: "2022-23"
        isOpenedFromClassroomScreen = "${intent.getStringExtra("fromScreen")}" == "classDetailScreen"
        // These app-wide flags are reset on every open so that values from a previous screen do
        // not carry over.
        HomeWorkApp.isBmVisible = false
        HomeWorkApp.isBmDupVisible = false
        HomeWorkApp.isBmDelVisible = false
        HomeWorkApp.isNotification = isNotification

        // Both this extra and homeworkId are required: if either is absent, !! throws and the
        // activity fails in onCreate.
        classroomId = intent.getStringExtra("classroom_id")!!
        classroomStatus = intent.getStringExtra("classroomStatus") ?: "active"
        dueTimestamp = intent.getLongExtra("due_timestamp", 0)
        homeworkId = intent.getStringExtra("homeworkId")!!
        homework = intent.getSerializableExtra("homework_object") as Homework?
        creationFlow = "${intent.getStringExtra("flow")}"
        ordinalTag = intent.getStringExtra("ordinalTag") ?: ""
        bookId = intent.getStringExtra("book_id") ?: ""
        school = intent.getStringExtra("school") ?: ""
        noOfStudents = intent.getIntExtra("noOfStudents", 0)
        homeworkFile = intent.getStringExtra("homeworkFile") ?: ""
        board = intent.getStringExtra("board") ?: ""
        first_homework_date = intent.getStringExtra("firsthwdate") ?: ""
        classCode = "${intent.getStringExtra("classCode")}"

        if (intent.hasExtra("homework_type")) {
            // hasExtra alone does not guarantee a value, because an extra stored as null still
            // makes !! throw here.
            homeworkType = intent.getStringExtra("homework_type")!!

            AttributionUtil.tagScreenOnWebengage(
                "homework_detail_sharing_screen",
                homeworkType!!,
                className,
                subject
            )

            homeworkTypeForTracking = homeworkType
            if (homeworkTypeForTracking == "quiz") {
                quiz(intent.getStringExtra("show_answer_key_after"), intent.getIntExtra("duration", 0), homeworkType )
            } else if (homeworkType == "worksheet") {
                isWorkSheet = true
            } else {
                // Any type other than "quiz" or "worksheet" counts as a plain homework.
                isHomework = true
            }
        }

        if (isNotification) {
            // This shadows the field with a value read from the same extra.
            val classroomId = intent.getStringExtra("classroom_id")!!
            header = intent.getStringExtra("header") ?: ""
            classroomIdNotif = classroomId
            isDeeplink = intent.getBooleanExtra("isDeepLinking", false)
            // This extra is required on the notification path, and it also forms the analytics
            // event name.
            contextNotification = intent.getStringExtra("contextNotification")!!
            AnalyticsTracker.logEvent("${contextNotification}_notification_opened", null)
            comingFromHomeWorkSharingActivity = intent.getBooleanExtra("comingFromHomeworkSharing", false)

            if (!comingFromHomeWorkSharingActivity) {
                AnalyticsTracker.logEvent("${contextNotification}_notification_opened", null)
            }
            uniqueHomeworkClassroom(classroomId, homeworkId, contextNotification)

        } else {
            header = intent.getStringExtra("header") ?: ""
            // Both ordinal_tags and title are required on the in-app path.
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
        this.findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {

            hideShareBottomTryAgain()
            // The retry runs 1500 ms after the sheet is hidden. Any exception it throws is
            // swallowed.
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    if (isNotification()) {
                        getTeacherClassroom(getClassroomIdNotif())
                    } else {
                        handleView()
                    }
                } catch (ex: Exception) {

                }
            }, 1500)

        }

        this.findViewById<ImageView>(R.id.ivMenuBar).setOnClickListener {
            // Debounce. mLastClickTime is updated on every tap, including ignored ones, so steady
            // tapping keeps the menu closed. With taps at 0, 1000, 2000 and 3600 ms, only the last
            // one opens it, since each earlier gap is under 1500 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime >= 1500) {
                val view = this.findViewById<ImageView>(R.id.ivMenuBar)
                showPopup(view)
            }
            mLastClickTime = SystemClock.elapsedRealtime()
        }

        // The share sheet opens automatically only once while the shared flag stays true, and only
        // for notifications with this exact context.
        if (UpdatesConst.isShareBottomSheetshown().value == false)
            if (isNotification) {
                if (contextNotification == "commingFromHomeworkSharingActivity") {
                    showSharingBottomSheet()
                    UpdatesConst.isShareBottomSheetshown().value = true
                }

            }

        // The flags are re-derived here, and this check comes first. An interactive quiz type
        // clears isQuiz and isWorkSheet even if the earlier block set them.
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
        // The list always starts with a single "head" entry. On the notification path, title is
        // still "" at this point.
        questions=ArrayList()
        questions.add(QuestionModel(arrayListOf(), arrayListOf(), title, duration, "head", 0, 0, false, false, "", "", "", "", "", isQuiz, "", "", "", "", false, 0.0, ArrayList()))

        // This installs an empty VM policy, so for the rest of the process no VM-level StrictMode
        // violations are detected.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        updateViewPagerHeightAfterCollapse()

        setupRemoteConfig()

        setupObservers()
    }

    /** Keeps the view pager's bottom margin in step with the collapsing app bar. */
    private fun updateViewPagerHeightAfterCollapse() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val layoutParams = viewPager.layoutParams as ViewGroup.MarginLayoutParams
            // verticalOffset is 0 when the bar is fully expanded and negative as it collapses.
            // With a 400 px app bar and a 100 px tab row, the margin is 300 when expanded, and 50
            // after the bar collapses by 250.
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

    private fun showSharingBottomSheet(){
        // The link is shared 500 ms after the screen opens.
        handler.postDelayed(
            {
                setClickedVia("after_hw_creation")
                shareHwLink()
            }
            ,500)
    }

    private fun addMixpanelEventProperties() {
        try {
            val title = try {
                val title = header
                if (title != null && title.isNotEmpty()) {
                    // A header with no "-" makes it[1] throw, so the catch returns "". Otherwise
                    // the part before the first dash is kept: "8-A Maths" gives "8".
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
            UpdatesConst.setEventProperties(HashMap<String, String>().apply {
                put("teacher_id", state.user.teacherId)
                put("number", state.user.id)
                put("teacher_name", state.user.firstName)
                put("classroom_id", classroomId)
                put("class", title)
                put("section", section)
                put("subject", strSsubject)
                // A null homework is recorded as the text "null".
                put("no_of_student", "${homework?.total_students}")
                // A single space is used when there is no ordinal tag.
                put("ordinal_tag", homework?.ordinal_tag ?: " ")
                put("flow_type", "$homeworkTypeForTracking")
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


        title = homework.title
        flowType = homework.homework_type
        homeworkId = homeworkId
        homework.start_date

        timestamp = homework.due_timestamp

        val duedate = parseDueDateHomework(homework.due_timestamp, homework.start_timestamp)
        // The start time is included only for quizzes; otherwise <time> becomes "".
        val parsedTime = if (isQuiz) {
            getParsedTime(homework.start_timestamp)
        } else {
            ""
        }

        val baseUrl = "https://student.learning-portal.example/home"
        val link = if ("prod" == "test") {
            "https://test-student.learning-portal.example/home/$classroomId/"
        } else {
            "$baseUrl/$classroomId/"
        }

        return messageText(getMessage(), title, duedate, parsedTime, link)
    }


    fun messageText(
        message: String,
        title: String,
        duedate: String,
        parsedTime: String,
        link: String
    ): String {

        var msg = message
        // Replacement is case-sensitive, so both spellings of the name placeholder are handled.
        // The steps run in order, which means placeholder text inside an already inserted value is
        // replaced by a later step.
        msg = msg.replace("<Name>", title)
        msg = msg.replace("<name>", title)

        msg = msg.replace("<date>", duedate)

        msg = msg.replace("<link>", link)

        msg = msg.replace("<teacher_name>", state.user.firstName)
        // <parsed_date> and <date> receive the same due-date text.
        msg = msg.replace("<parsed_date>", duedate)
        msg = msg.replace("<time>", parsedTime)
        msg = msg.replace("<class_code>", classCode)
        msg = msg.replace("<class_name>", "$strClasses $section")
        msg = msg.replace("<subject>", strSsubject)
        return msg
    }
}
