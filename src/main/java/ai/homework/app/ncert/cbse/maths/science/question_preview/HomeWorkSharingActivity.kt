/*
 * Reads the details of a just-created homework, worksheet or quiz from intent extras, previews a
 * header row plus the questions stored in Paper under "questionsTypeSelected", and shares the
 * class link through WhatsApp, the system chooser or the clipboard. Firebase Remote Config
 * supplies message templates, a per-subject share image and survey questions. Fields filled while
 * onCreate parses the extras and the header (flow flags, parsed dates, class parts, the analytics
 * map fields) are read later by click handlers and message builders. A pending survey question is
 * answered before moving on, and both paths end in doNextAction.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MainViewModel
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SurveyRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.ClassSubjectsListingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.class_details.ClassDetailsActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.ImageShare
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.SurveyCounter
import ai.homework.app.ncert.cbse.maths.science.model.SurveyQuestion
import ai.homework.app.ncert.cbse.maths.science.question_bank.CaseStudyAdapterForPreview
import ai.homework.app.ncert.cbse.maths.science.question_bank.GenericDialogFragment
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.judemanutd.katexview.KatexView
import io.paperdb.Paper
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * View-type codes for ActivitiesAdapter: a QuestionModel whose type is "head" uses HEADER, every
 * other row uses QUESTIONS.
 */
const val HEADER = 0
const val QUESTIONS = 1

/**
 * As a SurveyRVAdapter.OnCardTouch it receives the option tapped in the survey list through
 * onTouch.
 */
class HomeWorkSharingActivity : AppCompatActivity(),
    SurveyRVAdapter.OnCardTouch {
    /**
     * Supplies the survey info and the current survey question as LiveData, both observed in
     * onCreate.
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Message templates. Starts from the copy cached in Paper under "share_values_rc" and is
     * replaced when a Remote Config fetch of "share_values1" succeeds; while null, handleMessage
     * falls back to built-in text.
     */
    var shareValues: ShareValues? = null
    var mediumClicke = "whatsapp"
    /**
     * Due time as text, e.g. "11:59 pm"; it is uppercased when a message is built.
     */
    var initTime = "11:59 pm"
    /**
     * Set once a link is copied; onStop then reports exit_event "home" instead of "kill".
     */
    var isGoingToHome = false
    var strClasses: String = ""
    /**
     * Counts failed Remote Config fetches in getResponse; a retry happens only while this is below
     * 2, so at most two attempts are made.
     */
    var count: Int = 0
    var countMCQStr = ""
    var strSection = ""
    var strSsubject = ""
    /**
     * Optional tag; added to the analytics maps and to the class-details bundle only when not
     * empty.
     */
    var ordinalTag = ""
    var homeworkCta = ""
    /**
     * Display text built by handleParsingDate, e.g. "Tomorrow(" followed by the date in "dd MMMM"
     * form and ")". parsedStartDate is the quiz start equivalent.
     */
    var parsedDate = ""
    var parsedStartDate = ""
    var dateSelectedStart: String? = null
    var valueDateStr = ""
    var valueDateStart = ""
    var initStartTime = ""
    var dateSelectedStr: String? = null
    /**
     * Index 0 is always the synthetic "head" row added in onCreate; the selected questions follow
     * it.
     */
    lateinit var questions: MutableList<QuestionModel>
    /**
     * Shared analytics map reused by several events, so keys written for one event, such as "via"
     * or "exit_event", are still present when later events log it.
     */
    val fields = HashMap<String, String>()
    var classroomId = ""
    var countSubjectiveStr = ""
    var header = ""
    var bookId = ""
    /**
     * Due time in epoch milliseconds from the extras, formatted for the header row and for the
     * share image body.
     */
    var timestamp = 0L
    var school: String = ""
    var noOfStudents = 0
    /**
     * Becomes true on the first scroll that dismisses the transition sheet and is never reset, so
     * that dismissal happens at most once.
     */
    var entered = false
    /**
     * A Kotlin property named title would generate getTitle() returning String, which clashes with
     * Activity.getTitle(); renaming the JVM getter removes the clash.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    var first_homework_date: String = ""
    var board: String = ""
    var isWorksheet: Boolean = false
    var isQuiz = false
    /**
     * Holds "homework", "worksheet" or "quiz"; a "quiz_manual" extra is stored as "quiz".
     */
    var flowType = "homework"
    var duration = ""
    var classCode = ""
    var isAutoGeneratedHWFlow = false
    /**
     * Paper key of the active survey counter, built as "<class>-<question id>-<frequency>", e.g.
     * "8-3-2".
     */
    var key = ""
    var surveyCounter: SurveyCounter? = null
    var question: SurveyQuestion? = null
    /**
     * Set by onTouch; empty means no MCQ survey option has been picked yet.
     */
    var optionSelected = ""
    var homeworkId = ""
    var answerKey = ""
    var dueTimstamp = ""
    var homework: Homework? = null
    /**
     * Chooses which extras onCreate reads and where doNextAction and back navigation go.
     */
    var fromNewFlow = false
    var className: String? = ""
    var subject: String? = ""
    var section: String? = ""
    var academicYear: String? = ""
    /**
     * "single_book" or "all_books" picks the screen reopened after a confirmed back press in the
     * homework flow.
     */
    var bookState: String = ""
    var homeworkRequest: String? = ""

    /**
     * Bound to the looper of the thread that creates the activity, the main thread, and used for
     * every delayed UI step; myLooper()!! throws on a thread without a looper.
     */
    private val handler = Handler(Looper.myLooper()!!)

    @Inject
    lateinit var oldRepository: OldRepository

    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Tracks whether the clGetPdf overlay is showing; flipped by the three-dots icon, by the
     * overlay itself and by the answers button.
     */
    var isGetPDFScreenVisible: Boolean = false

    /**
     * Order matters here: injection, Paper and the extras must be in place before the header is
     * parsed, the analytics map is filled and the Remote Config and survey observers start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_time)

        val context: Context = this@HomeWorkSharingActivity
        Toast.makeText(context, "HomeWorkSharingActivity", Toast.LENGTH_SHORT).show()
        // Must run before anything touches oldRepository or appRepository, which are lateinit and
        // throw if read first.
        setDependencies()

        // Paper has to be initialised before the reads of "user_state", "questionsTypeSelected"
        // and the share values below.
        Paper.init(applicationContext)
        state = Paper.book().read("user_state", InitState.state)
        AnalyticsTracker.init(applicationContext)

        // The activity requires extras; starting it without any throws here.
        val extras = intent.extras!!

        fromNewFlow = extras.getBoolean("fromNewFlow", false)
        bookState = extras.getString("bookState", "")
        homeworkId = extras.getString("homework_id", "")
        // getString(...).toString() yields the literal text "null" when a key is absent; the same
        // holds for every toString() read below.
        header = extras.getString("header").toString()
        isWorksheet = extras.getBoolean("isWorksheet", false)

        // The old flow needs a Homework passed as Serializable under "homework_object", and the
        // cast throws if it is missing. The new flow instead carries class, subject, section, year
        // and the creation request as strings.
        if (!fromNewFlow) {
            homework =
                extras.getSerializable("homework_object") as Homework
            classroomId = extras.getString("classroom_id").toString()
        } else {
            className = extras.getString("className", "")
            subject = extras.getString("subject", "")
            section = extras.getString("section", "")
            academicYear = extras.getString("academicYear", "")
            homeworkRequest = extras.getString("homeworkCreationRequest", "")
        }

        isAutoGeneratedHWFlow =
            extras.getBoolean("isAutogenerateHWFlow", false)

        // Makes the "already sent" Paper key per class header: "8-A Maths" gives "8-A_Maths", so
        // first-time and repeat messages are chosen separately for each class. An empty header
        // keeps "previously_sent".
        if (header != "") {
            previouslySent = header.replace(" ", "_").toString()
        }

        extras.getString("uniqueId").toString()

        // Without a "flow_type" extra, flowType keeps its default "homework" and isQuiz stays
        // false, though isWorksheet may already be true from its own extra.
        if (intent.hasExtra("flow_type")) {
            flowType = intent.getStringExtra("flow_type").toString()

            if (flowType == "worksheet") {
                isWorksheet = true
            } else if (flowType == "quiz" || flowType == "quiz_manual") {
                flowType = "quiz"
                isQuiz = true
            }

            fields["flow_type"] = flowType
        }

        // hw_type is recorded only for the homework flow.
        if (flowType == "homework") {
            if (isAutoGeneratedHWFlow) {
                fields["hw_type"] = "auto-generated"
            } else {
                fields["hw_type"] = "manual"
            }
        }

        answerKey = extras.getString("show_answer_key", "")
        dueTimstamp = extras.getString("due_timestamp", "")
        bookId = extras.getString("book_id").toString()
        homeworkCta = extras.getString("homeworkCta").toString()
        classCode = extras.getString("classCode").toString()

        if (extras.containsKey("ordinalTag")) {
            ordinalTag = extras.getString("ordinalTag").toString()
        }

        initTime = extras.getString("initTime").toString()
        dateSelectedStr = extras.getString("dateSelectedStr").toString()
        title = extras.getString("title").toString()
        timestamp = extras.getLong("timestamp", 0L)
        // Kept local because they are used only while building the header row and the details
        // link.
        val isAllowPartial = extras.getBoolean("isAllowPartial", false)
        val isHwDetails = extras.getBoolean("isHwDetails", false)
        valueDateStr = extras.getString("valueDate").toString()

        var endTextStr = ""
        var startTextStr = ""

        // Only quizzes carry start date, start time, duration and start/end texts; for other flows
        // these stay empty.
        if (isQuiz) {
            valueDateStart = extras.getString("valueDateStart").toString()
            initStartTime = extras.getString("initStartTime").toString()
            duration = extras.getString("duration").toString()
            endTextStr = extras.getString("end_text").toString()
            startTextStr = extras.getString("start_text").toString()
        }

        countMCQStr = extras.getString("total_MCQ").toString()
        countSubjectiveStr = extras.getString("total_Subjective").toString()
        school = extras.getString("school").toString()
        noOfStudents = extras.getInt("noOfStudents", 0)
        board = extras.getString("board").toString()
        first_homework_date = extras.getString("firsthwdate").toString()
        // Synthetic first row of type "head", rendered by ActivitiesAdapter with the header
        // layout; it carries the title, duration, partial flag, quiz flag and the quiz start and
        // end texts.
        questions = ArrayList()
        (questions as ArrayList<QuestionModel>).add(
            QuestionModel(
                ArrayList(),
                ArrayList(),
                title,
                duration,
                "head",
                0,
                0,
                isAllowPartial,
                false,
                startTextStr,
                endTextStr,
                "",
                "",
                "",
                isQuiz,
                "",
                "",
                "",
                "",
                false,
                0.0,
                ArrayList()
            )
        )
        // Appended after the head row, so each question's list position is one higher than its
        // place in the stored selection.
        questions.addAll(
            Paper.book().read(
                "questionsTypeSelected"
            )
        )

        // A case study takes one number per sub-question
        val questionIndicesMap = HashMap<String, Int>()
        // Numbering example: for head, MCQ a, CASE_STUDY b with 3 sub-questions, SUBJECTIVE c, a
        // gets 1, b gets 2 (its sub-questions take 2 to 4) and c gets 5. The head row takes no
        // number.
        var questionIndex = 0
        for (question in questions) {
            if (question.type != "head") {
                if (question.type != "CASE_STUDY") {
                    questionIndex++
                    questionIndicesMap[question.question_id] =
                        questionIndex
                } else {
                    val sizeOfSubQuestions = question.sub_questions.size
                    questionIndicesMap[question.question_id] =
                        questionIndex + 1
                    questionIndex += sizeOfSubQuestions
                }
            }
        }

        val linearLayoutManager = LinearLayoutManager(
            this@HomeWorkSharingActivity,
            RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rvSelectedQuestions).layoutManager = linearLayoutManager
        val adapter =
            ActivitiesAdapter(questions, questionIndicesMap, isAutoGeneratedHWFlow)
        findViewById<RecyclerView>(R.id.rvSelectedQuestions).adapter = adapter

        // The header is expected as "<class>-<section> <subject words>": "8-A General Science"
        // gives class "8", section "A", subject "General Science". A header without "-" throws on
        // split[1] before any of the three is set, and the exception is swallowed, leaving them
        // all empty.
        try {
            val split = header.split("-")
            val splitSection = split[1].split(" ")
            strClasses = split[0]
            strSection = splitSection[0]
            for (i in 1 until splitSection.size) {
                strSsubject += " ${splitSection[i]}"
            }

            strSsubject = strSsubject.trim()
        } catch (e: java.lang.Exception) {
        }

        // flow_type is written again so the key exists even when no flow_type extra was given.
        fields["flow_type"] = flowType
        fields["number"] = state.user.id
        fields["class"] = strClasses
        fields["section"] = strSection
        fields["hw_title"] = title
        fields["subject"] = strSsubject
        fields["clicked_via"] = "${homeworkCta}_homework"

        if (ordinalTag != "") {
            fields["ordinal_tag"] = ordinalTag
        }

        // Both WhatsApp buttons compose the share image first so imageTosendUri is current. The
        // reshare button passes true and keeps the current panel; the first-share icon passes
        // false, which switches to the reshared state.
        findViewById<TextView>(R.id.tvReshareInWhatsapp).setOnClickListener {
            writeOnImage()
            handleWhatsapp(true, imageTosendUri)
        }

        findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            writeOnImage()
            handleWhatsapp(false, imageTosendUri)
        }

        findViewById<TextView>(R.id.tvGoToHomePage).setOnClickListener {
            goToHwDetailsPage(isHwDetails)
        }

        // Copying again is logged as a reshare; an empty message, returned when message building
        // fails, is not copied.
        findViewById<TextView>(R.id.tvCopyLinkAgain).setOnClickListener {
            mediumClicke = "link_share"
            val linkMessage = handleMessage()
            if (linkMessage != "") {
                setClipBoard("label", linkMessage, true)
            }
        }

        // Switches to the reshare panel, labels it for the flow type, plays the success animation
        // and copies the link, logged as a first share.
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            mediumClicke = "link_share"
            findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE

            if (isWorksheet) {
                findViewById<TextView>(R.id.tvWhatsapHeader).text =
                    header.replace("-", " ") + " worksheet's link"
            } else if (isQuiz) {
                findViewById<TextView>(R.id.tvWhatsapHeader).text =
                    "${header.replace("-", " ")} quiz link"
            } else {
                findViewById<TextView>(R.id.tvWhatsapHeader).text =
                    "${header.replace("-", " ")} homework\u2019s link"
            }

            findViewById<TextView>(R.id.tvWhatsappBody).text = "copied"
            findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.VISIBLE

            showSuccessAnimation()
            val linkMessage = handleMessage()
            if (linkMessage != "") {
                setClipBoard("label", linkMessage, false)
            }
        }

        // Cached templates are used until getResponse replaces them with freshly fetched ones.
        shareValues = Paper.book().read<ShareValues?>("share_values_rc")
        // Must come before getSurveyInfoFromRC below, because remoteConfig is lateinit and is
        // assigned inside handleRemoteConfig.
        handleRemoteConfig()
        showSuccessAnimation1()

        // The first share button checks for a pending survey before continuing; the second opens
        // the share sheet straight away.
        findViewById<TextView>(R.id.tvShareHomeLink).setOnClickListener {
            checkForSurvey()
        }

        findViewById<TextView>(R.id.tvShareHomeLink1).setOnClickListener {
            triggerShareSheet(entered = true)
        }

        // Count kept by triggerTransitionSheet.
        val transition_count = Paper.book().read<Int>("transition_count", 0)

        if (transition_count < 3) {
            findViewById<FrameLayout>(R.id.flShareHwLink).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.flShareHwLink).visibility = View.VISIBLE
        }

        // valueDateStr must be in "yyyy-MM-dd" form; anything else, the text "null" included,
        // makes parse throw, and nothing here catches it.
        handleParsingDate(valueDateStr)

        if (isQuiz) {
            handleParsingDateQuiz(valueDateStart)
        }

        if (isWorksheet) {
            findViewById<TextView>(R.id.tvCreatedHeader).text = "Worksheet created"
            findViewById<TextView>(R.id.tvShareHomeLink).text = "Share worksheet link"
            findViewById<TextView>(R.id.tvShareHomeLink1).text = "Share worksheet link"
        } else if (isQuiz) {
            findViewById<TextView>(R.id.tvCreatedHeader).text = "Quiz created"
            findViewById<TextView>(R.id.tvShareHomeLink).text = "Share Quiz link"
            findViewById<TextView>(R.id.tvShareHomeLink1).text = "Share Quiz link"
        }

        // When the survey info is visible, getASurveyQuestion picks a question for this class and
        // posts it, and the second observer then builds the matching survey UI.
        mainViewModel.getSurveyInfoFromRC(remoteConfig, this)
        mainViewModel.surveyInfoLiveData.observe(this) {
            if (it.visible) {
               surveyCounter = getASurveyQuestion(it.questions, strClasses)
            }
        }

        mainViewModel.surveyQuestionLD.observe(this) {
            initSurveyUI(it)
        }

        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)

        // The PDF menu appears only if the server's details allow it.
        getGeneratePdfInfoFromRC()
    }

    /**
     * Only a SUCCESS result with showGeneratePdfOption true wires up the PDF menu; loading and
     * error states leave the three-dots icon as the layout defines it.
     */
    fun getGeneratePdfInfoFromRC() {
        appRepository.getGeneratePDFDetails(this).observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }

                Status.ERROR -> {

                }

                Status.SUCCESS -> {
                    val data = it.data
                    if (data?.showGeneratePdfOption == true) {
                        initGetPdfLayout()
                    }
                }
            }
        }
    }

    /**
     * Builds the older Dagger component on top of the application's component and injects
     * oldRepository and appRepository; the cast requires the application to be a
     * HomeworkApplication.
     */
    private fun setDependencies() {
        DaggerOldAppComponent
            .builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .oldAppModule(OldAppModule(this))
            .build()
            .inject(this)
    }

    /**
     * The three-dots icon and a tap on the overlay flip isGetPDFScreenVisible and show or hide
     * clGetPdf. The questions button requests TYPE_QUESTION and the answers button TYPE_ANSWER.
     */
    private fun initGetPdfLayout() {
        findViewById<ImageView>(R.id.ivThreeDots).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.ivThreeDots).setOnClickListener {
            isGetPDFScreenVisible = !isGetPDFScreenVisible
            toggleGetPdfScreenVisibility(isGetPDFScreenVisible)
        }

        findViewById<TextView>(R.id.btnGetPdf).setOnClickListener {
            toggleGetPdfScreenVisibility(isGetPDFScreenVisible)
            generateQuestionsToPdf(TYPE_QUESTION)
        }

        findViewById<ConstraintLayout>(R.id.clGetPdf).setOnClickListener {
            isGetPDFScreenVisible = !isGetPDFScreenVisible
            toggleGetPdfScreenVisibility(isGetPDFScreenVisible)
        }

        findViewById<TextView>(R.id.btnGetPdfAnswers).setOnClickListener {
            isGetPDFScreenVisible = !isGetPDFScreenVisible
            toggleGetPdfScreenVisibility(isGetPDFScreenVisible)
            generateQuestionsToPdf(TYPE_ANSWER)
        }
    }

    /**
     * Sends every non-head question's id and type, plus teacher, class, subject and homework type,
     * to the PDF endpoint. The click is logged, and on success the success, through both the
     * repository and AnalyticsTracker with matching values; the returned file URL is then opened.
     */
    private fun generateQuestionsToPdf(fileType: String) {
        val questionList = arrayListOf<QuestionWithType>()
        for (questionModel in questions) {
            val questionWithType = QuestionWithType(
                questionId = questionModel.question_id,
                type = questionModel.type
            )
            if (questionModel.type != "head") {
                questionList.add(questionWithType)
            }
        }
        // The old flow's homework object wins; in the new flow the logged-in user's teacherId is
        // used.
        val teacherId = homework?.teacher_id ?: state.user.teacherId
        // The old flow takes class and subject from the parsed header, the new flow from the
        // extras, with null becoming "".
        val className = if (!fromNewFlow) strClasses else className ?: ""
        val homeWorkType = homework?.homework_type ?: flowType
        val subjectLatest = if (!fromNewFlow) strSsubject else subject ?: ""
        val pdfQuestionRequestBlock = PdfRequest(
            teacherId = teacherId,
            className = className,
            subject = subjectLatest,
            homeworkType = homeWorkType,
            blockWithType = emptyList(),
            questionWithType = questionList,
            type = fileType
        )

        // The outer type is always TYPE_PDF; fileType inside the block chooses questions or
        // answers.
        val pdfQuestionRequestData = PdfQuestionRequestData(
            pdf = pdfQuestionRequestBlock,
            type = TYPE_PDF
        )

        val pdfQuestionsRequestBody = PdfQuestionsRequestBody(
            data = pdfQuestionRequestData
        )

        val params = HashMap<String, Any>()
        params["class"] = if (!fromNewFlow) strClasses else className ?: ""
        params["homework_type"] = homework?.homework_type ?: flowType
        params["from_new_flow"] = fromNewFlow
        params["subject"] = if (!fromNewFlow) strSsubject else subject ?: ""
        params["type"] = fileType
        params["context"] = "hw-creation"

        oldRepository.trackGeneratePdfClicked(
            homeworkType = homework?.homework_type ?: flowType,
            className = if (!fromNewFlow) strClasses else className ?: "",
            subject = if (!fromNewFlow) strSsubject else subject ?: "",
            fromNewFlow = fromNewFlow,
            type = fileType,
            context = "hw-creation",
            docType = "pdf"
        )
        AnalyticsTracker.logEvent1("generate_pdf_click", params)

        // Loading shows the progress loader; an error only hides it, with no message.
        oldRepository.generateQuestionsToPdf(pdfQuestionsRequestBody).observe(this) {
            when (it.status) {
                Status.LOADING -> LoadingUtils.showLoader(this, false, "progressBar")
                Status.ERROR -> LoadingUtils.hideLoader()
                Status.SUCCESS -> {
                    LoadingUtils.hideLoader()
                    oldRepository.trackGeneratePdfSuccess(
                        homeworkType = homework?.homework_type ?: flowType,
                        className = if (!fromNewFlow) strClasses else className ?: "",
                        subject = if (!fromNewFlow) strSsubject else subject ?: "",
                        fromNewFlow = fromNewFlow,
                        type = fileType,
                        context = "hw-creation"
                    )
                    AnalyticsTracker.logEvent1("generate_pdf_success", params)
                    val pdfQuestionResponseBody = it.data
                    // A response without a file URL opens nothing.
                    val pdfUrl = pdfQuestionResponseBody?.data?.file?.url
                    pdfUrl?.let { url -> showPdfQuestions(url) }
                }
            }
        }
    }

    /**
     * Lists every activity that can view the URL, leaving out any whose package name contains
     * "homeworkapp". The first remaining one becomes the chooser's target and the rest go in
     * EXTRA_INITIAL_INTENTS. If none match or none remain, the plain VIEW intent is started; with
     * no handler at all, startActivity throws ActivityNotFoundException, which is not caught here.
     */
    private fun showPdfQuestions(pdfFile: String?) {
        val docIntentList: MutableList<Intent> = ArrayList()
        val pdfIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfFile))
        val activitiesForPdf = packageManager.queryIntentActivities(pdfIntent, 0)
        if (activitiesForPdf.isNotEmpty()) {
            for (resolveInfo in activitiesForPdf) {
                val packageName = resolveInfo.activityInfo.packageName.lowercase()
                if (!packageName.contains("homeworkapp")) {
                    val docIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfFile))
                    docIntent.component =
                        ComponentName(packageName, resolveInfo.activityInfo.name)
                    docIntent.setPackage(packageName)
                    docIntentList.add(docIntent)
                }
            }
            if (docIntentList.isNotEmpty()) {
                // Remove the first found intent from the list
                val initialIntent = docIntentList.removeAt(0)
                val chooserIntent =
                    Intent.createChooser(initialIntent, "Choose app to share")
                // Add the rest of the interested intents to the chooser
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    docIntentList.toTypedArray<Parcelable>()
                )
                startActivity(chooserIntent)
            } else {
                // Just start the original intent to show the chooser
                startActivity(pdfIntent)
            }
        } else {
            startActivity(pdfIntent)
        }
    }

    private fun toggleGetPdfScreenVisibility(isGetPDFScreenVisible: Boolean) {
        if (isGetPDFScreenVisible) {
            findViewById<ConstraintLayout>(R.id.clGetPdf).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.clGetPdf).visibility = View.GONE
        }
    }

    //    hide keybaord
    fun hideSoftKeyBoard() {
        // Acts only when some view has focus, since its window token is needed to hide the
        // keyboard.
        if (this.currentFocus != null) {
            val imm: InputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Walks the questions in order and returns the first still due for this class. A stored
     * counter with showSurvey true is returned as is; one with showSurvey false is skipped. A
     * question with no stored counter gets a new SurveyCounter written to Paper and returned. In
     * both returned cases key is set and the question is posted to surveyQuestionLD. An empty
     * list, or every question finished, gives null.
     */
    fun getASurveyQuestion(
        questions: ArrayList<SurveyQuestion>,
        className: String
    ): SurveyCounter? {
        for (question in questions) {
            // For class "8", question id 3 and frequency 2 the key is "8-3-2".
            if (Paper.book().contains("$className-" + question.id + "-" + question.frequency)) {
                val surveyConterInfo = getSurveyConterInfo("$className-" + question.id + "-" + question.frequency)
                if (surveyConterInfo.showSurvey) {
                    // postValue hands the question to observers later on the main thread, not
                    // during this call.
                    mainViewModel.surveyQuestionLD.postValue(question)
                    key = "$className-" + question.id + "-" + question.frequency
                    return surveyConterInfo
                }
            } else {
                val surveyCounter = SurveyCounter(question.id, className, question.frequency, 0, true)
                Paper.book().write("$className-" + question.id + "-" + question.frequency, surveyCounter)
                key = "$className-" + question.id + "-" + question.frequency
                mainViewModel.surveyQuestionLD.postValue(question)
                return surveyCounter
            }
        }
        return null
    }

    /**
     * Reads the counter for a key the caller has already found in Paper.
     */
    fun getSurveyConterInfo(key: String): SurveyCounter {
        return Paper.book().read<SurveyCounter>(key)
    }

    /**
     * Needs both a counter and a posted question. The survey panel then slides up from 700 dp
     * below over 250 ms, the banner and share sheet are shown, the MCQ or subjective panel is
     * chosen and show_survey is logged. Without a survey it goes straight to doNextAction.
     */
    fun checkForSurvey() {
        if (surveyCounter != null && mainViewModel.surveyQuestionLD.value != null) {

            val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 700f, this.resources.displayMetrics)
            findViewById<View>(R.id.surveyLayoutHsa).translationY = gap
            findViewById<View>(R.id.surveyLayoutHsa).animate()
                    .translationY(0F)
                    .setDuration(250)
                    .setListener(FBBottomSheetFadeInAnimatorV2(true))

            findViewById<FrameLayout>(R.id.backgroundBanner).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.VISIBLE

            if (mainViewModel.surveyQuestionLD.value?.type == "mcq") {
                findViewById<ConstraintLayout>(R.id.cl_mcq_survey).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_subjective_survey).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.cl_mcq_survey).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_subjective_survey).visibility = View.VISIBLE
            }

            val question = mainViewModel.surveyQuestionLD.value

            // A local map, so survey keys do not end up in the shared fields map.
            val fields = HashMap<String, String>()
            fields["class_name"] = strClasses
            fields["section"] = strSection
            fields["subject"] = strSsubject
            fields["ordinal_tag_hw"] = ordinalTag
            fields["question_id"] = question!!.id.toString()
            fields["question"] = question.question
            fields["frequency"] = question.frequency.toString()

            AnalyticsTracker.logEvent("show_survey", fields)
        } else {
            findViewById<View>(R.id.surveyLayoutHsa).visibility = View.GONE
            doNextAction()
        }
    }

    /**
     * Converts a "yyyy-MM-dd" date to "dd MMMM" text in the default locale and prefixes it by
     * dateSelectedStr: "Today" and "Tomorrow" keep their word, "Day after" becomes "Day after
     * tomorrow", and any other value, the text "null" included, leaves just the date.
     */
    private fun handleParsingDate(valueDate: String) {
        val outputFormat = SimpleDateFormat("dd MMMM")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = inputFormat.parse(valueDate)
        val outputText = outputFormat.format(date)

        when (dateSelectedStr) {
            "Today" -> {
                parsedDate = "Today($outputText)"
            }

            "Tomorrow" -> {
                parsedDate = "Tomorrow($outputText)"
            }

            "Day after" -> {
                parsedDate = "Day after tomorrow($outputText)"
            }

            else -> {
                parsedDate = outputText
            }
        }
    }

    /**
     * Same mapping for the quiz start date, keyed on dateSelectedStart and stored in
     * parsedStartDate.
     */
    private fun handleParsingDateQuiz(valueDate: String) {
        val outputFormat = SimpleDateFormat("dd MMMM")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = inputFormat.parse(valueDate)
        val outputText = outputFormat.format(date)

        when (dateSelectedStart) {
            "Today" -> {
                parsedStartDate = "Today($outputText)"
            }

            "Tomorrow" -> {
                parsedStartDate = "Tomorrow($outputText)"
            }

            "Day after" -> {
                parsedStartDate = "Day after tomorrow($outputText)"
            }

            else -> {
                parsedStartDate = outputText
            }
        }
    }

    /**
     * Records count + 1 as number_of_times and writes it back to "transition_count". Sets the
     * coloured prompt text, using FROM_HTML_MODE_LEGACY on API 24 and up and the one-argument
     * fromHtml below that. One second later the transition sheet slides up from 500 dp below over
     * one second, with FBBottomSheetFadeInAnimator handling its start and end.
     */
    private fun triggerTransitionSheet(count: Int) {
        fields["number_of_times"] = (count + 1).toString()
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_BOTTOM_SHEET, fields)
        Paper.book().write("transition_count", count + 1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvText).text =
                Html.fromHtml(
                    "<font color=#0079ff>Students </font> " + "<font color=#b70000>" + "DON\u2019T" + "</font>" + " <font color=#0079ff> have to</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            findViewById<TextView>(R.id.tvText).text =
                Html.fromHtml(
                    "<font color=#0079ff>Students </font> " + "<font color=#b70000>" + "DON\u2019T" + "</font>" + " <font color=#0079ff> have to</font>"
                )
        }

        if (isWorksheet) {
            findViewById<TextView>(R.id.tvInterimButton).text = "Generating worksheet link"
        } else if (isQuiz) {
            findViewById<TextView>(R.id.tvInterimButton).text = "Generating Quiz link"
        }

        handler.postDelayed(
            {
                try {
                    val gap = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        500f,
                        this.resources.displayMetrics
                    )
                    findViewById<ConstraintLayout>(R.id.bottomSheetTransition).translationY = gap
                    findViewById<ConstraintLayout>(R.id.bottomSheetTransition).animate()
                        .translationY(0F)
                        .setDuration(1000)
                        .setListener(FBBottomSheetFadeInAnimator())
                } catch (e: java.lang.Exception) {
                }
            }, 1000
        )
    }

    /**
     * Starts the looping "transition1.json" animation on anim1 after 250 ms and calls
     * clearAnimation on it at 1000 ms; either step is skipped if the view is absent.
     */
    private fun showErrorAnim() {
        try {
            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.anim1) != null) {
                        findViewById<LottieAnimationView>(R.id.anim1).setAnimation("transition1.json")
                        findViewById<LottieAnimationView>(R.id.anim1).loop(true)
                        findViewById<LottieAnimationView>(R.id.anim1).playAnimation()
                    }
                }, 250
            )

            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.anim1) != null) {
                        findViewById<LottieAnimationView>(R.id.anim1).clearAnimation()
                    }
                }, 1000
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Logs clicked_view_hw. Unless homeworkCta is already "manage", opens ClassDetailsActivity
     * with the class details, a fresh uniqueId and homeworkCta "manage", adding CLEAR_TOP when
     * this screen was reached from homework details. The activity finishes in every case.
     */
    private fun goToHwDetailsPage(isHwDetails: Boolean) {
        AnalyticsTracker.logEvent("clicked_view_hw", fields)

        if (homeworkCta != "manage") {
            val intent = Intent(this, ClassDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("header", header)
            bundle.putString("classroom_id", classroomId)
            bundle.putString("book_id", bookId)
            bundle.putString("uniqueId", UUID.randomUUID().toString())
            bundle.putString("homeworkCta", "manage")

            if (ordinalTag != "") {
                bundle.putString("ordinalTag", ordinalTag)
            }

            bundle.putString("school", school)
            bundle.putInt("noOfStudents", noOfStudents)
            bundle.putString("contextNotification", "")
            bundle.putString("board", board)
            bundle.putString("firsthwdate", first_homework_date)
            bundle.putString("classCode", classCode)
            intent.putExtras(bundle)

            if (isHwDetails) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            startActivity(intent)
        }

        finish()
    }

    /**
     * Assigned in handleRemoteConfig; reading it earlier throws.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Paper key of the "message already sent" flag; onCreate replaces the default with a key
     * derived from the header.
     */
    private var previouslySent: String = "previously_sent"
    /**
     * Replaced in onCreate by the user state saved in Paper.
     */
    private var state: State = InitState.state

    /**
     * Allows at most one fetch every 36 seconds. getResponse and getImage each start their own
     * fetchAndActivate, and the survey info request follows them.
     */
    private fun handleRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse()
        getImage()
        mainViewModel.getSurveyInfoFromRC(remoteConfig, this)
    }

    /**
     * MCQ questions get an option list whose taps arrive through onTouch; subjective questions get
     * a text field that enables Next at five or more characters. The IME Done handler and the Next
     * button are set for both types.
     */
    private fun initSurveyUI(question: SurveyQuestion) {
        if (question.type == "mcq") {
            findViewById<ConstraintLayout>(R.id.cl_mcq_survey).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_subjective_survey).visibility = View.GONE

            findViewById<TextView>(R.id.tv_heading_mcq).text = question.headingText
            findViewById<TextView>(R.id.tv_ques_mcq).text = question.question

            findViewById<RecyclerView>(R.id.rvSurveyOptions).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rvSurveyOptions).layoutManager = LinearLayoutManager(this)
            val adapter = SurveyRVAdapter(this, question.options)
            findViewById<RecyclerView>(R.id.rvSurveyOptions).adapter = adapter
        } else {
            findViewById<ConstraintLayout>(R.id.cl_mcq_survey).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_subjective_survey).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_heading_subjective).text = question.headingText
            findViewById<TextView>(R.id.tv_ques_subjective).text = question.question

            findViewById<EditText>(R.id.et_answers_subjective).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // For example "good" (4 characters) keeps Next disabled on the grey
                        // background; "great" (5) enables it.
                        findViewById<TextView>(R.id.buttonNext).isEnabled = s.length >= 5

                        if (s.length >= 5) {
                            findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_bg)
                        } else {
                            findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_gray_bg)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        // Done with fewer than five characters after trimming shows a toast and keeps the keyboard
        // open; otherwise the keyboard is hidden and focus cleared. Either way the action is
        // consumed.
        findViewById<EditText>(R.id.et_answers_subjective).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val etTitle = findViewById<EditText>(R.id.et_answers_subjective)
                    if (etTitle != null) {
                        val title = etTitle.text
                        if (title.trim().length < 5) {
                            Toast.makeText(this, "Please Enter at-least 5 characters.", Toast.LENGTH_SHORT).show()
                        } else {
                            this@HomeWorkSharingActivity.hideSoftKeyBoard()
                            findViewById<EditText>(R.id.et_answers_subjective).clearFocus()
                        }
                    }
                } catch (e: java.lang.Exception) {
                }

                return@setOnEditorActionListener true // consume.
            }

            return@setOnEditorActionListener false // pass on to other listeners.
        }

        // The progress bar runs only when there is an answer, but sendResponseToMixpanel is called
        // after 700 ms regardless; its own checks reject a missing answer.
        findViewById<TextView>(R.id.buttonNext).setOnClickListener {
            val editText = findViewById<EditText>(R.id.et_answers_subjective).text
            if (editText.isNotEmpty() || optionSelected.isNotEmpty()) {
                setProgressValue(0)
            }

            //Calling after 0.7 seconds as We need to show progress bar
            Handler(Looper.myLooper()!!).postDelayed({
                sendResponseToMixpanel(question)
            }, 700)
        }
    }

    /**
     * Shows the bar at the given value and, until it reaches 100, schedules the next step 20
     * higher from a new Thread after 250 ms: 0, 20, 40, 60, 80, 100, six steps over about 1.25
     * seconds.
     */
    private fun setProgressValue(progress: Int) {
        findViewById<ProgressBar>(R.id.surveyProgressBar).visibility = View.VISIBLE
        // set the progress
        findViewById<ProgressBar>(R.id.surveyProgressBar).progress = progress
        if (progress >= 100) return

        // thread is used to increase the progress of bar
        Thread {
            try {
                Thread.sleep(250)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            setProgressValue(progress + 20)
        }.start()
    }

    /**
     * Rejects an MCQ answer with no option, or a subjective answer with no text, with a toast.
     * Otherwise logs fill_survey, bumps the counter and saves it under key, hides the survey,
     * opens the share sheet and calls doNextAction. With frequency 2, the first answer leaves
     * counter 1 and the survey still due; the second makes counter 2 and sets showSurvey false, so
     * getASurveyQuestion skips that question from then on.
     */
    private fun sendResponseToMixpanel(question: SurveyQuestion) {
        if (mainViewModel.surveyQuestionLD.value!!.type == "mcq") {

            if (optionSelected == "") {
                Toast.makeText(this, "Please Select an option.", Toast.LENGTH_SHORT).show()
                return
            }

            val fields = HashMap<String, String>()
            fields["class_name"] = strClasses
            fields["section"] = strSection
            fields["subject"] = strSsubject
            fields["ordinal_tag_hw"] = ordinalTag
            fields["question_id"] = question.id.toString()
            fields["question"] = question.question
            fields["answer"] = optionSelected
            fields["frequency"] = question.frequency.toString()

            AnalyticsTracker.logEvent("fill_survey", fields)
        } else {
            val answer = findViewById<EditText>(R.id.et_answers_subjective).text

            if (answer.isEmpty()) {
                Toast.makeText(this, "Please complete the survey.", Toast.LENGTH_SHORT).show()
                return
            }

            val fields = HashMap<String, String>()
            fields["class_name"] = strClasses
            fields["section"] = strSection
            fields["subject"] = strSsubject
            fields["ordinal_tag_hw"] = ordinalTag
            fields["question_id"] = question.id.toString()
            fields["question"] = question.question
            fields["answer"] = findViewById<EditText>(R.id.et_answers_subjective).text.toString()
            fields["frequency"] = question.frequency.toString()

            AnalyticsTracker.logEvent("fill_survey", fields)
        }
        // surveyCounter is set here because checkForSurvey shows the survey only when it is
        // non-null.
        surveyCounter!!.counter = surveyCounter!!.counter + 1

        if (surveyCounter!!.counter == surveyCounter!!.frequency) {
            surveyCounter!!.showSurvey = false
        }

        Paper.book().write(key, surveyCounter)
        findViewById<View>(R.id.surveyLayoutHsa).visibility = View.GONE
        hideSurveySheet()
        triggerShareSheet(entered = false)
        doNextAction()
    }

    /**
     * On success the "share_values1" JSON string is parsed by Gson into ShareValues; a failure
     * increments count and retries once. The listener is tied to this activity, so it is removed
     * when the activity stops.
     */
    private fun getResponse() {
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        val remoteResponse = remoteConfig.getString("share_values1")

                        shareValues = Gson().fromJson(remoteResponse, ShareValues::class.java)
                    } else if (!task.isSuccessful) {
                        count++

                        if (count < 2) {
                            getResponse()
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the share text. With templates, the "second" variant is used when the Paper flag
     * under previouslySent is true and the "first" variant otherwise, then getStringReplaced fills
     * the placeholders. Without templates a built-in message is used, in a shorter form once
     * something has been sent. Any exception is swallowed and the text built so far, often "", is
     * returned; callers skip copying an empty result.
     */
    private fun handleMessage(): String {
        val time = initTime.uppercase(Locale.getDefault())
        // Fresh read of the user state, used for the teacher's first name in the built-in text.
        val state = Paper.book().read("user_state", InitState.state)
        var url =
            "https://student.schoolwork.example/home/${classroomId}/"

        // The test build flavour points the built-in link at the test student site.
        if (BuildConfig.FLAVOR == "test") {
            url =
                "https://test-student.schoolwork.example/home/${classroomId}/"
        }

        var strToSend = ""

        if (isWorksheet) {
           try {
               if (shareValues != null) {
                   // The template link has its "<classroomId>" placeholder replaced by this
                   // class's id.
                   val link = shareValues!!.url.replace("<classroomId>", classroomId)
                   val previouslySent =
                       Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                   strToSend = if (previouslySent) {
                       shareValues!!.second_worksheet
                   } else {
                       shareValues!!.first_worksheet
                   }
                   strToSend = getStringReplaced(strToSend, link, time, initStartTime)
               } else {
                   strToSend = "Hello Students!! \nFrom now onwards your homework will happen on this free " +
                           "site(see link below\uD83D\uDC47) \n" +
                           " \n" +
                           "Please find today's homework \n" +
                           "\uD83D\uDCDD Name: *$title* \n" +
                           "\uD83D\uDD53 Due: *$parsedDate, $time* \n" +
                           "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                           "$url\n" +
                           "(*No need to download any app*)\n" +
                           "\n" +
                           "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                           "_~${state.user.firstName}_"

                   val previouslySent =
                       Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                   if (previouslySent) {
                       strToSend = "Hello Students!! \n" +
                               "\n" +
                               "Please find today's homework \n" +
                               "\uD83D\uDCDD Name: *$$title* \n" +
                               "\uD83D\uDD53 Due: *$parsedDate, $time* \n" +
                               "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                               "$url\n" +
                               "(*No need to download any app*)\n" +
                               "\n" +
                               "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                               "_${"~"}${state.user.firstName}_"
                   }
               }
           } catch (ignored: java.lang.Exception) {}
        } else if (isQuiz) {
            try {
                // Quiz templates are first_quiz and second_quiz, filled the same way.
                if (shareValues != null) {
                    val link = shareValues!!.url.replace("<classroomId>", classroomId)
                    val previouslySent =
                        Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                    strToSend = if (previouslySent) {
                        shareValues!!.second_quiz
                    } else {
                        shareValues!!.first_quiz
                    }

                    strToSend = getStringReplaced(strToSend, link, time, initStartTime)
                } else {
                    strToSend = "Hello Students!! \n" +
                            "From now onwards your quiz will happen on this free site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's quiz \n" +
                            "\uD83D\uDCDD Name: *$title* \n" +
                            "\uD83D\uDD53 Starts: *$parsedDate, $time* \n" +
                            "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                            "$url\n" +
                            "(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~${state.user.firstName}_"

                    val previouslySent =
                        Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                    if (previouslySent) {
                        strToSend = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's quiz \n" +
                                "\uD83D\uDCDD Name: *$$title* \n" +
                                "\uD83D\uDD53 Starts: *$parsedDate, $time* \n" +
                                "\uD83C\uDF10 Link to the quiz: \uD83D\uDC47 \n" +
                                "$url\n" +
                                "(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_${"~"}${state.user.firstName}_"
                    }
                }
            } catch (ignored: java.lang.Exception) {}
        } else {
            try {
                // Homework templates are first_message2 and second_message2, filled the same way.
                if (shareValues != null) {
                    val link = shareValues!!.url.replace("<classroomId>", classroomId)
                    val previouslySent =
                        Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                    strToSend = if (previouslySent) {
                        shareValues!!.second_message2
                    } else {
                        shareValues!!.first_message2
                    }
                    strToSend = getStringReplaced(strToSend, link, time, initStartTime)
                } else {
                    strToSend = "Hello Students!! \nFrom now onwards your worksheet will happen on this free " +
                            "site(see link below\uD83D\uDC47) \n" +
                            " \n" +
                            "Please find today's worksheet \n" +
                            "\uD83D\uDCDD Name: *$title* \n" +
                            "\uD83D\uDD53 Due: *$parsedDate, $time* \n" +
                            "\uD83C\uDF10 Link to the worksheet: \uD83D\uDC47 \n" +
                            "$url\n" +
                            "(*No need to download any app*)\n" +
                            "\n" +
                            "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                            "_~${state.user.firstName}_"

                    val previouslySent =
                        Paper.book().read<Boolean>(this@HomeWorkSharingActivity.previouslySent, false)
                    if (previouslySent) {
                        strToSend = "Hello Students!! \n" +
                                "\n" +
                                "Please find today's worksheet \n" +
                                "\uD83D\uDCDD Name: *$$title* \n" +
                                "\uD83D\uDD53 Due: *$parsedDate, $time* \n" +
                                "\uD83C\uDF10 Link to the homework: \uD83D\uDC47 \n" +
                                "$url\n" +
                                "(*No need to download any app*)\n" +
                                "\n" +
                                "Happy Learning \uD83D\uDE42\uD83D\uDE42\n" +
                                "_${"~"}${state.user.firstName}_"
                    }
                }
            } catch (ignored: java.lang.Exception) {}
        }

        return strToSend
    }

    /**
     * Local copy of the share image, set once the file is downloaded or found in the cache;
     * writeOnImage does nothing until it is set.
     */
    private var fileURI: Uri? = null
    /**
     * The composed JPEG attached to WhatsApp or chooser shares; stays null until composing
     * succeeds.
     */
    private var imageTosendUri: Uri? = null
    /**
     * Template image URL; it and the title, body and colours below are set together by
     * getImageUrlFromResponse.
     */
    internal var imageUrl = ""
    private var textHeading = ""
    private var textBody = ""
    private var colorHeading: String = ""
    private var colorBody: String = ""

    /**
     * Composes the share image off screen: the template title and body are written over the
     * downloaded image, the container is drawn into a bitmap and saved as JPEG, and the container
     * is hidden. For quizzes "<duration>" is filled in; other flows get the formatted due time for
     * "<Date>", with " am" and " pm" turned into "AM" and "PM", e.g. "05:30 pm Tue" becomes
     * "05:30PM Tue".
     */
    private fun writeOnImage() {
        if (fileURI != null) {
            findViewById<RelativeLayout>(R.id.rl_to_write_on_image).visibility = View.INVISIBLE

            if (textBody.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_title).text = textHeading
            }

            if (flowType == "quiz") {
                findViewById<TextView>(R.id.tv_body).text = textBody.replace("<duration>", "$duration")
            } else {
                val dateStr = getFormattedTime(timestamp)
                val bodyWithDate = textBody.replace("<Date>", dateStr)
                val newBodyStr = bodyWithDate.replace(" am", "AM")
                findViewById<TextView>(R.id.tv_body).text = newBodyStr.replace(" pm", "PM")
            }

            // Color.parseColor throws IllegalArgumentException for an empty or malformed colour
            // string, and nothing here catches it.
            findViewById<TextView>(R.id.tv_body).setTextColor(Color.parseColor(colorBody))
            findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(colorHeading))

            val relativeRootV = findViewById<RelativeLayout>(R.id.rl_content)
            findViewById<ImageView>(R.id.imageView_new).setImageURI(fileURI)
            val bitmap = getBitmapFromView(relativeRootV)
            val uri = saveBitmap(bitmap)
            // A failed save leaves any earlier imageTosendUri in place.
            if (uri != null) {
                imageTosendUri = uri
            }
            relativeRootV.visibility = View.GONE
        }
    }

    /**
     * UNSPECIFIED lets the view take its natural size regardless of the screen; it is then laid
     * out at the origin and drawn into an ARGB_8888 bitmap of that size. A measured width or
     * height of zero makes createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bmp =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(c)
        return bmp
    }

    /**
     * Writes the bitmap at JPEG quality 100 to the external cache, named by the current time in
     * milliseconds; returns null if the file cannot be written.
     */
    private fun saveBitmap(bitmap: Bitmap): Uri? {
        var uri: Uri? = null
        try {
            val file = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
            uri = Uri.fromFile(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return uri
    }

    /**
     * Formats epoch milliseconds as "hh:mm a E" in the default locale, e.g. "05:30 pm Tue"; any
     * exception is reported and "" returned.
     */
    private fun getFormattedTime(dueTimstamp: Long): String {
        try {
            val format = "hh:mm a E"
            val simpleDateFormat = SimpleDateFormat(format)
            val dueTime = Timestamp(dueTimstamp)
            return simpleDateFormat.format(Date(dueTime.time))
        } catch (exception: java.lang.Exception) {
            AnalyticsTracker.printStackTrace(
                "exception",
                exception.toString(),
                exception.toString()
            )
        }
        return ""
    }

    /**
     * The listener is not tied to an activity, so it runs even after this screen stops. It reads
     * "hw_image_sharing" whether or not the fetch succeeded, so the last activated value is used.
     * Parsing and the download run on Dispatchers.Default, off the main thread.
     */
    private fun getImage() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                val teacherEventsTemplate = remoteConfig.getString("hw_image_sharing")

                if (teacherEventsTemplate.isNotEmpty()) {
                    CoroutineScope(Dispatchers.Default).launch {
                        imageUrl = getImageUrlFromResponse(teacherEventsTemplate, strSsubject, flowType)
                        if (imageUrl.isNotEmpty()) {
                            checkAndDownloadFile(imageUrl, this@HomeWorkSharingActivity)
                        }
                    }
                }
            }
    }

    /**
     * Expects {"image_sharing": [{"<subject>": [{type, image_url, title, body, color_title,
     * color_body}, ...]}, ...]}. Empty arrays are skipped, and a later entry with the same key
     * replaces an earlier one. The first entry under the subject whose type equals homeworkType
     * wins and also sets the title, body and colour fields. The "default" list is used only when
     * the subject has no list at all; a subject list without a matching type returns "". A missing
     * JSON field throws JSONException to the caller.
     */
    internal fun getImageUrlFromResponse(
        response: String,
        subject: String,
        homeworkType: String
    ): String {
        var imageUrl: String

        val imageSharingMap = HashMap<String, MutableList<ImageShare>>()
        val jsonObject = JSONObject(response)
        val imageSharing = jsonObject.getJSONArray("image_sharing")
        for (i in 0 until imageSharing.length()) {
            val jsonSubObject = imageSharing.getJSONObject(i)
            val iterator: Iterator<*> = jsonSubObject.keys()

            while (iterator.hasNext()) {
                val key = iterator.next() as String
                val imageArray = jsonSubObject.getJSONArray(key)
                if (imageArray.length() > 0) {
                    val dataList = ArrayList<ImageShare>()
                    for (j in 0 until imageArray.length()) {
                        val imageObject = imageArray.getJSONObject(j)
                        val type = imageObject.getString("type")
                        val image_url = imageObject.getString("image_url")
                        val headerText = imageObject.getString("title")
                        val bodyText = imageObject.getString("body")
                        val color_heading = imageObject.getString("color_title")
                        val color_who_sent_this = imageObject.getString("color_body")
                        val imageShare =
                            ImageShare(type, image_url, headerText, bodyText, color_heading, color_who_sent_this)
                        dataList.add(imageShare)
                    }
                    imageSharingMap[key] = dataList
                }
            }
        }

        val list = try {
            imageSharingMap[subject]
        } catch (e: java.lang.Exception) {
            imageSharingMap["default"]
        }

        if (list != null) {
            for (i in list) {
                if (i.type == homeworkType) {
                    imageUrl = i.image_url
                    textHeading = i.title
                    textBody = i.body
                    colorBody = i.color_body
                    colorHeading = i.color_title
                    return imageUrl
                }
            }
        } else {
            val defaultList = imageSharingMap["default"]
            if (defaultList != null) {
                for (i in defaultList) {
                    if (i.type == homeworkType) {
                        imageUrl = i.image_url
                        textHeading = i.title
                        textBody = i.body
                        colorBody = i.color_body
                        colorHeading = i.color_title
                        return imageUrl
                    }
                }
            }
        }

        return ""
    }

    //file operations
    fun getFileNameFromURL(url: String): String {
        val trimedURL = url.replace("https://assets-bucket.files.example/", "K")
        val smallTrimedURL = trimedURL.replace("https://s3.ap-south-1.amazonaws.com/", "K")
        val cloudTrimedURL = smallTrimedURL.replace("https://cdn.files.example/", "K")
        return cloudTrimedURL.replace("/", "_")
    }

    /**
     * A cached file sets fileURI at once; otherwise the file is downloaded. A share tapped before
     * the download finishes goes out without an image, since writeOnImage needs fileURI.
     */
    internal fun checkAndDownloadFile(url: String, context: Context) {
        val fileName = getFileNameFromURL(url)
        val filePath = getFilePath(fileName, context)
        val file = File(filePath)
        if (!file.exists()) {
            downloadFile(url, file) // Download the file from the URL
        } else {
            fileURI = Uri.fromFile(file)
        }
    }

    fun getFilePath(fileName: String, context: Context): String {
        val file = File(context.externalCacheDir, fileName)
        return file.absolutePath
    }

    /**
     * Reads contentLength from one connection and the body from a second openStream request into
     * an array of exactly that size. A server that reports no length gives -1, the allocation
     * throws NegativeArraySizeException, and nothing is saved. IO errors are dropped silently as
     * well.
     */
    private fun downloadFile(url: String, outputFile: File) {
        try {
            val url = URL(url)
            val c = url.openConnection()
            val lenghtOfFile = c.contentLength
            val input = DataInputStream(url.openStream())
            val data = ByteArray(lenghtOfFile)
            input.use { it.readFully(data) }
            val output = DataOutputStream(FileOutputStream(outputFile))
            output.use {
                it.write(data)
                // fileURI is set only after the whole body has been written to the stream.
                fileURI = Uri.fromFile(outputFile)
                it.flush()
            }
        } catch (e: IOException) {
        } catch (e: NegativeArraySizeException) {
        }
    }

    /**
     * Fills <teacher_name>, <link>, <date> and <name>; then, for quizzes, <parsed_date> with
     * parsedStartDate and <time> with the uppercased start time, and for other flows <time> with
     * initTimeStr and <parsed_date> with parsedDate. E.g. "Due <parsed_date>, <time>" with
     * parsedDate "Today(...)" and time "11:59 PM" becomes "Due Today(...), 11:59 PM".
     * dateSelectedStr is never null after onCreate, though it may hold the text "null".
     */
    private fun getStringReplaced(strToSend: String, link: String, initTimeStr: String, initStartTime: String): String {
        var strToSendNew = strToSend
        strToSendNew =
            strToSendNew.replace(
                "<teacher_name>",
                state.user.firstName
            )
        strToSendNew = strToSendNew.replace("<link>", link)
        strToSendNew = strToSendNew.replace("<date>", dateSelectedStr!!)
        strToSendNew = strToSendNew.replace("<name>", title)

        if (isQuiz) {
            strToSendNew = strToSendNew.replace("<parsed_date>", parsedStartDate)
            strToSendNew = strToSendNew.replace("<time>", initStartTime.uppercase(Locale.getDefault()))
        } else {
            strToSendNew = strToSendNew.replace("<time>", initTimeStr)
            strToSendNew = strToSendNew.replace("<parsed_date>", parsedDate)
        }
        return strToSendNew
    }

    /**
     * Logs the share before writing the sent flag, so is_first reflects the state before this
     * send. The text gets <class_code> filled, and the image is attached only on API 29 and below.
     * It tries the com.whatsapp package, then com.whatsapp.w4b, then the general chooser. The sent
     * flag is written before each attempt, so later messages use the "second" templates.
     */
    private fun handleWhatsapp(shareAgain1: Boolean, imageUri: Uri?) {
        mediumClicke = "whatsapp"
        addEventsForSharing("whatsapp", shareAgain1)
        var strToSend = handleMessage()
        strToSend = strToSend.replace("<class_code>", classCode)
        var i = Intent(Intent.ACTION_SEND)

        if (imageUri != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            i.putExtra(Intent.EXTRA_STREAM, imageUri)
        }

        i.type = "text/plain"
        i.setPackage("com.whatsapp")
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        i.putExtra(Intent.EXTRA_TEXT, strToSend)

        try {
            Paper.book().write(previouslySent, true)
            this@HomeWorkSharingActivity.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            AnalyticsTracker.printStackTrace(
                "whatsap_exception",
                e.toString(),
                e.toString()
            )
            i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"

            if (imageUri != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                i.putExtra(Intent.EXTRA_STREAM, imageUri)
            }

            i.setPackage("com.whatsapp.w4b")
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            i.putExtra(Intent.EXTRA_TEXT, strToSend)

            try {
                Paper.book().write(previouslySent, true)
                this@HomeWorkSharingActivity.startActivity(i)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
                AnalyticsTracker.printStackTrace(
                    "whatsap_exception",
                    e1.toString(),
                    e1.toString()
                )
                shareWithOthers(strToSend, imageUri)
            }
        }

        // A first share switches the panel to its reshared state; a reshare leaves it as is.
        if (!shareAgain1) {
            handleUI()
        }
    }

    private fun shareWithOthers(shareBody: String, imageUri: Uri?) {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "*/*"

        if (imageUri != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            i.putExtra(Intent.EXTRA_STREAM, imageUri)
        }

        i.putExtra(Intent.EXTRA_TEXT, shareBody)
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(i, ""))
    }

    /**
     * Swaps the share panel for the reshare panel, titles it for the flow type, and shows the
     * WhatsApp reshare button in place of copy-again.
     */
    private fun handleUI() {
        findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.VISIBLE

        if (isWorksheet) {
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                header.replace("-", " ") + " worksheet shared"
        } else if (isQuiz) {
            findViewById<TextView>(R.id.tvWhatsapHeader).text = header.replace("-", " ") + " quiz shared"
        } else {
            findViewById<TextView>(R.id.tvWhatsapHeader).text =
                header.replace("-", " ") + " homework shared"
        }

        findViewById<TextView>(R.id.tvWhatsappBody).text = "on WhatsApp"
        findViewById<TextView>(R.id.tvReshareInWhatsapp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.GONE
        showSuccessAnimation()
    }

    //clipboard
    private fun setClipBoard(value: String, link: String, shareAgain: Boolean) {
        try {
            isGoingToHome = true
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(value, link)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Link Copied! Please share..", Toast.LENGTH_LONG).show()
            addEventsForSharing("link_share", shareAgain)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * is_first comes from the Paper sent flag. Repeat sends measure time_taken from
     * "homework_creation"; first sends measure it from "first_class_creation" and omit it when
     * that is 0. hw_type is dropped outside the homework flow. The same map is logged through
     * three calls, followed by addStandardEvents. Any exception ends the method silently, so none
     * of the events are logged.
     */
    private fun addEventsForSharing(sharingVia: String, shareAgain: Boolean) {
        try {
            val sharingFields = HashMap<String, String>()
            val previouslySent = Paper.book().read<Boolean>(previouslySent, false)
            if (previouslySent) {
                sharingFields["is_first"] = "false"
                val timeTaken: String =
                    HomeWorkApp.convertSecondsToHMmSs(
                        System.currentTimeMillis(),
                        Paper.book().read<Long>("homework_creation")
                    )
                sharingFields["time_taken"] = timeTaken
            } else {
                sharingFields["is_first"] = "true"

                val firstTimeCreation = Paper.book().read("first_class_creation", 0L)

                if (firstTimeCreation != 0L) {
                    val time: String = HomeWorkApp.convertSecondsToHMmSs(
                        System.currentTimeMillis(),
                        firstTimeCreation
                    )

                    sharingFields["time_taken"] = time
                }
            }
            sharingFields["number"] = state.user.id
            sharingFields["classroomId"] = classroomId
            sharingFields["sharing_via"] = sharingVia
            sharingFields["reshared"] = shareAgain.toString()
            sharingFields["class"] = strClasses
            sharingFields["section"] = strSection
            sharingFields["subject"] = strSsubject
            sharingFields["ordinal_tag"] = ordinalTag
            sharingFields["clicked_via"] = "${homeworkCta}_homework"
            sharingFields["deadline"] = valueDateStr
            sharingFields["total_MCQ"] = countMCQStr
            sharingFields["hw_type"] = AppConstants.DeepLinkStudentVariables.hwType
            sharingFields["total_Subjective"] = countSubjectiveStr

            if (flowType != "homework") {
                sharingFields.remove("hw_type")
            }

            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SHARING_HOMEWORK, sharingFields)
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOMEWORK_SHARE, sharingFields)
            AnalyticsTracker.trackGenericEventWithParamsWE(AnalyticsTracker.EVENT_SHARING_HOMEWORK, sharingFields)
            addStandardEvents()
        } catch (ignored: Exception) {
        }
    }

    /**
     * The new flow continues to section selection, the old flow to homework details.
     */
    private fun doNextAction() {
        if (fromNewFlow) {
            openSectionSelectionActivity()
        } else {
            openHomeworkDetailsActivity()
        }
    }

    /**
     * Passes the homework's identity, class details, dates, timing and question stats on, with
     * SINGLE_TOP, and finishes this screen.
     */
    fun openHomeworkDetailsActivity() {
        val intent = Intent(this, HomeWorkDetailActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("homework_type", flowType)
        intent.putExtra("classroom_id", classroomId)
        intent.putExtra("homeworkId", homeworkId)
        intent.putExtra("isNotification", true)
        intent.putExtra("contextNotification", "commingFromHomeworkSharingActivity")
        intent.putExtra("comingFromHomeworkSharing", true)
        intent.putExtra("book_id", bookId)
        intent.putExtra("uniqueId", UUID.randomUUID().toString())
        intent.putExtra("homeworkCta", "manage")

        if (ordinalTag != "") {
            bundle.putString("ordinalTag", ordinalTag)
        }

        intent.putExtra("header", header)
        intent.putExtra("school", school)
        intent.putExtra("noOfStudents", noOfStudents)
        intent.putExtra("board", board)
        intent.putExtra("firsthwdate", first_homework_date)
        intent.putExtra("classCode", classCode)
        intent.putExtra("title", title)
        intent.putExtra("duration", duration)
        intent.putExtra("show_answer_key", answerKey)
        intent.putExtra("value_date_start", valueDateStart)
        intent.putExtra("date_selected_start", dateSelectedStart)
        intent.putExtra("parsedStartDate", parsedStartDate)
        intent.putExtra("strSubject", strSsubject)
        intent.putExtra("initStartTime", initStartTime)
        intent.putExtra("timeStamp", timestamp)
        // Serializable Homework from the old flow; null in the new flow.
        intent.putExtra("homework_object", homework)
        val stat = homework?.metadata?.questionStat
        intent.putExtra("homeworkQuestionStat", stat)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Passes class, subject, creation request and flow type on; this screen is not finished.
     */
    private fun openSectionSelectionActivity() {
        val bundle = bundleOf(
            "className" to className,
            "subject" to subject,
            "homeworkCreationRequest" to homeworkRequest,
            "flowType" to flowType
        )

        val intent = Intent(this, SectionSelectionActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Reuses the listing screen if it is already on top, then finishes this one.
     */
    private fun openQuizListingActivity() {
        val intent = Intent(this, ClassSubjectsListingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * On confirm, quizzes return to the quiz listing and homework goes to
     * goBackToHomeworkCreation; other flow types and the cancel button take no action.
     */
    private fun showConfirmationPopUp() {
        val dialog = GenericDialogFragment.newInstance(
            "Are you sure you want to go back?",
            "The $flowType you have created will no longer be available if you go back.",
            "Yes, go back",
            "No, stay here",
            listener = object : GenericDialogFragment.DialogActionListener {
                override fun onButtonClicked(type: String) {
                    when (type) {
                        "click_positive" -> {
                            when (flowType) {
                                "quiz" -> {
                                    openQuizListingActivity()
                                }

                                "homework" -> {
                                    goBackToHomeworkCreation()
                                }
                            }
                        }

                        "click_negative" -> {

                        }
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, "HOMEWORK_CONFIRMATION")
    }

    /**
     * "single_book" returns to home and "all_books" reopens the book list; an empty or any other
     * value stays here.
     */
    private fun goBackToHomeworkCreation() {
        if (bookState.isNullOrEmpty()) return else {
            when (bookState) {
                "single_book" -> {
                    goToHome()
                }

                "all_books" -> {
                    openAllBooksPage()
                }
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP brings HomeActivity forward with the activities above it removed, on
     * the "home" tab in the new flow or "classrooms" otherwise.
     */
    private fun goToHome() {
        val tabName = if (fromNewFlow) "home" else "classrooms"

        val bundle = bundleOf(
            "isTabNavigation" to true,
            "tabName" to tabName
        )

        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Reopens manual homework creation for CBSE with subjective questions allowed and header
     * "<class>-<subject>"; this screen is not finished.
     */
    private fun openAllBooksPage() {
        val bundle = bundleOf(
            "flowType" to "homework",
            "type" to "homework",
            "homeworkType" to "manual",
            "isAutoGenerateHomeworkFlow" to false,
            "isSubjectiveQuestionsAllowed" to true,
            "board" to "CBSE",
            "className" to className,
            "subject" to subject,
            "header" to "${className}-${subject}",
            "fromNewFlow" to true
        )
        bundle.putString("book_state", "all_books")
        val intent = Intent(this, NestedExpandableActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_SHARING, "")
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_SHARING, "")
    }

    /**
     * exit_event is "home" after a link copy and "kill" otherwise.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (isGoingToHome) {
                fields["exit_event"] = "home"
            } else {
                fields["exit_event"] = "kill"
            }
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_SHARING, fields)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Any picked option enables Next.
     */
    override fun onTouch(option: String) {
        optionSelected = option
        findViewById<TextView>(R.id.buttonNext).isEnabled = true
        findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_bg)
    }

    /**
     * Logs a "Subscribe" standard event with currency INR and value 0; errors are ignored.
     */
    private fun addStandardEvents() {
        try {
            val params = Bundle()
            params.putString("fb_currency", "INR")
            params.putString("_valueToSum", "0")
            AnalyticsTracker.addFbStandardEvents("Subscribe", params)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Plays "success.json" once on animWhatsapp after 500 ms and calls clearAnimation at 1000 ms,
     * skipping either step if the view is absent.
     */
    private fun showSuccessAnimation() {
        try {
            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                        findViewById<LottieAnimationView>(R.id.animWhatsapp).setAnimation("success.json")
                        findViewById<LottieAnimationView>(R.id.animWhatsapp).playAnimation()
                    }
                }, 500
            )

            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                        findViewById<LottieAnimationView>(R.id.animWhatsapp).clearAnimation()
                    }
                }, 1000
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Same as showSuccessAnimation but for animWhatsapp1, started from onCreate.
     */
    private fun showSuccessAnimation1() {
        try {
            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.animWhatsapp1) != null) {
                        findViewById<LottieAnimationView>(R.id.animWhatsapp1).setAnimation("success.json")
                        findViewById<LottieAnimationView>(R.id.animWhatsapp1).playAnimation()
                    }
                }, 500
            )

            handler.postDelayed(
                {
                    if (findViewById<LottieAnimationView>(R.id.animWhatsapp1) != null) {
                        findViewById<LottieAnimationView>(R.id.animWhatsapp1).clearAnimation()
                    }
                }, 1000
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Slides the share sheet 700 dp down over 500 ms; the listener then hides it and the banner.
     */
    private fun hideShareBottomSheet() {
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 700f, this.resources.displayMetrics)
        findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate()
            .translationY(gap)
            .setDuration(500)
            .setListener(FBBottomSheetFadeOutAnimatorV2("shareSheet"))
    }

    /**
     * Slides the survey 700 dp down over 700 ms before the listener hides it.
     */
    private fun hideSurveySheet() {
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 700f, this.resources.displayMetrics)
        findViewById<View>(R.id.surveyLayoutHsa).animate()
            .translationY(gap)
            .setDuration(700)
            .setListener(FBBottomSheetFadeOutAnimatorV2("survey"))
    }

    /**
     * Slides the transition sheet 700 dp down over 500 ms before the listener hides it.
     */
    private fun hideShareBottomTrSheet() {
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 700f, this.resources.displayMetrics)
        findViewById<ConstraintLayout>(R.id.bottomSheetTransition).animate().translationY(gap).setDuration(500).setListener(
            FBBottomSheetFadeOutAnimator()
        )
    }

    /**
     * After one second shows the share UI and slides the share sheet up from 700 dp below over 250
     * ms. entered true logs via "bottomsheet" and dismisses the transition sheet; false logs via
     * "button". Worksheets and quizzes relabel the buttons and wire the back arrow to close the
     * sheet; homework keeps the layout's text and gets no arrow listener here.
     */
    private fun triggerShareSheet(entered: Boolean) {
        handler.postDelayed(
            {
                try {
                    findViewById<LinearLayout>(R.id.llShareUI).visibility = View.VISIBLE

                    val gap = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        700f,
                        this.resources.displayMetrics
                    )
                    findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY = gap
                    findViewById<ConstraintLayout>(R.id.bottomSheetShare).animate()
                        .translationY(0F)
                        .setDuration(250)
                        .setListener(FBBottomSheetFadeInAnimatorV2(entered))

                    if (entered) {
                        fields["via"] = "bottomsheet"
                        AnalyticsTracker.logEvent("clicked_share_hw_link", fields)
                        hideShareBottomTrSheet()
                    } else {
                        fields["via"] = "button"
                        AnalyticsTracker.logEvent("clicked_share_hw_link", fields)
                    }

                    if (isWorksheet) {
                        findViewById<TextView>(R.id.tvGoToHomePage).text = "View worksheet"
                        findViewById<TextView>(R.id.tvLinkHead).text = "Share worksheet link with class "

                        findViewById<ImageView>(R.id.previousArrow).setOnClickListener {
                            hideShareBottomSheet()
                        }
                    } else if (isQuiz) {
                        findViewById<TextView>(R.id.tvGoToHomePage).text = "View Quiz"
                        findViewById<TextView>(R.id.tvLinkHead).text = "Share quiz link with class "

                        findViewById<ImageView>(R.id.previousArrow).setOnClickListener {
                            hideShareBottomSheet()
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }, 1000
        )
    }

    /**
     * Finishes a slide-out: "shareSheet" hides the share sheet and banner, any other string hides
     * the survey; translationY is reset to 0 afterwards.
     */
    inner class FBBottomSheetFadeOutAnimatorV2(val string: String) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                if (string == "shareSheet") {
                    findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY = 0F
                    findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
                    findViewById<FrameLayout>(R.id.backgroundBanner).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.surveyLayoutHsa).visibility = View.GONE
                    findViewById<View>(R.id.surveyLayoutHsa).translationY = 0F
                    findViewById<View>(R.id.surveyLayoutHsa).clearAnimation()
                    findViewById<View>(R.id.surveyLayoutHsa).visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * Finishes the transition sheet's slide-out by hiding it and resetting its translation.
     */
    inner class FBBottomSheetFadeOutAnimator : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).translationY = 0F
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).visibility = View.GONE
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * When the transition sheet starts sliding in, hides flShareHwLink, shows the sheet and plays
     * the anim1 animation; 2.5 seconds later it swaps the transition text for the share-link frame
     * and starts listening for list scrolls.
     */
    inner class FBBottomSheetFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            try {
                findViewById<FrameLayout>(R.id.flShareHwLink).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).visibility = View.VISIBLE
                showErrorAnim()
                handler.postDelayed({
                    findViewById<RelativeLayout>(R.id.tvTransitionRl).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.flShareHomeLink).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvSelectedQuestions)
                        .addOnScrollListener(recyclerViewOnScrollListener)
                }, 2500)
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTransition).clearAnimation()
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * Makes the share sheet and banner visible as soon as a slide-in starts, so they appear while
     * the animation moves them.
     */
    inner class FBBottomSheetFadeInAnimatorV2(entered: Boolean) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.backgroundBanner).visibility = View.VISIBLE
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    /**
     * Logs a back-press exit without calling super. The old flow opens homework details, which
     * also finishes this screen; the new flow asks for confirmation first.
     */
    override fun onBackPressed() {
        try {
            fields["exit_event"] = "Backpress"
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_SHARING, fields)
        } catch (ignored: java.lang.Exception) {
        }
        if (!fromNewFlow) {
            openHomeworkDetailsActivity()
        } else {
           showConfirmationPopUp()
        }
    }

    /**
     * The first scroll while the transition sheet is visible sets entered, brings back
     * flShareHwLink and slides the sheet away; later scrolls do nothing because entered is never
     * reset.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                if (!entered && findViewById<ConstraintLayout>(R.id.bottomSheetTransition).visibility == View.VISIBLE) {
                    entered = true
                    findViewById<FrameLayout>(R.id.flShareHwLink).visibility = View.VISIBLE
                    hideShareBottomTrSheet()
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * Inner so rows can read the activity's isQuiz, timestamp and flowType. Rows of type "head"
     * use the header layout, all others the question layout.
     */
    inner class ActivitiesAdapter(
        list: List<QuestionModel>,
        val questionIndicesMap: HashMap<String, Int>,
        val isAutoGenerateHWFlow: Boolean,
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val subModuleList = list

        override fun getItemViewType(position: Int): Int {
            return if (subModuleList[position].type == "head") HEADER else QUESTIONS
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                HEADER -> {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.hw_details_header,
                                parent,
                                false
                            )
                    AddEmptyClassHolder(view)
                }

                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.hw_details_item1,
                            parent,
                            false
                        )
                    QuestionsHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                HEADER -> {
                    (holder as AddEmptyClassHolder).bindViews(position)
                }

                QUESTIONS -> {
                    (holder as QuestionsHolder).bindViews(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return subModuleList.size
        }

        /**
         * Splits on "\n" and drops only trailing empty lines; blank lines in between stay and are
         * skipped by the caller.
         */
        private fun getArrayOfContent(questions: QuestionModel): List<String> {
            val arrayList = ArrayList<String>()
            arrayList.clear()

            val text = questions.text

            arrayList.addAll(text.split("\n").dropLastWhile { it.isEmpty() })
            return arrayList
        }

        /**
         * Keeps the text after the first "http", puts "http" back in front and strips quotes, ">"
         * and commas; a second "http" in the line cuts the URL there. The caller passes only lines
         * containing "http", so split[1] exists.
         */
        private fun getUrl(urls: String): String {
            var url = urls.split("http")[1]

            url = "http$url"
                    .replace("\">", "")
                    .replace(">", "")
                    .replace(",", "")
                    .replace("\"", "")
                    .trim()

            return url
        }

        /**
         * Header row. Quizzes show the head model's book_id, chapter_id and text as start, end and
         * minutes; other flows show the active checkbox and the due time formatted as "hh:mm a,
         * EEEE(dd MMM)" with am/pm uppercased.
         */
        inner class AddEmptyClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvAssigned: TextView = itemView.findViewById(R.id.tvAssigned)
            private val chapterTitle: TextView = itemView.findViewById(R.id.chapterTitle)
            private val dateText: TextView = itemView.findViewById(R.id.date)
            private val cbCheckBox: CheckBox = itemView.findViewById(R.id.cbCheckBox)
            private val quizLayout: RelativeLayout = itemView.findViewById(R.id.quizLayout)
            private val quizLayout1: LinearLayout = itemView.findViewById(R.id.quizLayout1)
            private val quizLayout2: TextView = itemView.findViewById(R.id.quizLayout2)
            private val startTime: TextView = itemView.findViewById(R.id.startTime)
            private val endTime: TextView = itemView.findViewById(R.id.endTime)
            private val date1: TextView = itemView.findViewById(R.id.date1)

            fun bindViews(position: Int) {
                if (this@HomeWorkSharingActivity.isQuiz) {
                    quizLayout2.visibility = View.GONE
                    quizLayout1.visibility = View.GONE
                    quizLayout.visibility = View.VISIBLE
                    startTime.text = subModuleList[position].book_id
                    endTime.text = subModuleList[position].chapter_id
                    date1.text = "${subModuleList[position].text} mins"
                } else {
                    cbCheckBox.isChecked = subModuleList[position].active
                    val dueTime = Timestamp(timestamp)
                    val simpleDateFormat = SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                    val date = simpleDateFormat.format(Date(dueTime.time))
                    var textToSet = date.replace("am", "AM")
                    textToSet = textToSet.replace("pm", "PM")
                    dateText.text = textToSet
                }

                tvAssigned.text = "Assigned Today"
                chapterTitle.text = subModuleList[position].sub_topic_name
            }
        }

        inner class QuestionsHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val llLayout: LinearLayout = itemView.findViewById(R.id.llLayout)
            private val rvOptionItem: RecyclerView = itemView.findViewById(R.id.rvOptionItem)
            private val type: TextView = itemView.findViewById(R.id.type)
            private val questionno: TextView = itemView.findViewById(R.id.questionno)
            private val rvTags: RecyclerView = itemView.findViewById(R.id.rvTags)

            /**
             * Renders one question: type label, optional tags, number, body, then either MCQ
             * options or case-study sub-questions.
             */
            fun bindViews(position: Int) {
                val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val questionModel: QuestionModel = subModuleList[position]

                // newType, when present, overwrites type on the shared model, so later reads of
                // this model, such as the PDF request, see the new value once this row has been
                // bound.
                if (questionModel.newType != null) {
                    questionModel.type = questionModel.newType
                }

                if (questionModel.type != null && questionModel.type != "") {
                    if (questionModel.type == "SUBJECTIVE") {
                        type.text = " Subjective"
                    } else if (questionModel.type == "CASE_STUDY") {
                        type.text = " Case Study"
                    } else if (questionModel.type == "MCQ") {
                        type.text = " MCQ"
                    }
                }

                if (questionModel.tags != null && questionModel.tags?.isNotEmpty() == true) {
                    val linearLayoutManager =
                        LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, true)
                    rvTags.layoutManager = linearLayoutManager
                    val adapter = TagsAdapter(questionModel.tags!!)
                    rvTags.isNestedScrollingEnabled = false
                    rvTags.adapter = adapter
                    rvTags.visibility = View.VISIBLE
                } else {
                    rvTags.visibility = View.GONE
                }

                if (isAutoGenerateHWFlow || flowType == "homework") {
                    rvTags.visibility = View.GONE
                }

                // A case study shows the label "Case Study" instead of a number; its sub-questions
                // take their numbers from the map through CaseStudyAdapterForPreview.
                questionno.text = if (questionModel.type == "CASE_STUDY")
                    "Case Study"
                else
                    "Q " + questionIndicesMap[questionModel.question_id] + "."

                // Cleared on each bind so a recycled holder does not keep the previous question's
                // views.
                llLayout.removeAllViews()

                // HTML questions render in a WebView, with common black text colours changed to
                // the app's text colour. Other text is handled line by line: lines with "<image"
                // and "http" load through Glide, lines with "$" render through KaTeX, everything
                // else is plain text, and blank lines are skipped.
                if (questionModel.text_type != null && questionModel.text_type != "" && questionModel.text_type == "HTML") {
                    val htmlView = li.inflate(R.layout.html_layout, null)
                    val webView: WebView = htmlView.findViewById(R.id.vwWebView)
                    webView.settings.useWideViewPort = false
                    webView.isVerticalScrollBarEnabled = false
                    webView.isHorizontalScrollBarEnabled = false
                    webView.loadDataWithBaseURL(
                        "", "<html><head>" +
                                "<style type=\"text/css\">body{color:#270f36; background: transparent}" +
                                "</style></head><body>" +
                                questionModel.text
                                    .replace("color:black", "color:#270f36;")
                                    .replace("color:#222222;", "color:#270f36;")
                                    .replace(
                                        "color:rgb(0,0,0);",
                                        "color:#270f36;"
                                    ) +
                                "</body></html>", "text/html", "UTF-8", ""
                    )
                    llLayout.addView(webView)
                } else {
                    val textList = getArrayOfContent(subModuleList[position])
                    val textLength = textList.size

                    if (textLength > 0) {
                        for (a in textList.indices) {
                            val actualText = textList[a].trim()

                            if (actualText == "") {
                                continue
                            }

                            if (textList[a].contains("<image") && textList[a].contains("http")) {
                                val url = getUrl(textList[a])

                                val imageView = li.inflate(R.layout.image_layout, null)
                                val img = imageView.findViewById<ImageView>(R.id.img)

                                Glide.with(applicationContext).load(url).into(img)
                                llLayout.addView(imageView)
                            } else if (actualText.contains("$")) {
                                val mathRow = li.inflate(R.layout.row_option, null)

                                val katexView = mathRow.findViewById<KatexView>(R.id.mvMathView2)
                                katexView.text = textList[a]
                                llLayout.addView(mathRow)
                            } else {
                                val textView = li.inflate(R.layout.options_textview, null)
                                val tv = textView.findViewById<TextView>(R.id.tvMathtext)
                                tv.text = textList[a]

                                llLayout.addView(textView)
                            }
                        }
                    }
                }

                // The MCQ check ignores case, while the case-study branch needs exactly
                // "CASE_STUDY".
                if (questionModel.options.isNotEmpty() && questionModel.type.uppercase() == "MCQ") {
                    val linearLayoutManager =
                        LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                    rvOptionItem.layoutManager = linearLayoutManager
                    val adapter =
                        OptionsAdapterNew(
                            questionModel.options,
                            applicationContext
                        )
                    rvOptionItem.isNestedScrollingEnabled = false
                    rvOptionItem.adapter = adapter
                } else if (questionModel.type == "CASE_STUDY") {
                    val linearLayoutManager =
                        LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                    rvOptionItem.layoutManager = linearLayoutManager
                    // The first sub-question number comes from questionIndicesMap, falling back to
                    // 1 when the id has no entry.
                    val adapter = CaseStudyAdapterForPreview(
                        applicationContext,
                        questionModel.sub_questions,
                        questionIndicesMap[questionModel.question_id] ?: 1
                    )
                    rvOptionItem.isNestedScrollingEnabled = false
                    rvOptionItem.adapter = adapter
                }
            }
        }
    }

    /**
     * TYPE_ANSWER and TYPE_QUESTION choose the PDF content; TYPE_PDF is the document type sent
     * with the request.
     */
    companion object {
        const val TYPE_PDF = "pdf"
        const val TYPE_DOC = "docx"
        const val TYPE_ANSWER = "answers"
        const val TYPE_QUESTION = "questions"

        /**
         * Treats two strings as the same item, with the same content, exactly when they are equal.
         */
        var callback: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
