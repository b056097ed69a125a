/*
 * A form that creates a classroom from a class, section, subject, board, medium, academic session
 * and number of students. Each field is an index of the remote-config list (0 class, 1 section, 2
 * subject, 3 board, 4 students, 5 medium, 6 session) whose checked flags act as the validation
 * state. onViewCreated fetches "class_setup_81"; with auto fill on, it asks the server for the
 * teacher's default class and subject, checks for shipped books and builds the form with or
 * without those preselected. Picks arrive through onClassSelected, and a class pick rebuilds the
 * subject list. Next validates all entries and calls teacherClassroom; failures show a Try Again
 * sheet that repeats the call named by retryFlag.
 */
package ai.homework.app.ncert.cbse.maths.science.setup_class

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.DropDownForClassAdapter
import ai.homework.app.ncert.cbse.maths.science.model.BookModel
import ai.homework.app.ncert.cbse.maths.science.model.BooksModel
import ai.homework.app.ncert.cbse.maths.science.model.ClassArray
import ai.homework.app.ncert.cbse.maths.science.model.ClassItem
import ai.homework.app.ncert.cbse.maths.science.model.ClassList1
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.ClassSetup
import ai.homework.app.ncert.cbse.maths.science.model.ClassSetupResponse1
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.SubjectFillModel
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ARG_PARAM1 carries the flag and ARG_PARAM2 the second string; newInstance writes them and
 * onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SetupClassFragment : Fragment(), ClassSelected {

    /**
     * Reported as "via" in the analytics event; the value "registration" makes the success path
     * measure time from registration instead of from this screen.
     */
    private var flag: String? = null
    private var param2: String? = null
    /**
     * The parsed class_setup_81 config. The network callbacks dereference it with !!, which holds
     * because they are only started after getResponseFirst has assigned it.
     */
    var classSetupResponse: ClassSetupResponse1? = null

    /**
     * Views cached by init from the inflated layout; each is null if its id is absent, and the !!
     * uses on them elsewhere then throw.
     */
    private var tvClassError: TextView? = null
    private var tvSectionError: TextView? = null
    private var tvSubjectError: TextView? = null
    private var tvBoardError: TextView? = null
    private var tvStudentsError: TextView? = null
    private var tvTitleClassType: TextView? = null
    private var spinnerSection: Spinner? = null
    private var spinnerClass: Spinner? = null
    private var tvTitleSection: TextView? = null
    private var tvTitleSubject: TextView? = null
    private var spinnerSubject: Spinner? = null
    private var spinnerBoard: Spinner? = null
    private var tvTitleBoard: TextView? = null
    private var tvTitleStudentsNo: TextView? = null
    private var etNoOfStudents: EditText? = null
    /**
     * Current selections, set by onClassSelected or handleSelection and sent by teacherClassroom.
     * subject is reset to "" whenever the subject list is rebuilt.
     */
    private var strClass: String? = null
    private var section: String? = null
    private var subject: String? = null
    private var board: String? = null
    private var medium: String? = null
    private var session: String? = null
    private var svScroll: ScrollView? = null
    /**
     * True while the selected class equals the server's default class; a section pick then opens
     * the board dropdown automatically.
     */
    private var isJump: Boolean = false
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * The remote-config field list, shared with the selection callbacks through its checked flags.
     * It stays null until a form is built, and checkButton expects at least seven entries.
     */
    private var list: List<ClassSetup>? = null
    private var state: State = InitState.state
    /**
     * Posts the sheet and animation steps on the looper of the thread that created the fragment.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * The server's default class and subject, set only when the server returns both; they let a
     * later pick of the default class put the default subject back.
     */
    private var strDefaultClass: String? = ""
    private var strDefaultSubject: String? = ""
    /**
     * The selected book ids joined by ", ", built in teacherClassroom.
     */
    private var bookId: String? = ""
    private var booksName: String? = ""
    private var additionalBook: String? = ""
    /**
     * -1 until a number has been typed; after that it holds the last non-empty entry of the field.
     */
    private var noOfStudents: Int = -1
    /**
     * Maps class_text to that class's subjects. Each class pick looks up its subjects here with
     * !!, so a class text without an entry throws.
     */
    private val map: MutableMap<String, List<ClassArray>> = mutableMapOf()
    /**
     * Maps class_text to its tag and is handed to every dropdown adapter.
     */
    private val mapClass: MutableMap<String, String> = mutableMapOf()
    /**
     * Set in onActivityCreated; measures the time to a successful create outside the registration
     * flow.
     */
    var time: Long = 0
    /**
     * Shipped books for the current class and subject; when non-empty, teacherClassroom sends
     * their ids and names.
     */
    val booksEnabled: MutableList<BookModel> = mutableListOf()
    /**
     * Set to true by teacherClassroom once books were found; it decides whether the analytics
     * event gets a books entry.
     */
    private var isbookAvailable: Boolean = false
    /**
     * Names the call that Try Again repeats, "getDefaultClassSubjectFill" or "teacherClassroom".
     * getBooks does not set it, so a books failure during prefill repeats the whole default
     * lookup.
     */
    private var retryFlag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            flag = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The start time is recorded once the host activity exists.
        time = System.currentTimeMillis()
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SETUP_CLASS_SCREEN, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        // The teacher id and server URL for every request come from this stored state.
        state = Paper.book().read("user_state", InitState.state)!!
        // init caches the views before any other code here uses them.
        init(view)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Lets fetchAndActivate contact the server at most every 36 seconds; within that window
        // cached values are activated instead.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Starts the load chain: remote config, then optionally the default lookup and books, then
        // the form.
        getResponseFirst()
        // Next first calls checkButton to show an error for each unfilled field, then goes on only
        // when every entry of list is checked.
        requireView().findViewById<TextView>(R.id.nextSetupClass).setOnClickListener {
            try {
                checkButton()
                var isAllChecked = true
                // Before a form is built list is null, so the !! throws and the tap does nothing.
                for (p in list!!) {
                    if (!p.checked) {
                        isAllChecked = false
                        break
                    }
                }
                if (isAllChecked) {
                    // The button is disabled and the progress shown before the request, so further
                    // taps cannot send the classroom again while it runs.
                    it.isEnabled = false
                    requireView().findViewById<ProgressBar>(R.id.progressBarHome1).visibility =
                        View.VISIBLE
                    hideKeyboard()
                    teacherClassroom(state)
                }
            } catch (e: Exception) {

            }
        }
        // Try Again shows the progress, slides the sheet away and after 1500 ms reruns the call
        // named by retryFlag; the slide itself takes 1000 ms.
        requireView().findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.progressBarHome)?.visibility = View.VISIBLE
            hideShareBottomTryAgain()
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    if (retryFlag == "getDefaultClassSubjectFill") {
                        getDefaultClassSubjectFill();
                    } else if (retryFlag == "teacherClassroom") {
                        teacherClassroom(state);
                    }
                } catch (e: Exception) {

                }
            }, 1500)
        }
    }

    /**
     * Used only after a successful create: hides the Next progress and closes the activity.
     */
    private fun sendRequestAndGoToNext() {
        requireView().findViewById<ProgressBar>(R.id.progressBarHome1).visibility = View.GONE
        requireActivity().finish()
    }

    /**
     * Caches the form views; an absent id leaves its field null rather than throwing, and the try
     * swallows any other error.
     */
    private fun init(view: View?) {
        try {
            tvClassError = view?.findViewById(R.id.tvClassError)
            tvSectionError = view?.findViewById(R.id.tvSectionError)
            tvSubjectError = view?.findViewById(R.id.tvSubjectError)
            tvBoardError = view?.findViewById(R.id.tvBoardError)
            tvStudentsError = view?.findViewById(R.id.tvStudentsError)
            tvTitleClassType = view?.findViewById(R.id.tvTitleClassType)
            spinnerSection = view?.findViewById(R.id.spinnerSection)
            spinnerClass = view?.findViewById(R.id.spinnerClass)
            tvTitleSection = view?.findViewById(R.id.tvTitleSection)
            tvTitleSubject = view?.findViewById(R.id.tvTitleSubject)
            spinnerSubject = view?.findViewById(R.id.spinnerSubject)
            tvTitleBoard = view?.findViewById(R.id.tvTitleBoard)
            spinnerBoard = view?.findViewById(R.id.spinnerBoard)
            tvTitleStudentsNo = view?.findViewById(R.id.tvTitleStudentsNo)
            etNoOfStudents = view?.findViewById(R.id.etNoOfStudents)
            svScroll = view?.findViewById(R.id.svScroll)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Colours Next green when every entry of list is checked and gray otherwise; while list is
     * null the catch leaves the colour unchanged.
     */
    fun checkForColour() {
        var isAllChecked = true
        try {
            for (p in list!!) {
                if (!p.checked) {
                    isAllChecked = false
                    break
                }
            }
            if (isAllChecked) {
                requireView().findViewById<TextView>(R.id.nextSetupClass)
                    .setBackgroundResource(R.drawable.button_green_bg)
            } else {
                requireView().findViewById<TextView>(R.id.nextSetupClass)
                    .setBackgroundResource(R.drawable.button_gray_bg)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows or hides one error text per field index 0 to 6. A list with fewer than seven entries
     * throws at the first absent index, which skips the later checks and the books fetch.
     */
    private fun checkButton() {
        try {
            if (!list!![0].checked) {
                tvClassError!!.visibility = View.VISIBLE
            } else {
                tvClassError!!.visibility = View.GONE
            }
            if (!list!![1].checked) {
                tvSectionError!!.visibility = View.VISIBLE
            } else {
                tvSectionError!!.visibility = View.GONE
            }
            if (!list!![2].checked) {
                tvSubjectError!!.visibility = View.VISIBLE
            } else {
                tvSubjectError!!.visibility = View.GONE
            }
            if (!list!![3].checked) {
                tvBoardError!!.visibility = View.VISIBLE
            } else {
                tvBoardError!!.visibility = View.GONE
            }
            if (!list!![4].checked) {
                tvStudentsError!!.visibility = View.VISIBLE
                // The scroll is posted so it runs after the error text has been laid out and has
                // its final bottom edge.
                svScroll!!.post(Runnable { svScroll!!.scrollTo(0, tvStudentsError!!.bottom) })
            } else {
                tvStudentsError!!.visibility = View.GONE
            }
            if (!list!![5].checked) {
                requireView().findViewById<TextView>(R.id.tvMediumError).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvMediumError).visibility = View.GONE
            }
            if (!list!![6].checked) {
                requireView().findViewById<TextView>(R.id.tvSessionError)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvSessionError)?.visibility = View.GONE
            }
            // Books for the chosen class and subject are fetched here if none were loaded yet. The
            // call is asynchronous, so teacherClassroom uses whatever booksEnabled holds when it
            // runs.
            if (booksEnabled.isEmpty()) {
                if (subject != null && subject != "" && strClass != null && strClass != "") {
                    getBooksLists(subject!!, strClass!!)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds the form and then prefills the server's default class and subject via
     * handleSelection. Like handleResponseWithoutPrefill, it also builds the session dropdown and
     * preselects its first value.
     */
    private fun handleResponse(
        classArray: List<ClassList1>?,
        listResponse: List<ClassSetup>?,
        subject: String?,
        className: String?
    ) {
        try {
            if (classArray != null && classArray.isNotEmpty()) {
                // Both maps are keyed by class_text; a repeated class_text overwrites the earlier
                // entry.
                for (i in 0..classArray.size - 1) {
                    map[classArray[i].class_text] = classArray[i].class_array
                    mapClass[classArray[i].class_text] = classArray[i].tag
                }
            }
            if (listResponse != null && listResponse.isNotEmpty()) {
                // The config objects themselves become the validation state, so later picks change
                // their checked flags in place.
                list = listResponse
                tvTitleClassType?.text = listResponse[0].text
                // Each box's click marks it active and opens its spinner; the matching branch of
                // onClassSelected restores the normal look after a pick.
                requireView().findViewById<FrameLayout>(R.id.llClassBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llClassBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageClassDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerClass!!.performClick()
                    }
                // listClass is kept as a field because handleSelection later searches and checks
                // its items. Each class value string fills every text argument of its ClassItem,
                // with false as the initial check.
                listClass = mutableListOf()
                for (i in 0..listResponse[0].array_values.size - 1) {
                    listClass?.add(
                        ClassItem(
                            listResponse[0].array_values[i],
                            listResponse[0].array_values[i],
                            false,
                            listResponse[0].array_values[i]
                        )
                    )
                }
                // The "class" argument is the value onClassSelected switches on for picks from
                // this spinner.
                val classAdapter =
                    DropDownForClassAdapter(requireActivity(), 0, listClass, this, "class", mapClass)
                classAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerClass!!.adapter = classAdapter
                tvTitleSection!!.text = listResponse[1].text
                requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageSectionDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerSection!!.performClick()
                    }
                // The section, board, medium and session lists are local; only the class and
                // subject lists are kept as fields.
                val sectionItems = mutableListOf<ClassItem>()
                for (i in 0..listResponse[1].array_values.size - 1) {
                    sectionItems.add(
                        ClassItem(
                            listResponse[1].array_values[i],
                            listResponse[1].array_values[i],
                            false,
                            listResponse[1].array_values[i]
                        )
                    )
                }
                val sectionAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    sectionItems,
                    this,
                    "section",
                    mapClass
                )
                sectionAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerSection!!.adapter = sectionAdapter

                tvTitleSubject!!.text = listResponse[2].text
                requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageSubjectDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerSubject!!.performClick()
                    }
                // Until a class is chosen the subject list comes from the "10th" entry of map. A
                // config without that key throws here, so the rest of the form is not built and
                // handleSelection is not reached.
                setSpinnerForSubject(map["10th"]!!)

                tvTitleBoard!!.text = listResponse[3].text
                requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageBoardDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerBoard!!.performClick()
                    }
                val boardItems = mutableListOf<ClassItem>()
                for (i in 0..listResponse[3].array_values.size - 1) {
                    boardItems.add(
                        ClassItem(
                            listResponse[3].array_values[i],
                            listResponse[3].array_values[i],
                            false,
                            listResponse[3].array_values[i]
                        )
                    )
                }
                val boardAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    boardItems,
                    this,
                    "board",
                    mapClass
                )
                boardAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerBoard!!.adapter = boardAdapter

                requireView().findViewById<FrameLayout>(R.id.llMediumBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llMediumBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageMediumDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        requireView().findViewById<Spinner>(R.id.spinnerMedium).performClick()
                    }
                val mediumItems = mutableListOf<ClassItem>()
                // Medium reads index 5 while the student count uses index 4; indexes follow the
                // config's order, not the screen's.
                for (i in 0..listResponse[5].array_values.size - 1) {
                    mediumItems.add(
                        ClassItem(
                            listResponse[5].array_values[i],
                            listResponse[5].array_values[i],
                            false,
                            listResponse[5].array_values[i]
                        )
                    )
                }
                val mediumAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    mediumItems,
                    this,
                    "medium",
                    mapClass
                )
                mediumAdapter.setDropDownViewResource(R.layout.checkedtextview)
                requireView().findViewById<Spinner>(R.id.spinnerMedium).adapter =
                    mediumAdapter

                // setSessionDropdown preselects the first session, so index 6 starts checked.
                setSessionDropdown(listResponse)

                tvTitleStudentsNo!!.text = listResponse[4].text
                // The watcher recomputes index 4 and the student error text on every edit of the
                // field.
                etNoOfStudents!!.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // More than four characters, such as "12345", is rejected with
                        // max_students and unchecks index 4.
                        if (etNoOfStudents!!.text.length > 4) {
                            tvStudentsError!!.text = getString(R.string.max_students)
                            tvStudentsError!!.visibility = View.VISIBLE
                            listResponse[4].checked = false
                            focusOnView()
                        } else {
                            // Any text that parses to zero is rejected here. An empty field falls
                            // through below and is marked unchecked with the no_of_students error.
                            if (etNoOfStudents!!.text.toString().toIntOrNull() != 0) {
                                listResponse[4].checked =
                                    etNoOfStudents!!.text.toString() != null && etNoOfStudents!!.text.toString() != ""
                                // A non-empty entry hides the error and recolours Next; an empty
                                // one shows no_of_students and scrolls to it.
                                if (listResponse[4].checked) {
                                    tvStudentsError!!.visibility = View.GONE
                                    checkForColour()
                                } else {
                                    tvStudentsError!!.text = getString(R.string.no_of_students)
                                    tvStudentsError!!.visibility = View.VISIBLE
                                    focusOnView()
                                }
                                // noOfStudents only changes on a non-empty entry. Example: typing
                                // "30" and then deleting both digits leaves it at 3, the value
                                // after the first deletion, while index 4 becomes unchecked.
                                if (etNoOfStudents!!.text.toString() != "") {
                                    noOfStudents = etNoOfStudents!!.text.toString().toInt()
                                    AnalyticsTracker.multipleEvent2(
                                        "entered_no_of_students",
                                        "value",
                                        noOfStudents.toString(),
                                        "no_of_students_value",
                                        noOfStudents.toString(),
                                    )
                                }
                            } else {
                                tvStudentsError!!.text = "Please enter a valid number"
                                tvStudentsError!!.visibility = View.VISIBLE
                                listResponse[4].checked = false
                                focusOnView()
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }
            // handleSelection runs only after the class and subject lists it searches have been
            // built.
            handleSelection(subject, className)
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the same form as handleResponse without preselecting a class or subject, then reveals
     * it itself through enableViewHere; the first session is still preselected.
     */
    private fun handleResponseWithoutPrefill(
        classArray: List<ClassList1>?,
        listResponse: List<ClassSetup>?,
    ) {
        try {
            if (classArray != null && classArray.isNotEmpty()) {
                for (i in 0..classArray.size - 1) {
                    map[classArray[i].class_text] = classArray[i].class_array
                    mapClass[classArray[i].class_text] = classArray[i].tag
                }
            }
            if (listResponse != null && listResponse.isNotEmpty()) {
                list = listResponse
                tvTitleClassType?.text = listResponse[0].text
                requireView().findViewById<FrameLayout>(R.id.llClassBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llClassBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageClassDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerClass!!.performClick()
                    }
                listClass = mutableListOf()
                for (i in 0..listResponse[0].array_values.size - 1) {
                    listClass?.add(
                        ClassItem(
                            listResponse[0].array_values[i],
                            listResponse[0].array_values[i],
                            false,
                            listResponse[0].array_values[i]
                        )
                    )
                }
                val classAdapter =
                    DropDownForClassAdapter(requireActivity(), 0, listClass, this, "class", mapClass)
                classAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerClass!!.adapter = classAdapter
                tvTitleSection!!.text = listResponse[1].text
                requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageSectionDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerSection!!.performClick()
                    }
                val sectionItems = mutableListOf<ClassItem>()
                for (i in 0..listResponse[1].array_values.size - 1) {
                    sectionItems.add(
                        ClassItem(
                            listResponse[1].array_values[i],
                            listResponse[1].array_values[i],
                            false,
                            listResponse[1].array_values[i]
                        )
                    )
                }
                val sectionAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    sectionItems,
                    this,
                    "section",
                    mapClass
                )
                sectionAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerSection!!.adapter = sectionAdapter

                tvTitleSubject!!.text = listResponse[2].text
                requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageSubjectDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerSubject!!.performClick()
                    }
                // Same "10th" lookup as in handleResponse; without that key the throw skips the
                // rest of the build and enableViewHere is not reached.
                setSpinnerForSubject(map["10th"]!!)

                tvTitleBoard!!.text = listResponse[3].text
                requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageBoardDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        spinnerBoard!!.performClick()
                    }
                val boardItems = mutableListOf<ClassItem>()
                for (i in 0..listResponse[3].array_values.size - 1) {
                    boardItems.add(
                        ClassItem(
                            listResponse[3].array_values[i],
                            listResponse[3].array_values[i],
                            false,
                            listResponse[3].array_values[i]
                        )
                    )
                }
                val boardAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    boardItems,
                    this,
                    "board",
                    mapClass
                )
                boardAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerBoard!!.adapter = boardAdapter

                requireView().findViewById<FrameLayout>(R.id.llMediumBackground)
                    .setOnClickListener {
                        requireView().findViewById<FrameLayout>(R.id.llMediumBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageMediumDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        requireView().findViewById<Spinner>(R.id.spinnerMedium).performClick()
                    }
                val mediumItems = mutableListOf<ClassItem>()
                for (i in 0..listResponse[5].array_values.size - 1) {
                    mediumItems.add(
                        ClassItem(
                            listResponse[5].array_values[i],
                            listResponse[5].array_values[i],
                            false,
                            listResponse[5].array_values[i]
                        )
                    )
                }
                val mediumAdapter = DropDownForClassAdapter(
                    requireActivity(),
                    0,
                    mediumItems,
                    this,
                    "medium",
                    mapClass
                )
                mediumAdapter.setDropDownViewResource(R.layout.checkedtextview)
                requireView().findViewById<Spinner>(R.id.spinnerMedium).adapter =
                    mediumAdapter

                setSessionDropdown(listResponse)

                tvTitleStudentsNo!!.text = listResponse[4].text
                etNoOfStudents!!.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        if (etNoOfStudents!!.text.length > 4) {
                            tvStudentsError!!.text = getString(R.string.max_students)
                            tvStudentsError!!.visibility = View.VISIBLE
                            listResponse[4].checked = false
                            focusOnView()
                        } else {
                            // The same zero and empty-field rules apply here as in
                            // handleResponse's watcher.
                            if (etNoOfStudents!!.text.toString().toIntOrNull() != 0) {
                                listResponse[4].checked =
                                    etNoOfStudents!!.text.toString() != null && etNoOfStudents!!.text.toString() != ""
                                if (listResponse[4].checked) {
                                    tvStudentsError!!.visibility = View.GONE
                                    checkForColour()
                                } else {
                                    tvStudentsError!!.text = getString(R.string.no_of_students)
                                    tvStudentsError!!.visibility = View.VISIBLE
                                    focusOnView()
                                }
                                if (etNoOfStudents!!.text.toString() != "") {
                                    noOfStudents = etNoOfStudents!!.text.toString().toInt()
                                    AnalyticsTracker.multipleEvent2(
                                        "entered_no_of_students",
                                        "value",
                                        noOfStudents.toString(),
                                        "no_of_students_value",
                                        noOfStudents.toString(),
                                    )
                                }
                            } else {
                                tvStudentsError!!.text = "Please enter a valid number"
                                tvStudentsError!!.visibility = View.VISIBLE
                                listResponse[4].checked = false
                                focusOnView()
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }
            // Reveals the form; in the prefill path the same call is made at the end of
            // handleSelection instead.
            enableViewHere()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the subject adapter with one item per subject of the given class, using each
     * ClassArray's tag, then clears the current subject choice.
     */
    private fun setSpinnerForSubject(listResponse: List<ClassArray>) {
        try {
            // listSubject is replaced rather than cleared, so handleSelection always searches the
            // newest subject list.
            listSubject = mutableListOf()
            for (i in 0..listResponse.size - 1) {
                listSubject?.add(
                    ClassItem(
                        listResponse[i].subject,
                        listResponse[i].subject,
                        false,
                        listResponse[i].tag
                    )
                )
            }
            val subjectAdapter =
                DropDownForClassAdapter(requireActivity(), 0, listSubject, this, "subject", mapClass)
            subjectAdapter.setDropDownViewResource(R.layout.checkedtextview)
            spinnerSubject!!.adapter = subjectAdapter
            // After every rebuild subject is "" and index 2 unchecked, so a new class always needs
            // a new subject pick.
            setSubjectBackToDefault()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Selects the given class and subject in the already built lists. If listClass or listSubject
     * is still null, the !! throws and the catch prints the error.
     */
    private fun handleSelection(subject: String?, className: String?) {
        try {
            if (className != null) {
                for (i in 0..listClass!!.size - 1) {
                    // Matching uses contains on the trimmed name, so the first class whose text
                    // contains it wins. Example: a default of "9" matches the first class text
                    // that contains "9".
                    if (listClass!![i].text.contains(className.trim())) {
                        listClass!![i].isChecked = true
                        list!![0].checked = true
                        strClass = listClass!![i].text
                        requireView().findViewById<TextView>(R.id.tvClassDefault).text =
                            listClass!![i].text
                        // The matched class's subjects are loaded before the subject search below,
                        // so that search runs against this class. The rebuild clears subject,
                        // which the next block sets again.
                        setSpinnerForSubject(map[listClass!![i].text.trim()]!!)
                        AnalyticsTracker.multipleEvent2(
                            "selected_class",
                            "value",
                            listClass!![i].text,
                            "selected_class_value",
                            listClass!![i].text,
                        )
                        requireView().findViewById<TextView>(R.id.tvClassDefault)
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))
                        // The section box is marked active because the section dropdown is opened
                        // further down.
                        requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                            .setBackgroundResource(R.drawable.enter_number_red_bg)
                        requireView().findViewById<ImageView>(R.id.ivImageSectionDropDown)
                            .setImageResource(R.drawable.octo_up_arrow)
                        // break stops at the first match, so at most one class item is checked.
                        break
                    }
                }
            }
            if (subject != null) {
                for (i in 0..listSubject!!.size - 1) {
                    // The subject uses the same first-match contains rule as the class.
                    if (listSubject!![i].text.contains(subject.trim())) {
                        list!![2].checked = true
                        listSubject!![i].isChecked = true
                        this.subject = listSubject!![i].text
                        AnalyticsTracker.multipleEvent2(
                            "selected_subject",
                            "value",
                            listSubject!![i].text,
                            "selected_subject_value",
                            listSubject!![i].text,
                        )
                        requireView().findViewById<TextView>(R.id.tvSubjectDefault).text =
                            listSubject!![i].text
                        requireView().findViewById<TextView>(R.id.tvSubjectDefault)
                            .setTextColor(resources.getColor(R.color.text_spinner))
                        break
                    }
                }
                // The section dropdown opens and the view scrolls to it whenever a subject was
                // passed, even if none matched; isJump then makes a section pick open the board
                // dropdown.
                spinnerSection!!.performClick()
                svScroll!!.post(Runnable { svScroll!!.scrollTo(0, spinnerSection!!.bottom) })
                isJump = true
            }
            enableViewHere()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps the loading layout for the form and the Next button.
     */
    private fun enableViewHere() {
        try {
            requireView().findViewById<FrameLayout>(R.id.setUpButton).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.setUp).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.setUpProgress).visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Scrolls to the student error after layout and recolours Next.
     */
    private fun focusOnView() {
        try {
            svScroll!!.post { svScroll!!.scrollTo(0, tvStudentsError!!.bottom) }
            checkForColour()
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.setup_class, container, false)
    }

    /**
     * Refreshes booksEnabled for the given pair without touching the form. The list is cleared
     * before the call, so a failed or non-success response leaves it empty and teacherClassroom
     * then sends no books.
     */
    private fun getBooksLists(subject: String, strClass: String) {

        booksEnabled.clear()
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getBooks(state.server, subject, strClass).enqueue(object : Callback<BooksModel?> {
                override fun onResponse(
                    call: Call<BooksModel?>,
                    response: Response<BooksModel?>
                ) {
                    // 502 is checked first because it is also a non-success status but leads to
                    // the maintenance screen instead.
                    if (response.code() == 502) {
                        showMaintenancePage()
                    } else {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                try {
                                    val classBooks: List<BookModel>? = response.body()?.books
                                    if (classBooks != null && classBooks.isNotEmpty()) {
                                        for (i in 0..classBooks.size - 1) {
                                            // Only books marked shipped are kept.
                                            if (classBooks[i].shipped) {
                                                booksEnabled.add(classBooks[i])
                                            }
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        } else {
                            Log.d("network", "failure response not successful")
                        }
                    }
                }

                // This failure is only reported; no sheet is shown, and checkButton fetches again
                // on the next Next tap while booksEnabled is empty.
                override fun onFailure(call: Call<BooksModel?>, t: Throwable) {
                    try {
                        val failureType: String
                        if (t is ConnectException) {
                            failureType = "ConnectException"
                        } else if (t is SocketException) {
                            failureType = "SocketException"
                        } else if (t is JsonSyntaxException) {
                            failureType = "JsonSyntaxException"
                        } else if (t is IOException) {
                            failureType = "IOException"
                        } else if (t is TimeoutException) {
                            failureType = "TimeoutException"
                        } else if (t is NetworkErrorException) {
                            failureType = "NetworkErrorException"
                        } else {
                            t.printStackTrace()
                            failureType = t.javaClass.simpleName
                        }
                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)

                            val stackTraceString = sw.toString()
                            AnalyticsTracker.printStackTrace("getBooks", failureType, stackTraceString)
                        } catch (e: java.lang.Exception) {
                        }
                        AnalyticsTracker.onFailure(
                            "getBooks",
                            failureType,
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
            })
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses a MaintenanceActivity already at the top instead of stacking
     * another; this activity is then finished.
     */
    fun showMaintenancePage() {
        val maintenanceIntent = Intent(requireContext(), MaintenanceActivity::class.java)
        maintenanceIntent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(maintenanceIntent)
        requireActivity().finish()
    }

    /**
     * Asks the server for the teacher's default class and subject. With both present, the books
     * lookup decides whether to prefill; otherwise the plain form is built.
     */
    private fun getDefaultClassSubjectFill() {
        retryFlag = "getDefaultClassSubjectFill"
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getDefaultClassSubjectFill(state.server, state.user.teacherId)
            .enqueue(object : Callback<SubjectFillModel?> {
                override fun onResponse(
                    call: Call<SubjectFillModel?>,
                    response: Response<SubjectFillModel?>
                ) {
                    if (response.code() == 502) {
                        showMaintenancePage()
                    } else {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                try {
                                    // Both fields must be non-null; one without the other counts
                                    // as no default.
                                    if (response.body()
                                            ?.class_name != null && response.body()
                                            ?.subject != null
                                    ) {
                                        // The defaults are kept so onClassSelected can reapply
                                        // them when the default class is picked again.
                                        strDefaultClass = response.body()?.class_name
                                        strDefaultSubject = response.body()?.subject
                                        getBooks(response.body()?.subject, response.body()?.class_name)
                                    } else {
                                        // With no default from the server the plain form is built
                                        // at once, without any books check.
                                        handleResponseWithoutPrefill(classSetupResponse!!.class_list, classSetupResponse!!.class_setup)
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        } else {
                            // A non-success status other than 502 shows the Try Again sheet, and
                            // its button repeats this request.
                            Log.d("network", "failure response not successful")
                            try {
                                triggerTryAgainSheet()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SubjectFillModel?>, t: Throwable) {
                    try {
                        // The progress shown by Try Again is hidden before the sheet appears.
                        requireView().findViewById<ProgressBar>(R.id.progressBarHome)?.visibility =
                            View.GONE
                        val failureType: String
                        if (t is ConnectException) {
                            failureType = "ConnectException"
                        } else if (t is SocketException) {
                            failureType = "SocketException"
                        } else if (t is JsonSyntaxException) {
                            failureType = "JsonSyntaxException"
                        } else if (t is IOException) {
                            failureType = "IOException"
                        } else if (t is TimeoutException) {
                            failureType = "TimeoutException"
                        } else if (t is NetworkErrorException) {
                            failureType = "NetworkErrorException"
                        } else {
                            t.printStackTrace()
                            failureType = t.javaClass.simpleName
                        }
                        triggerTryAgainSheet()
                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)

                            val stackTraceString = sw.toString()
                            AnalyticsTracker.printStackTrace("getDefaultClassSubjectFill", failureType, stackTraceString)
                        } catch (e: java.lang.Exception) {
                        }
                        AnalyticsTracker.onFailure(
                            "getDefaultClassSubjectFill",
                            failureType,
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
            })
    }

    /**
     * Used only on the prefill path: it adds shipped books to booksEnabled and then builds the
     * form, prefilled only when at least one shipped book exists. A null subject or class is sent
     * as "".
     */
    private fun getBooks(subject: String?, strClass: String?) {
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getBooks(state.server, subject.orEmpty(), strClass.orEmpty()).enqueue(object : Callback<BooksModel?> {
                override fun onResponse(
                    call: Call<BooksModel?>,
                    response: Response<BooksModel?>
                ) {
                    if (response.code() == 502) {
                        showMaintenancePage()
                    } else {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                try {
                                    // This local list shadows the list field inside this block.
                                    val list: List<BookModel>? = response.body()?.books
                                    if (list != null && list.isNotEmpty()) {
                                        for (i in 0..list.size - 1) {
                                            if (list[i].shipped) {
                                                booksEnabled.add(list[i])
                                            }
                                        }
                                        // handleResponse, which prefills the server's default
                                        // class and subject, is used only when at least one
                                        // shipped book exists for that pair. Otherwise the plain
                                        // form from handleResponseWithoutPrefill is built.
                                        if (booksEnabled.isEmpty()) {
                                            handleResponseWithoutPrefill(classSetupResponse!!.class_list, classSetupResponse!!.class_setup)
                                        } else {
                                            handleResponse(classSetupResponse!!.class_list, classSetupResponse!!.class_setup, subject, strClass)
                                        }
                                    } else {
                                        // With no books in the response the form is built without
                                        // prefill, even though a default exists.
                                        handleResponseWithoutPrefill(classSetupResponse!!.class_list, classSetupResponse!!.class_setup)
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        } else {
                            Log.d("network", "failure response not successful")
                            try {
                                // A non-success status shows the sheet; because retryFlag is still
                                // "getDefaultClassSubjectFill", Try Again repeats the default
                                // lookup before this call.
                                triggerTryAgainSheet()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BooksModel?>, t: Throwable) {
                    try {
                        // The sheet is shown first, and its retry also restarts from
                        // getDefaultClassSubjectFill.
                        triggerTryAgainSheet()
                        val failureType: String
                        if (t is ConnectException) {
                            failureType = "ConnectException"
                        } else if (t is SocketException) {
                            failureType = "SocketException"
                        } else if (t is JsonSyntaxException) {
                            failureType = "JsonSyntaxException"
                        } else if (t is IOException) {
                            failureType = "IOException"
                        } else if (t is TimeoutException) {
                            failureType = "TimeoutException"
                        } else if (t is NetworkErrorException) {
                            failureType = "NetworkErrorException"
                        } else {
                            t.printStackTrace()
                            failureType = t.javaClass.simpleName
                        }
                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)

                            val stackTraceString = sw.toString()
                            AnalyticsTracker.printStackTrace("getBooks", failureType, stackTraceString)
                        } catch (e: java.lang.Exception) {
                        }
                        AnalyticsTracker.onFailure(
                            "getBooks",
                            failureType,
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
            })
    }

    /**
     * Fetches class_setup_81, parses it into classSetupResponse and either starts the default
     * lookup or builds the plain form.
     */
    private fun getResponseFirst() {
        try {
            // The completion listener runs whether or not the fetch succeeded and then reads the
            // last activated or default value; it is tied to the activity and removed if the
            // activity stops first.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(requireActivity()) {
                    try {
                        val itemsString: String = remoteConfig.getString("class_setup_81")
                        classSetupResponse = Gson().fromJson(itemsString, ClassSetupResponse1::class.java)
                        // A value that fails to parse throws into the catch below; a null result
                        // starts nothing.
                        if (classSetupResponse != null) {
                            // isAutoFillEnabled picks the server-default path; otherwise the form
                            // is built straight from the config.
                            if (classSetupResponse!!.isAutoFillEnabled) {
                                getDefaultClassSubjectFill()
                            } else {
                                handleResponseWithoutPrefill(classSetupResponse!!.class_list, classSetupResponse!!.class_setup)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a view there is nothing to attach the key listener to.
        val view = view ?: return

        // The root view must be focusable and focused to receive key events; this is how the back
        // key reaches the listener.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only key release is handled: a back release logs "Backpress", finishes the
                // activity and consumes the event, while all other keys return false.
                if (event!!.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            try {
                                AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_SC,"Backpress")
                            } catch (ignored: Exception) {

                            }
                            try {
                                requireActivity().finish()
                            } catch (ignored: Exception) {

                            }
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_SC,"")
        } catch (e: Exception) {
        }
    }

    /**
     * Every stop logs EVENT_STOP_SC with "kill"; a back press logs the same event with "Backpress"
     * first.
     */
    override fun onStop() {
        super.onStop()

        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_SC,"kill")
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the soft keyboard for this fragment's window before the classroom request starts.
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Receives each dropdown pick with the label as text and the spinner's kind as value. Each
     * branch logs the pick, shows it in its box, stores it, checks its index in list, closes the
     * popup after 500 ms and recolours Next. One try covers all branches, so a throw ends the rest
     * of that branch.
     */
    override fun onClassSelected(text: String?, value: String?, pos: Int) {
        // A null label becomes "", so the display and analytics never receive null.
        val text = text.orEmpty()
        try {
            when (value) {
                "class" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_class",
                        "value",
                        text,
                        "selected_class_value",
                        text,
                    )
                    requireView().findViewById<TextView>(R.id.tvClassDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvClassDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    // strClass and index 0 are set before the subject lookup, so a class without
                    // an entry in map throws and leaves the class marked chosen, with no subject
                    // list rebuilt and no books fetch.
                    strClass = text
                    list!![0].checked = true
                    setSpinnerForSubject(map[text.trim()]!!)
                    // Closes the spinner popup via its hidden onDetachedFromWindow
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (spinnerClass != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(spinnerClass)
                                // Once the popup is closed the box gets its normal background and
                                // down arrow back, and Next is recoloured.
                                requireView().findViewById<FrameLayout>(R.id.llClassBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageClassDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                    // setSpinnerForSubject has just cleared subject, so books for the new class
                    // are normally fetched from the subject branch once a subject is picked.
                    if (subject != null && subject != "" && strClass != null && strClass != "") {
                        getBooksLists(subject!!, strClass!!)
                    }
                    // Picking the default class again reapplies the default subject through
                    // handleSelection, which also opens the section dropdown; any other class
                    // turns isJump off.
                    if (strClass == strDefaultClass) {
                        isJump = true
                        handleSelection(strDefaultSubject!!, strClass!!)
                    } else {
                        isJump = false
                    }
                }
                "section" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_section",
                        "value",
                        text,
                        "selected_section_value",
                        text,
                    )
                    // The section's error is hidden right away below, whereas the class error is
                    // only cleared by the next checkButton.
                    requireView().findViewById<TextView>(R.id.tvSectionDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvSectionDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    section = text
                    list!![1].checked = true
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (spinnerSection != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(spinnerSection)
                                requireView().findViewById<FrameLayout>(R.id.llSectionBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageSectionDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                    checkForColour()
                    tvSectionError!!.visibility = View.GONE
                    // With the default class chosen and no subject yet, the default subject is
                    // applied again before the jump.
                    if (strClass == strDefaultClass) {
                        isJump = true
                        if (subject.isNullOrEmpty()) handleSelection(strDefaultSubject!!, strClass!!)
                    } else {
                        isJump = false
                    }
                    // After 500 ms the view scrolls down and the board dropdown opens, moving the
                    // teacher straight from section to board.
                    if (isJump) {
                        Handler(Looper.myLooper()!!).postDelayed({
                            try {
                                svScroll!!.post { svScroll!!.scrollTo(0, tvStudentsError!!.bottom) }
                                spinnerBoard!!.performClick()
                                requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                                    .setBackgroundResource(R.drawable.enter_number_red_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageBoardDropDown)
                                    .setImageResource(R.drawable.octo_up_arrow)
                            } catch (ignored: Exception) {

                            }
                        }, 500)
                    }
                }
                "subject" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_subject",
                        "value",
                        text,
                        "selected_subject_value",
                        text,
                    )
                    tvSubjectError!!.visibility = View.GONE
                    subject = text

                    requireView().findViewById<TextView>(R.id.tvSubjectDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvSubjectDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    list!![2].checked = true
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (spinnerSubject != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(spinnerSubject)
                                requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageSubjectDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                    // Class and subject are both known here, so booksEnabled is refreshed for the
                    // new pair.
                    if (subject != null && subject != "" && strClass != null && strClass != "") {
                        getBooksLists(subject!!, strClass!!)
                    }
                }
                "medium" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_medium",
                        "value",
                        text,
                        "selected_medium_value",
                        text,
                    )
                    checkForColour()
                    requireView().findViewById<TextView>(R.id.tvMediumError).visibility = View.GONE
                    // Medium sets index 5; its popup is looked up in the view each time because
                    // init does not cache spinnerMedium.
                    medium = text

                    requireView().findViewById<TextView>(R.id.tvMediumDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvMediumDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    list!![5].checked = true
                    handler.postDelayed({
                        if (view?.findViewById<View>(R.id.spinnerMedium) != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(requireView().findViewById<View>(R.id.spinnerMedium))
                                requireView().findViewById<FrameLayout>(R.id.llMediumBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageMediumDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                }
                "board" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_board",
                        "value",
                        text,
                        "selected_board_value",
                        text,
                    )
                    checkForColour()
                    tvBoardError!!.visibility = View.GONE
                    // Board sets index 3 and hides its error.
                    board = text

                    requireView().findViewById<TextView>(R.id.tvBoardDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvBoardDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    list!![3].checked = true
                    handler.postDelayed({
                        if (spinnerBoard != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(spinnerBoard)
                                requireView().findViewById<FrameLayout>(R.id.llBoardBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivImageBoardDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                }
                "session" -> {
                    AnalyticsTracker.multipleEvent2(
                        "selected_session",
                        "value",
                        text,
                        "selected_session_value",
                        text,
                    )
                    checkForColour()
                    requireView().findViewById<TextView>(R.id.tvSessionError)?.visibility = View.GONE
                    // A session pick replaces the preselected first value, and index 6 stays
                    // checked.
                    session = text

                    requireView().findViewById<TextView>(R.id.tvSessionDefault).text = text
                    requireView().findViewById<TextView>(R.id.tvSessionDefault)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))

                    list?.get(6)?.checked = true
                    handler.postDelayed({
                        if (view?.findViewById<View>(R.id.spinnerSession) != null) {
                            try {
                                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                method.isAccessible = true
                                method.invoke(requireView().findViewById<View>(R.id.spinnerSession))
                                requireView().findViewById<FrameLayout>(R.id.llSessionBackground)
                                    .setBackgroundResource(R.drawable.enter_number_bg)
                                requireView().findViewById<ImageView>(R.id.ivSessionDropDown)
                                    .setImageResource(R.drawable.octo_down_arrow)
                                checkForColour()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 500)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the subject box to its placeholder and normal look and unchecks index 2. subject
     * becomes "", so teacherClassroom's subject!! would pass, but Next stays blocked until a new
     * pick.
     */
    private fun setSubjectBackToDefault() {
        try {
            requireView().findViewById<FrameLayout>(R.id.llSubjectBackground)
                .setBackgroundResource(R.drawable.enter_number_bg)
            requireView().findViewById<ImageView>(R.id.ivImageSubjectDropDown)
                .setImageResource(R.drawable.octo_down_arrow)
            subject = ""
            requireView().findViewById<TextView>(R.id.tvSubjectDefault).text = getString(R.string.subject)
            requireView().findViewById<TextView>(R.id.tvSubjectDefault)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))
            list!![2].checked = false
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds the request from the current selections and books, posts the new classroom and on
     * success logs analytics and closes the activity; retryFlag is set first so Try Again repeats
     * it.
     */
    private fun teacherClassroom(state: State) {
        retryFlag = "teacherClassroom"
        // The current Next text is saved so restoreNextButton can put it back after a failure; the
        // button is blanked and disabled while the request runs.
        val nextText = requireView().findViewById<TextView>(R.id.nextSetupClass).text
        requireView().findViewById<TextView>(R.id.nextSetupClass).text = ""
        requireView().findViewById<TextView>(R.id.nextSetupClass).isEnabled = false
        var bookList: List<String> = ArrayList()
        if (booksEnabled.isNotEmpty()) {
            isbookAvailable = true
            val size: Int = booksEnabled.size
            if (size > 0) {
                // Ids and names are joined with a trailing ", ", and the last two characters are
                // cut from the ids only. Example: ids a and b give bookIds "a, b, ", bookId "a, b"
                // and bookList [a, b], while booksName keeps its trailing ", ".
                var bookIds = ""
                booksName = ""
                for (i in 0 until size) {
                    bookIds += booksEnabled[i].book_id + ", "
                    booksName += booksEnabled[i].name + ", "
                }
                bookId = bookIds.substring(0, bookIds.length - 2)
                bookList = bookId!!.split(", ").dropLastWhile { it.isEmpty() }
            }
        }
        // params becomes the JSON request body. eventParams is a separate string map used only for the
        // analytics event.
        val params: MutableMap<String, Any?> = ArrayMap()
        params.put("class_name", strClass)
        params.put("section", section)
        params.put("subject", subject)
        params.put("board", board)
        params.put("medium", medium)
        params.put("teacher_id", state.user.teacherId)
        params.put("no_of_students", noOfStudents)
        params.put("academic_year", session)
        // books is sent only when at least one shipped book was found.
        if (bookList.isNotEmpty()) {
            params.put("books", bookList)
        }
        // additional_book_request is sent only when additionalBook is neither "" nor null.
        if (additionalBook != "") {
            additionalBook?.let { params.put("additional_book_request", it) }
        }
        val eventParams: HashMap<String, String> = HashMap()
        // These !! uses throw on an unset selection before any request is sent.
        eventParams["class"] = strClass!!
        eventParams["section"] = section!!
        eventParams["subject"] = subject!!
        eventParams["board"] = board!!
        eventParams["teacher_id"] = state.user.teacherId
        if (isbookAvailable) {
            eventParams["books"] = booksName!!
        }
        eventParams["medium"] = medium!!
        eventParams["no_of_students"] = noOfStudents.toString()
        // session.toString() turns a null session into the text "null" instead of throwing;
        // setSessionDropdown normally sets it.
        eventParams["academic_year"] = session.toString()
        eventParams["via"] = flag!!

        // JSONObject(Map) turns each entry into a body field, and bookList becomes a JSON array.
        val bodyJson = JSONObject(params).toString()
        val body = bodyJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Log.d("TAG", "teacherClassroom: Setup Class Request Body : $params")
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .teacherClassroom(state.server, body).enqueue(object : Callback<ClassRooms?> {
                override fun onResponse(
                    call: Call<ClassRooms?>,
                    response: Response<ClassRooms?>
                ) {
                    Log.d("TAG", "onResponse: Setup Class response:  $response")
                    // Only a successful response records analytics and closes the screen. Any
                    // other status shows the Try Again sheet.
                    if (response.isSuccessful) {
                        try {
                            // EVENT_CREATE_CLASS is logged with class, section and subject before
                            // the fuller EVENT_SETUP_CLASS event below.
                            AnalyticsTracker.multipleEvent3(
                                AnalyticsTracker.EVENT_CREATE_CLASS,
                                "class",
                                strClass!!,
                                "section",
                                section!!,
                                "subject",
                                subject!!,
                            )
                            try {
                                // The last entry of classrooms supplies ordinal_tag for the event;
                                // a null body or empty list is ignored and the tag is left out.
                                val createdClassroom = response.body()!!.classrooms[response.body()!!.classrooms.size - 1]
                                if (createdClassroom.ordinal_tag != null && createdClassroom.ordinal_tag != "") {
                                    eventParams["ordinal_tag"] = createdClassroom.ordinal_tag
                                    val classId = createdClassroom.ordinal_tag
                                    val classRoomId = createdClassroom.classroom_id
                                }
                            } catch (e: Exception) {
                            }
                            // In the registration flow the time since "reg_time" in Paper is
                            // reported and "first_class_creation" written; an unsaved "reg_time"
                            // throws at !! and both are skipped. Otherwise the time since this
                            // screen opened is reported.
                            if (flag == "registration") {
                                try {
                                    val regTime = Paper.book().read<Long>("reg_time")
                                    val timeReg = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), regTime!!)
                                    eventParams["time_taken_from_registration"] = timeReg
                                    Paper.book().write("first_class_creation", System.currentTimeMillis())
                                } catch (ignored: Exception) {
                                }
                            } else {
                                val timeHome = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), this@SetupClassFragment.time)
                                eventParams["time_taken_from_homepage"] = timeHome
                            }
                            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SETUP_CLASS, eventParams)
                            // standardEvents adds a separate Facebook add-to-cart event after the
                            // setup event.
                            standardEvents()

                            Paper.book().write("isShownShowCase", true)
                            // Closing the activity ends the setup flow after a successful create.
                            sendRequestAndGoToNext()
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            // A non-success status puts the Next text back, enables the button
                            // again and shows the sheet.
                            restoreNextButton(nextText)
                            triggerTryAgainSheet()
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<ClassRooms?>, t: Throwable) {
                    Log.d("TAG", "onResponse: Setup Class response:  $t")
                    // view?. is used because the failure can arrive after the view is gone.
                    view?.findViewById<ProgressBar>(R.id.progressBarHome)?.visibility =
                        View.GONE
                    restoreNextButton(nextText)
                    try {
                        val failureType: String
                        if (t is ConnectException) {
                            failureType = "ConnectException"
                        } else if (t is SocketException) {
                            failureType = "SocketException"
                        } else if (t is JsonSyntaxException) {
                            failureType = "JsonSyntaxException"
                        } else if (t is IOException) {
                            failureType = "IOException"
                        } else if (t is TimeoutException) {
                            failureType = "TimeoutException"
                        } else if (t is NetworkErrorException) {
                            failureType = "NetworkErrorException"
                        } else {
                            t.printStackTrace()
                            failureType = t.javaClass.simpleName
                        }
                        triggerTryAgainSheet()
                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)

                            val stackTraceString = sw.toString()
                            AnalyticsTracker.printStackTrace("teacherClassroom", failureType, stackTraceString)
                        } catch (e: java.lang.Exception) {
                        }
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                }
            })
    }

    /**
     * Builds the session dropdown from listResponse[6] and preselects its first value.
     */
    private fun setSessionDropdown(listResponse: List<ClassSetup>) {
        requireView().findViewById<FrameLayout>(R.id.llSessionBackground)
            .setOnClickListener {
                requireView().findViewById<FrameLayout>(R.id.llSessionBackground)
                    .setBackgroundResource(R.drawable.enter_number_red_bg)
                requireView().findViewById<ImageView>(R.id.ivSessionDropDown)
                    .setImageResource(R.drawable.octo_up_arrow)
                requireView().findViewById<Spinner>(R.id.spinnerSession)?.performClick()
            }
        val sessionItems = mutableListOf<ClassItem>()
        // One item per session value, built the same way as the other dropdowns.
        for (i in 0..listResponse[6].array_values.size - 1) {
            sessionItems.add(
                ClassItem(
                    listResponse[6].array_values[i],
                    listResponse[6].array_values[i],
                    false,
                    listResponse[6].array_values[i]
                )
            )
        }
        // The first session is preselected
        requireView().findViewById<TextView>(R.id.tvSessionDefault).text =
            listResponse[6].array_values[0]
        // An empty session list makes array_values[0] throw, so session stays unset, no adapter is
        // attached and the caller's catch stops the rest of the form build.
        session = listResponse[6].array_values[0]
        requireView().findViewById<TextView>(R.id.tvSessionDefault)
            .setTextColor(resources.getColor(R.color.text_spinner))
        // Index 6 starts checked, so the session never blocks Next.
        listResponse[6].checked = true
        val sessionAdapter = DropDownForClassAdapter(
            requireActivity(),
            0,
            sessionItems,
            this,
            "session",
            mapClass
        )
        sessionAdapter.setDropDownViewResource(R.layout.checkedtextview)
        requireView().findViewById<Spinner>(R.id.spinnerSession)?.adapter =
            sessionAdapter
    }

    /**
     * Puts back the Next text, enables it again and hides its progress bar.
     */
    private fun restoreNextButton(text: CharSequence) {
        // Safe calls let this run after the view is gone without throwing.
        view?.findViewById<TextView>(R.id.nextSetupClass)?.let {
            it.text = text
            it.isEnabled = true
        }
        view?.findViewById<ProgressBar>(R.id.progressBarHome1)?.visibility = View.GONE
    }

    /**
     * Sends a Facebook standard add-to-cart event with currency INR and a value to sum of 0;
     * errors are swallowed.
     */
    private fun standardEvents() {
        try {
            val params = Bundle()
            val currency = "INR"
            params.putString("fb_currency", currency)
            params.putString("_valueToSum", "0")
            AnalyticsTracker.addFbStandardEvents("fb_mobile_add_to_cart", params)
        } catch (ignored: Exception) {
        }
    }

    /**
     * listClass is built by the two form builders and listSubject by setSpinnerForSubject; both
     * are null until then.
     */
    private var listClass: MutableList<ClassItem>? = null
    private var listSubject: MutableList<ClassItem>? = null

    /**
     * Slides the sheet 500 dp down over 1000 ms; the fade-out listener then hides it.
     */
    private fun hideShareBottomTryAgain() {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            500.0f, resources.displayMetrics
        );
        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
            .translationY(px).setDuration(1000).setListener(TABottomSheetFadeOutAnimator())
    }

    /**
     * Hides the Try Again progress and, unless the sheet is already visible, plays the error
     * animation and slides the sheet up from 500 dp below after 1000 ms. requireView throws when
     * the view is gone, and every caller wraps this call in a try.
     */
    private fun triggerTryAgainSheet() {
        view?.findViewById<ProgressBar>(R.id.progressBarHome)?.visibility =
            View.GONE

        if (requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility != View.VISIBLE) {
            showErrorAnimation()

            handler.postDelayed(
                {
                    try {
                        val px = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            500.0f, resources.displayMetrics
                        )

                        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).setTranslationY(px)
                        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
                            .translationY(0f).setDuration(1000)
                            .setListener(TABottomSheetFadeInAnimator())
                    } catch (e: Exception) {

                    }
                }, 1000
            )
        }
    }

    /**
     * Plays try_again.json after 500 ms and clears it after 1000 ms; each step looks the view up
     * again in case it has gone.
     */
    private fun showErrorAnimation() {
        try {
            handler.postDelayed(
                {
                    val lottieView = view?.findViewById<LottieAnimationView>(R.id.animTry)
                    lottieView?.setAnimation("try_again.json")
                    lottieView?.playAnimation()
                }, 500
            )
            handler.postDelayed(
                {
                    view?.findViewById<LottieAnimationView>(R.id.animTry)?.clearAnimation()
                }, 1000
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Makes the sheet visible as the slide up starts and clears the animation when it ends.
     */
    inner class TABottomSheetFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(p0: Animator) {}
        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationStart(p0: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    inner class TABottomSheetFadeOutAnimator : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}

        /**
         * When the slide down ends the sheet is set to GONE and its offset reset to 0; the next
         * show places it 500 dp down again before animating.
         */
        override fun onAnimationEnd(p0: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)
                    .setTranslationY(0f)
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)
                    .clearAnimation()
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
            } catch (e: Exception) {
            }
        }
    }

    companion object {

        /**
         * Stores flag and param2 in the arguments, which survive recreation; SetupActivity passes
         * "homepage" as the flag.
         */
        @JvmStatic
        fun newInstance(flag: String, param2: String) =
            SetupClassFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, flag)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
