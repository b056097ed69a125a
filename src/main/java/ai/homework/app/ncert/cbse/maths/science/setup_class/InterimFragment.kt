/*
 * Asks a teacher when they will first give homework to a class whose details arrive as fragment
 * arguments through newInstance. onViewCreated loads the stored user State, fetches the
 * "interim_page" remote-config JSON for texts, button labels, a timer and video settings, and
 * fills a spinner with seven dates. Picking a date calls onDateClicked, which sets the button
 * label, starts a fill animation lasting timer and immediately calls teacherClassroom to create
 * the classroom on the server. On success it waits out the rest of timer and then opens YtPlayer
 * or closes the activity. On failure a Try Again sheet repeats whichever request flagRetry names.
 */
package ai.homework.app.ncert.cbse.maths.science.setup_class

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.YtPlayer
import ai.homework.app.ncert.cbse.maths.science.login.DropDownSingleCheckAdapter
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.DateItem
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.InterImPage
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.YtPlayerModel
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
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.devzone.fillprogresslayout.FillProgressLayout
import com.facebook.appevents.AppEventsConstants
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Argument keys shared by newInstance, which writes the bundle, and onCreate, which reads it back;
 * both sides must use the same constants.
 */
private const val ARG_BOARD = "board"

private const val ARG_SUBJECT = "subject"

private const val ARG_CLASS = "class"

private const val ARG_CLASS_ROOM_ID = "classRoomId"

private const val ARG_BOOKS = "books"

private const val ARG_BOOKS_NAME = "booksName"

private const val ARG_SECTION = "section"

private const val ARG_NO_OF_STUDENTS = "noOfStudents"

private const val ARG_FLAG = "flag"

private const val ARG_BOOK_AVAILABLE = "bookAvailable"

private const val ARG_ADD_BOOK = "additionalBook"

class InterimFragment : Fragment(), DateClicked {
    /**
     * The selected books as one string joined by ", "; teacherClassroom splits it back into a list
     * only when isbookAvailable is true.
     */
    var books: String? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    var strClass: String? = null
    var section: String? = null
    var subject: String? = null
    var board: String? = null
    /**
     * Delay in milliseconds from the interim_page config, used both as the fill animation's
     * duration and as the total wait after a successful create. It stays 0 if the config never
     * loaded, and the screen then leaves without waiting.
     */
    var timer: Long = 0
    /**
     * Video settings from the same config; while this is null, the success path always finishes
     * the activity instead of opening YtPlayer.
     */
    var ytPlayer: YtPlayerModel?=null
    var listValue: List<String>? = null
    /**
     * When true, books and booksName are both required, and teacherClassroom sends a books list in
     * the body and a books entry in the analytics map.
     */
    var isbookAvailable: Boolean =  false
    /**
     * Holds InitState.state until onViewCreated loads "user_state"; teacherClassroom takes the
     * teacher id and the server URL from it.
     */
    private var state: State = InitState.state
    /**
     * Names the request that Try Again repeats, "getResponse" or "teacherClassroom". Each of those
     * methods sets it first, so the button repeats whichever one ran last.
     */
    var flagRetry:String =  ""
    /**
     * Created on the thread that constructs the fragment, which must have a Looper or the !!
     * throws; it posts the delayed retry and the error sheet steps.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)



    /**
     * Keeps -1 only when the fragment has no arguments at all; a bundle without this key reads as
     * 0.
     */
    var noOfStudents: Int = -1
    var flag: String? = null
    /**
     * The picked date in yyyy-MM-dd form, null until onDateClicked; it is sent both as
     * first_homework_date and as date_selected_value.
     */
    var valueDate: String? = null
    /**
     * The picked date's label. handleShare presets it to "Today", and onDateClicked overwrites it
     * with the label actually chosen.
     */
    var valueDateStr: String? = null
    var booksName: String? = null
    var additionalBook: String? = null
    var classRoomId: String? = null
    /**
     * Set in onActivityCreated; outside the registration flow the analytics event reports the time
     * from this moment to a successful create.
     */
    var time: Long = 0

    /**
     * Button labels from remote config, cta1 for the first date and cta2 for any later date; a
     * null or empty value falls back to a fixed text in onDateClicked.
     */
    var cta1: String? = null
    var cta2: String? = null
    /**
     * The label actually on the button. It is null until a date is picked, so the !! uses on it in
     * the click listener and in teacherClassroom throw before then.
     */
    var cta: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the values written by newInstance; an absent string becomes null and an
        // absent boolean becomes false.
        arguments?.let {
            books = it.getString(ARG_BOOKS)
            strClass = it.getString(ARG_CLASS)
            section = it.getString(ARG_SECTION)
            subject = it.getString(ARG_SUBJECT)
            board = it.getString(ARG_BOARD)
            flag = it.getString(ARG_FLAG)
            booksName = it.getString(ARG_BOOKS_NAME)
            noOfStudents = it.getInt(ARG_NO_OF_STUDENTS)
            additionalBook = it.getString(ARG_ADD_BOOK)
            classRoomId = it.getString(ARG_CLASS_ROOM_ID)
            isbookAvailable = it.getBoolean(ARG_BOOK_AVAILABLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("interim_screen", null)
        // The start time is taken once the host activity exists and later feeds
        // time_taken_from_homepage.
        time = System.currentTimeMillis()
    }

    /**
     * Loads the interim_page JSON into the screen texts, the two button labels, timer and
     * ytPlayer. flagRetry is set first so that Try Again repeats this fetch.
     */
    private fun getResponse() {
        flagRetry =  "getResponse"
        try {
            // The completion listener runs whether or not the fetch succeeded, and getString then
            // returns the last activated or default value. The listener is tied to the activity,
            // so it is removed if the activity stops first.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(requireActivity()) {
                        try {
                            val response: String = remoteConfig.getString("interim_page")
                            val gson = Gson()
                            // If the value does not parse, parses to null, or the text views are
                            // gone, the exception lands in the catch below, which shows the Try
                            // Again sheet.
                            val interimPage: InterImPage = gson.fromJson(response, InterImPage::class.java)
                            view?.findViewById<TextView>(R.id.tvInterimGoodNews)!!.text = interimPage.text
                            view?.findViewById<TextView>(R.id.tvInterimBody)!!.text = interimPage.body

                            cta1 = interimPage.cta1
                            cta2 = interimPage.cta2

                            // timer and ytPlayer are set only on this path; after a failed fetch
                            // they keep 0 and null.
                            timer = interimPage.timer
                            ytPlayer = interimPage.yt_player
                        }
                        catch (e: Exception) {
                            triggerTryAgainSheet()
                        }
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paper must be initialised before the read on the next line.
        Paper.init(requireActivity().applicationContext)
        // Falls back to InitState.state when no user has been saved.
        state = Paper.book().read("user_state", InitState.state)


        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Lets fetchAndActivate go to the server at most once every 36 seconds; within that window
        // it activates the cached values instead.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(36).build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        //getting response
        getResponse()
        // This tap only logs which label was shown; the classroom request is started by
        // onDateClicked. Before a date is picked cta is null and the !! throw is swallowed.
        view.findViewById<TextView>(R.id.tvInterimButton)!!.setOnClickListener {
            try {
                AnalyticsTracker.multipleEvent1("create_button_clicked", "cta", cta!!)
            } catch (e: Exception) {
            }
        }

        // showAnimation runs first, then handleShare fills the date dropdown and opens it.
        showAnimation()
        handleShare()
        // strClass, section and subject are printed as they are, so a null value shows up as the
        // text "null".
        view.findViewById<TextView>(R.id.tvHeader)!!.text = "$strClass-$section $subject Class"
        view.findViewById<TextView>(R.id.tvBody)!!.text = "When you are scheduled to give \nhomework to $strClass-$section ($subject)?"

        // Tapping the date box marks it active with the red background and up arrow and opens the
        // spinner; onDateClicked restores the normal look after a pick.
        view.findViewById<FrameLayout>(R.id.llBackground)!!.setOnClickListener {
            view.findViewById<FrameLayout>(R.id.llBackground)!!.setBackgroundResource(R.drawable.enter_number_red_bg)
            view.findViewById<ImageView>(R.id.ivImageDropDown)!!.setImageResource(R.drawable.octo_up_arrow)
            view.findViewById<Spinner>(R.id.spinnerInterim)!!.performClick()
        }

        view.findViewById<Spinner>(R.id.spinnerInterim)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
        hideKeyboard()
        // Try Again slides the sheet away and, after 1500 ms, reruns the request named by
        // flagRetry; the slide itself takes 1000 ms.
        view.findViewById<TextView>(R.id.tvTryAgain)!!.setOnClickListener {
            hideShareBottomTryAgain()
            handler.postDelayed({
                try {
                    if(flagRetry =="getResponse"){
                        getResponse()
                    }
                    else if(flagRetry == "teacherClassroom"){
                        teacherClassroom(state)
                    }
                }
                catch (e:Exception){
                    
                }
            },1500)
        }
    }

    /**
     * Fills the date spinner and opens it; any exception, such as an absent view, is swallowed and
     * the spinner stays empty.
     */
    private fun handleShare() {
        try {
            val spinnerDatesList: ArrayList<DateItem> = ArrayList()
            val spinnerDatesListString: ArrayList<String> = ArrayList()
            listValue = ArrayList()
            // Labels follow the device locale, while apiDateFormat pins Locale.US so that the
            // value sent to the server has the same form on every device.
            val dateFormat = SimpleDateFormat("EEE, dd MMM yy")
            val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = Calendar.getInstance()
            // days is compared before it is incremented, so the body sees 1 to 7: seven entries
            // starting with today. Example: with days at 6 the test passes and the body runs with
            // 7; at 7 the loop ends.
            var days = 0
            // one entry per day for the coming week, the first three with relative labels
            while (days++ <= 6) {
                when (days) {
                    // The first three entries get fixed relative labels; from the fourth on, the
                    // label is the date in the dateFormat pattern, with weekday, day, month and
                    // two-digit year.
                    1 -> {
                        spinnerDatesListString.add("Today")
                        val dateItem = DateItem(apiDateFormat.format(calendar.time), "Today", false)
                        spinnerDatesList.add(dateItem)
                        // valueDateStr is preset to "Today" here; onDateClicked replaces it with
                        // the label actually chosen.
                        valueDateStr = "Today"
                    }
                    2 -> {
                        spinnerDatesListString.add("Tomorrow")
                        val dateItem = DateItem(apiDateFormat.format(calendar.time), "Tomorrow", false)
                        spinnerDatesList.add(dateItem)
                    }
                    3 -> {
                        spinnerDatesListString.add("Day after")
                        val dateItem = DateItem(apiDateFormat.format(calendar.time), "Day after", false)
                        spinnerDatesList.add(dateItem)
                    }
                    else -> {
                        spinnerDatesListString.add(dateFormat.format(calendar.time))
                        val dateItem = DateItem(apiDateFormat.format(calendar.time), dateFormat.format(calendar.time), false)
                        spinnerDatesList.add(dateItem)
                    }
                }
                // The calendar moves forward after each entry, so each API date is one day after
                // the previous one and the first is today.
                calendar.add(Calendar.DATE, 1)
            }
            // The fragment, which implements DateClicked, is handed to the adapter together with
            // the seven items.
            val arrayAdapter = DropDownSingleCheckAdapter(requireActivity(), 0, spinnerDatesList, this)
            arrayAdapter.setDropDownViewResource(R.layout.checkedtextview)
            view?.findViewById<Spinner>(R.id.spinnerInterim)!!.adapter = arrayAdapter
            // The dropdown opens at once, making the date choice the first action on the screen.
            view?.findViewById<Spinner>(R.id.spinnerInterim)!!.performClick()
        } catch (e: Exception) {

        }
    }

    /**
     * Plays success.json after 500 ms and clears it after 1000 ms; both steps first check that the
     * view still exists, since they can run after it is destroyed.
     */
    private fun showAnimation() {
        try {
            Handler(Looper.myLooper()!!).apply {
                postDelayed({
                    if (view?.findViewById<LottieAnimationView>(R.id.animInterim) != null) {
                        view?.findViewById<LottieAnimationView>(R.id.animInterim)?.setAnimation("success.json")
                        view?.findViewById<LottieAnimationView>(R.id.animInterim)?.playAnimation()
                    }
                }, 500)
                postDelayed({
                    if (view?.findViewById<LottieAnimationView>(R.id.animInterim) != null) {
                        view?.findViewById<LottieAnimationView>(R.id.animInterim)?.clearAnimation()
                    }
                }, 1000)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Creates the classroom on the server from the arguments and the picked date, then logs the
     * setup event and leaves the screen. flagRetry is set first so Try Again repeats this call.
     */
    private fun teacherClassroom(state:State) {
        flagRetry= "teacherClassroom"
        // dateParams becomes the JSON request body; map is a separate string-only map used only
        // for the analytics event.
        val dateParams = ArrayMap<String, Any?>()
        val map: HashMap<String, String> = HashMap()
        val bookArray = ArrayList<String>()
        if(isbookAvailable) {
            // Splitting on ", " gives one entry per book, and dropLastWhile removes trailing empty
            // pieces. Example: "b1, b2, " gives [b1, b2].
            bookArray.addAll(books!!.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        }
        dateParams["class_name"] = strClass
        dateParams["section"] = section
        dateParams["subject"] = subject
        dateParams["board"] = board
        dateParams["teacher_id"] = state.user.teacherId
        if(isbookAvailable)
            dateParams["books"] = bookArray.toList()
        dateParams["no_of_students"] = noOfStudents
        dateParams["first_homework_date"] = valueDate
        // class_room_id and additional_book_request are sent only when they hold text.
        if (classRoomId != "" && classRoomId != null) {
            dateParams["class_room_id"] = classRoomId!!
        }
        if (additionalBook != "" && additionalBook != null) {
            dateParams["additional_book_request"] = additionalBook!!
        }
        // These !! uses make a null class, section, subject, board, flag, booksName (when books
        // are on), valueDateStr or cta throw before any request goes out. Both callers run this
        // inside a try, so the exception is swallowed and nothing is sent.
        map["class"] = strClass!!
        map["section"] = section!!
        map["subject"] = subject!!
        map["board"] = board!!
        map["teacher_id"] = state.user.teacherId

        if(isbookAvailable)
            map["books"] = booksName!!
        map["no_of_students"] = noOfStudents.toString()
        map["via"] = flag!!
        map["date_selected"] = valueDateStr!!
        // date_selected_value goes into the request body, not into the analytics map.
        dateParams["date_selected_value"] = valueDate
        map["cta"] = cta!!

        val requestBody: RequestBody = JSONObject(dateParams).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val apiConfigs = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        // state.server is passed as the target URL for this call.
        val call: Call<ClassRooms> = apiConfigs.teacherClassroom(state.server, requestBody)
        call.enqueue(object : Callback<ClassRooms> {
            override fun onResponse(call: Call<ClassRooms>, response: Response<ClassRooms>) {
                when (response.isSuccessful) {
                    true -> {
                        // OkHttp's send and receive timestamps; their difference is the round trip
                        // that delayMillis subtracts below.
                        val responseTimeSent = response.raw().sentRequestAtMillis
                        val responseTimeReceived = response.raw().receivedResponseAtMillis
                        try {
                            val timeTaken = (responseTimeReceived - responseTimeSent)
                            var ordinalTag = ""
                            try {
                                // The last entry in classrooms supplies ordinal_tag. A null body
                                // or an empty list throws, the inner catch ignores it, and
                                // ordinalTag stays "" so the video path is not taken.
                                val data = response.body()!!
                                val lastClassroom = data.classrooms[data.classrooms.size - 1]
                                val tag = lastClassroom.ordinal_tag
                                if (tag != null && tag != "") {
                                    map["ordinal_tag"] = tag
                                    ordinalTag = tag
                                }
                            } catch (e: Exception) {

                            }
                            // In the registration flow the elapsed time is measured from
                            // "reg_time" saved in Paper, and "first_class_creation" is written;
                            // otherwise it is measured from this screen's time. If "reg_time" was
                            // never saved, reading it into a Long throws and neither step happens.
                            if (flag == "registration") {
                                try {
                                    val regTime: Long = Paper.book().read("reg_time")
                                    val now: Long = System.currentTimeMillis()
                                    val finalTime: String = HomeWorkApp.convertSecondsToHMmSs(now, regTime)
                                    map["time_taken_from_registration"] = finalTime
                                    Paper.book().write("first_class_creation", System.currentTimeMillis())
                                } catch (e: Exception) {

                                }
                            } else {
                                val now: Long = System.currentTimeMillis()
                                val finalTime: String = HomeWorkApp.convertSecondsToHMmSs(now, time)
                                map["time_taken_from_homepage"] = finalTime
                            }
                            // Wait the remote-config timer minus the network round trip before
                            // leaving, so the total time from the tap roughly matches the fill
                            // animation, which also runs for `timer`. Example: timer 3000 ms and a
                            // 800 ms round trip give 2200 ms. If the call took longer than timer,
                            // delayMillis is negative and Handler clamps it to 0, so the step runs at once.
                            val delayMillis = timer - timeTaken
                            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SETUP_CLASS_DATE, map)
                            Paper.book().write("isShownShowCase", true)
                            // The delayed step is posted on the looper of the thread that
                            // delivered the response.
                            Handler(Looper.myLooper()!!)
                                    .apply {
                                        postDelayed({
                                            // The spinner lookup checks that the fragment's view
                                            // still exists when the delay ends; if it does not,
                                            // nothing happens.
                                            if (view?.findViewById<Spinner>(R.id.spinnerInterim) != null) {
                                                try {

                                                    // Only a first classroom, tagged "1st", with
                                                    // ytPlayer loaded and isVideoEnabled true opens the
                                                    // video; every other case finishes the activity.
                                                    if (ytPlayer != null && ytPlayer!!.isVideoEnabled && ordinalTag == "1st") {
                                                        goToYtPlayer(ytPlayer!!)
                                                    } else {
                                                        requireActivity().finish()
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }, delayMillis)
                                    }
                        } catch (e: Exception) {

                        }
                    }
                    // A non-success HTTP status shows the retry sheet.
                    false -> {
                        triggerTryAgainSheet()

                    }
                }


            }

            override fun onFailure(call: Call<ClassRooms>, t: Throwable) {
                try {
                    // The order matters: ConnectException is a SocketException and both are
                    // IOExceptions, so the narrower types must be checked first. Unknown types are
                    // reported under their class name.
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
                    // The Try Again sheet is shown before the failure is reported, so a problem
                    // while reporting cannot keep it hidden.
                    triggerTryAgainSheet()
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val sStackTrace: String = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace("teacherClassroom", errorType, sStackTrace)
                    }
                    catch (e:Exception){

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
                catch (e:Exception){

                }
            }
        })
    }

    /**
     * Passes each ytPlayer setting to YtPlayer as an extra, starts it and finishes the host
     * activity, so going back from the video does not return to this screen.
     */
    fun goToYtPlayer(ytPlayer: YtPlayerModel) {
        val intent = Intent(requireActivity(), YtPlayer::class.java)
        intent.putExtra("link", ytPlayer.link)
        intent.putExtra("image", ytPlayer.image)
        intent.putExtra("cta", ytPlayer.cta)
        intent.putExtra("skip_cta", ytPlayer.skip_cta)
        intent.putExtra("isVideoEnabled", ytPlayer.isVideoEnabled)
        intent.putExtra("isShowSkip", ytPlayer.isShowSkip)
        startActivity(intent)
        requireActivity().finish()

    }

    private fun standardEvents() {
        try {
            val eventBundle = Bundle()

            eventBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
            eventBundle.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, "0")
            AnalyticsTracker.addFbStandardEvents(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, eventBundle)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // With no view there is nothing to attach the key listener to.
        if (view == null) {

        } else {
            // The root view must be focusable and focused to receive key events; this is how the
            // back key reaches the listener below.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            // Only the key release is handled: it logs a back press, finishes the activity and
            // returns true to consume it, while the press itself returns false.
            requireView().setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {

                        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_IS, "Backpress")
                        requireActivity().finish()
                    } catch (e: Exception) {

                    }
                    return@setOnKeyListener true
                }
                false
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        try {

            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_IS, "")
        } catch (e: Exception) {

        }
    }

    /**
     * Every stop logs EVENT_STOP_IS with "kill", whereas a back press logs the same event with
     * "Backpress" before the activity finishes.
     */
    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_IS, "kill")
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_interim, container, false)
    }

    /**
     * Stores every value in the arguments bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back with the same keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(books: String,
                        strClass: String?,
                        section: String,
                        subject: String,
                        board: String,
                        noOfStudents: Int,
                        flag: String,
                        booksName: String?,
                        additionalBook: String?,
                        classRoomId: String,
                        isbookAvailable: Boolean) =
                InterimFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_BOOKS, books)
                        putString(ARG_CLASS, strClass)
                        putString(ARG_SECTION, section)
                        putString(ARG_SUBJECT, subject)
                        putString(ARG_BOARD, board)
                        putInt(ARG_NO_OF_STUDENTS, noOfStudents)
                        putString(ARG_FLAG, flag)
                        putString(ARG_BOOKS_NAME, booksName)
                        putString(ARG_ADD_BOOK, additionalBook)
                        putString(ARG_CLASS_ROOM_ID, classRoomId)
                        putBoolean(ARG_BOOK_AVAILABLE,isbookAvailable)
                    }
                }
    }

    /**
     * Runs on each date pick. It reveals the explanatory text and button, records the pick, closes
     * the dropdown after 250 ms, chooses the button label, starts the fill and sends the create
     * request straight away.
     */
    override fun onDateClicked(position: Int, text: String, value: String) {
        try {
            view?.findViewById<TextView>(R.id.tvInterimGoodNews)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tvInterimBody)!!.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.tvInterimRl)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tvSpinnerDefault)!!.text = text
            AnalyticsTracker.multipleEvent2("entered_date", "value", text, "entered_date_value", value)
            view?.findViewById<TextView>(R.id.tvSpinnerDefault)!!.setTextColor(resources.getColor(R.color.text_spinner))
            // valueDate and valueDateStr must be set before teacherClassroom, which reads them, is
            // called at the end of this method.
            valueDate = value
            valueDateStr = text
            Handler(Looper.myLooper()!!).postDelayed({
                // The spinner lookup confirms the view still exists when the 250 ms delay ends.
                if (view?.findViewById<Spinner>(R.id.spinnerInterim) != null) {
                    try {
                        // closes the open dropdown popup through the spinner's non-public detach hook
                        val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                        method.isAccessible = true
                        method.invoke(view?.findViewById<Spinner>(R.id.spinnerInterim))
                        view?.findViewById<FrameLayout>(R.id.llBackground)!!.setBackgroundResource(R.drawable.enter_number_bg)
                        view?.findViewById<ImageView>(R.id.ivImageDropDown)!!.setImageResource(R.drawable.octo_down_arrow)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 250)


            // Position 0 is "Today" and uses cta1, any later date uses cta2; a null or empty
            // remote label falls back to the fixed text. Example: position 2 with cta2 "" shows
            // "Create sample homework!".
            if (position == 0) {
                cta = "Start creating homework!"
                if (cta1 != null && cta1 != "")
                    cta = cta1

            } else {
                cta = "Create sample homework!"
                if (cta2 != null && cta2 != "")
                    cta = cta2

            }
            view?.findViewById<TextView>(R.id.tvInterimButton)!!.text = cta
            // The fill is set to 100 and its duration to timer, the same span that
            // teacherClassroom waits out after a successful response.
            view?.findViewById<FillProgressLayout>(R.id.fill_progress)!!.setProgressColor(R.color.base_filling)
            view?.findViewById<FillProgressLayout>(R.id.fill_progress)!!.setProgress(100)
            view?.findViewById<FillProgressLayout>(R.id.fill_progress)!!.setProgressBackgroundColor(R.color.base_button)
            view?.findViewById<FillProgressLayout>(R.id.fill_progress)!!.shouldStartFromZero(true)
            view?.findViewById<FillProgressLayout>(R.id.fill_progress)!!.setDuration(timer)
            // The request goes out as soon as a date is picked; there is no separate confirming
            // tap.
            teacherClassroom(state)
        } catch (e: Exception) {

        }
    }

    //hiding keyboard
    private fun hideKeyboard() {
        // Hides the soft keyboard for this fragment's window; requireView throws if the view has
        // not been created yet.
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    //handling bottom sheet animation down
    private fun hideShareBottomTryAgain() {
        // 500 dp converted to pixels for this display; the fade-out listener hides the sheet when
        // the slide ends.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500F, resources.displayMetrics)
        view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!
                .animate()
                .translationY(px)
                .setDuration(1000)
                .setListener(TABottomSheetFadeOutAnimator())
    }



    /**
     * Shows the Try Again sheet unless it is already visible, so repeated failures do not stack
     * animations. The error animation starts, then after 1000 ms the sheet is placed 500 dp down
     * and slides up over 1000 ms.
     */
    fun triggerTryAgainSheet() {
        try {
            // If the view is gone the !! throws and the outer catch skips everything.
            if (view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.visibility!= View.VISIBLE) {
                showErrorAnimation()
                handler.postDelayed({
                    try {
                        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500F, resources.displayMetrics)
                        view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!
                                .translationY = px
                        view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!
                                .animate().translationY(0F).setDuration(1000)
                                .setListener(TABottomSheetFadeInAnimator())
                    } catch (e: Exception) {
                    }
                }, 1000)
            }
        } catch (e: Exception) {}
    }

    //showing animation
    private fun showErrorAnimation() {
        // Plays try_again.json after 500 ms and clears it after 1000 ms, posted on the shared
        // handler.
        try {
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animTry)?.setAnimation("try_again.json")
                    view?.findViewById<LottieAnimationView>(R.id.animTry)?.playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animTry)?.clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     *  this class used for animation bottom Sheet hide
     */
    inner class TABottomSheetFadeOutAnimator : Animator.AnimatorListener {
        /**
         * When the slide down ends the sheet is set to GONE and its offset returned to 0, so only
         * its visibility keeps it hidden until triggerTryAgainSheet shows it again.
         */
        override fun onAnimationEnd(p0: Animator) {
            try {
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.translationY = 0F
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.clearAnimation()
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.visibility = View.GONE
            } catch (e: Exception) {
            }

        }

        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }

    }

    /**
     *  this class used for animation bottom Sheet show
     */
    inner class TABottomSheetFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            try {
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.clearAnimation()
            } catch (e: Exception) {
            }
        }

        /**
         * The sheet becomes visible as the slide up starts, so it is seen moving in from below.
         */
        override fun onAnimationStart(p0: Animator) {
            try {
                view?.findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain)!!.visibility = View.VISIBLE

            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }

    }

}
