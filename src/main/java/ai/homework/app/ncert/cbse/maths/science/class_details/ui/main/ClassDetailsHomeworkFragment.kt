/*
 * Shows a classroom's homework list inside ClassDetailsActivity, opens a homework's detail screen
 * or the create-homework flow, and may ask the teacher for an in-app store review. onResume reads
 * the classroom from the host activity, starts the Remote Config fetch that fills appReviewValues,
 * and requests the classroom's homeworks. A successful reply goes to handleResponse, which fills
 * the RecyclerView and then picks at most one homework to trigger the review. The review path
 * relies on state set by earlier asynchronous callbacks: reviewInfo from onViewCreated and
 * appReviewValues from getThreshold, both held at file level and shared by every instance. After a
 * review flow succeeds, the homework id is saved in SharedPreferences and the server is notified.
 * A 502 reply opens the maintenance screen, and network failures are classified and reported to
 * analytics.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.class_details.ClassDetailsActivity
import ai.homework.app.ncert.cbse.maths.science.home.PreSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.CreateHomeWork
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TeacherResponseModal
import ai.homework.app.ncert.cbse.maths.science.model.ThresholdValues
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Created in onViewCreated and used by inAppReview to launch the review flow.
 */
lateinit var reviewManager: ReviewManager
/**
 * Set only when requestReviewFlow succeeds. inAppReview reads it, so that call requires this
 * callback to have completed successfully first.
 */
private lateinit var reviewInfo: ReviewInfo
private lateinit var remoteConfig: FirebaseRemoteConfig
/**
 * Holds hw_threshold and submission_threshold parsed from Remote Config. Set only in
 * getThreshold's callback and read by handleResponse; if it is still unset there, the read throws
 * and the catch in onResponse records the exception.
 */
private lateinit var appReviewValues: ThresholdValues

class ClassDetailsHomeworkFragment : Fragment() {

    /**
     * Rebuilt as a new list on every successful response and handed to a new adapter.
     */
    private lateinit var lists:MutableList<Homework>

    private var activitiesAdapter: ActivitiesAdapter? = null
    private lateinit var sharedPref: SharedPreferences
    /**
     * Replaced in onViewCreated by the value Paper stores under "user_state"; its server field is
     * passed to both API calls.
     */
    private  var state:State=InitState.state
    /**
     * Refreshed from the host activity on each onResume and forwarded to the detail screen and the
     * create-homework screen.
     */
    private var classCode=""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_class_details_homework, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paper and the tracker are initialised before the stored state is read below.
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        state= Paper.book().read("user_state", InitState.state)
        // The preferences file named REVIEW_POSITION also holds a key of the same name, which
        // stores the id of the last homework that triggered a review.
        sharedPref = requireActivity().getSharedPreferences(REVIEW_POSITION,PRIVATE_MODE)
        // The host must be ClassDetailsActivity; any other host makes this cast throw.
        reviewManager = ReviewManagerFactory.create(activity as ClassDetailsActivity)
        // Asynchronous; if the request fails, reviewInfo stays unset.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                reviewInfo = request.result
            }
        }

        view.findViewById<LinearLayout>(R.id.llCreateHomework).setOnClickListener {
            goToNextActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // The classroom data is read again on every resume, so classCode follows whatever the
        // activity currently holds.
        val myDataFromActivity = (activity as ClassDetailsActivity).returnClassRoomId()
        classCode=myDataFromActivity.classCode

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 36-second minimum interval, fetchAndActivate reuses cached values when the last
        // fetch is younger than that, so quick resumes do not refetch.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // This fetch and the homework request below run concurrently, so handleResponse can run
        // before appReviewValues has been set.
        getThreshold()

        // Requested on every resume, so the list reloads after returning from the detail or
        // creation screens.
        getTeacherClassroom(myDataFromActivity.classroomId)
        // The key listener sits on the root view, which must be focusable and focused to receive
        // key events.
        if(view!=null){
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

                    // Acting only on ACTION_UP keeps one press from firing twice (down and up).
                    // Returning true consumes the key, so back is handled only through the
                    // explicit onBackPressed call.
                    if (event.getAction() === KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try{
                            AnalyticsTracker.lifeCycle(
                                AnalyticsTracker.EVENT_STOP_CLASS_DETAILS_HW,"Backpress")
                            requireActivity().onBackPressed()
                        }catch (e: Exception){}
                        return true
                    }
                    return false
                }
            })
        }
    }

    private fun getThreshold(){
        try {
            // Binding the listener to the activity ties it to that activity's lifecycle rather
            // than the fragment's.
            remoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener(requireActivity()) {
                    try {
                        // The "app_review" value is a JSON text whose fields map onto
                        // ThresholdValues.
                        val reviewHomework = remoteConfig.getString("app_review")
                        val values: ThresholdValues? = Gson().fromJson(reviewHomework,ThresholdValues::class.java)
                        // A null parse result leaves the previous value in place, which may still
                        // be unset.
                        if (values != null) appReviewValues = values
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
        }catch (e:Exception){
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds a fragment whose arguments bundle carries the two strings under ARG_PARAM1 and
         * ARG_PARAM2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClassDetailsHomeworkFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Logs the stop event with the label "kill", next to the "Backpress" label sent by the
     * back-key listener.
     */
    override fun onStop() {
        super.onStop()
        try{
            AnalyticsTracker.lifeCycle(
                AnalyticsTracker.EVENT_STOP_CLASS_DETAILS_HW,"kill")

        }catch (e: Exception){}
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_DESTROY_CLASS_DETAILS_HW,"")
    }

    /**
     * Initialisation is repeated here because onStart runs again when the fragment restarts
     * without going through onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_START_CLASS_DETAILS_HW,"")
    }

    /**
     * Posts a JSON body of the form {"teacher_id": id} to notifyAppReviewSubmission after a review
     * flow succeeds; only failures are acted on.
     */
    private fun inApiReviewService(teacherId: String) {
        // The ArrayMap is turned into JSON through JSONObject's Map constructor.
        val params: ArrayMap<String, String> = ArrayMap()
        params["teacher_id"] = teacherId
        val body: RequestBody =
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                JSONObject(params).toString()
            )

        val api: SignupApiConfig = ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )
        // onResponse is empty, so any reply, successful or not, is ignored.
        api.notifyAppReviewSubmission(body,state.server).enqueue(object : Callback<TeacherResponseModal?> {
            override fun onFailure(call: Call<TeacherResponseModal?>, t: Throwable) {

                try {
                    // The callback can arrive after the view is destroyed, so the progress bar is
                    // looked up and hidden only when it is still found.
                    if (view?.findViewById<View?>(R.id.progressBar) != null) {
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }

                    var errorType = ""
                    // Order matters: ConnectException is a SocketException, which is an
                    // IOException, so the narrower types are checked first. JsonSyntaxException,
                    // TimeoutException and NetworkErrorException are not IOExceptions, so their
                    // branches stay reachable after the IOException branch.
                    when (t) {
                        is ConnectException -> {
                            errorType = "ConnectException";
                        }
                        is SocketException -> {
                            errorType = "SocketException"
                        }
                        is JsonSyntaxException -> {
                            errorType = "JsonSyntaxException"
                        }
                        is IOException -> {
                            errorType = "IOException"
                        }
                        is TimeoutException -> {
                            errorType = "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            errorType = "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            // Every other throwable is reported under its simple class name.
                            errorType = t.javaClass.simpleName
                        }

                    }
                    // The full stack trace is rendered to a string and sent together with the
                    // error type.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()

                        // Reported under the label "addChapterNotification", the same label passed
                        // to onFailure below.
                        AnalyticsTracker.printStackTrace("addChapterNotification",errorType,exceptionAsString)
                    }catch (e: Exception){
                    }

                    AnalyticsTracker.onFailure(
                        "addChapterNotification",
                        errorType
                    )
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){
                }
            }

            override fun onResponse(call: Call<TeacherResponseModal?>, response: Response<TeacherResponseModal?>) {
            }

        })

    }

    private fun getTeacherClassroom(classroomId:String) {

        val api: SignupApiConfig = ServerConfig.retrofit.create(
            SignupApiConfig::class.java
        )

        // Fetches the classroom's homeworks. A successful non-null body feeds handleResponse, a
        // 502 opens the maintenance page, and network failures show the try-again sheet.
        api.uniqueHomeworkClassroom(state.server ,classroomId).enqueue(object : Callback<CreateHomeWork?> {
            override fun onFailure(call: Call<CreateHomeWork?>, t: Throwable) {
                try {
                    // Guards against the view being gone before the callback arrives.
                    if (view?.findViewById<View?>(R.id.progressBarHome) != null) {
                        view!!.findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.GONE
                    }

                    var errorType=""
                    // Same classification order as in inApiReviewService, reported under the
                    // "uniqueHomeworkClassroom" label.
                    when (t) {
                        is ConnectException -> {
                            errorType="ConnectException";
                        }
                        is SocketException -> {
                            errorType="SocketException"
                        }
                        is JsonSyntaxException -> {
                            errorType="JsonSyntaxException"
                        }
                        is IOException -> {
                            errorType="IOException"
                        }
                        is TimeoutException -> {
                            errorType="TimeoutException"
                        }
                        is NetworkErrorException -> {
                            errorType="NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            // Any throwable not listed above is reported by its simple class name.
                            errorType=t.javaClass.simpleName
                        }

                    }
                    (activity as? BaseActivity)?.triggerTryAgainSheet()
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()

                        AnalyticsTracker.printStackTrace("uniqueHomeworkClassroom",errorType,exceptionAsString)
                    }catch (e: Exception){
                    }

                    AnalyticsTracker.onFailure(
                        "uniqueHomeworkClassroom",
                        errorType
                    )
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){
                }

                // This logging runs even when the reporting inside the try above threw.
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<CreateHomeWork?>, response: Response<CreateHomeWork?>) {
                // 502 is checked before isSuccessful. isAdded guards showMaintenancePage, whose
                // requireContext and requireActivity calls throw when the fragment is detached.
                if(response.code()==502){
                    if (isAdded) showMaintenancePage()
                }
                else if (response.isSuccessful) {

                    // A successful reply with a null body leaves the list unchanged.
                    if(response.body()!=null){
                        try {

                            // Exceptions thrown while building the list or choosing a review
                            // prompt are caught and recorded here.
                            handleResponse(response.body()!!.homeworks)

                        }catch (e:Exception){
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Other error codes are only logged; no sheet or maintenance page is shown.
                    Log.d("network", "failure response not successful")
                }
            }

        })

    }

    /**
     * Opens MaintenanceActivity and finishes the host activity, so back does not return to the
     * class details.
     */
    fun showMaintenancePage(){
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Shows the homeworks in the RecyclerView, then scans backwards from a start index for the
     * first homework that is past due, has enough submissions and did not already trigger a
     * review, and launches the review flow for it.
     */
    private fun handleResponse(homeWorkModal:List<Homework>) {

            lists=arrayListOf<Homework>()
            for (homework in homeWorkModal){
                // Mutates the response objects themselves; getItemViewType reads this field.
                homework.activity_type="add_class"
            }

            lists.addAll(homeWorkModal)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            if (view?.findViewById<View?>(R.id.progressBarHome) != null) {
                view!!.findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.GONE
            }
        // Uses view!!, so this must run while the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.rvListHwDetails).visibility=View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rvListHwDetails).layoutManager = layoutManager
            activitiesAdapter = ActivitiesAdapter(lists)
            view!!.findViewById<RecyclerView>(R.id.rvListHwDetails).adapter = activitiesAdapter
            // The adapter is new on every call, so this simply binds the fresh list.
            activitiesAdapter!!.notifyDataSetChanged()

        // Example: hw_threshold 3 with five homeworks passes this check, while two homeworks skip
        // the whole review block.
        if (lists.size>=appReviewValues?.hw_threshold!!) {
            var positionHw = lists.size
            positionHw -= appReviewValues?.hw_threshold!!

            // The stored id defaults to a single space, so with nothing stored no homework matches
            // and indexOfFirst returns -1.
            var currentIndex = lists.indexOfFirst { it.homework_id == sharedPref?.getString(
                REVIEW_POSITION,
                " "
            ) }
            if (currentIndex == -1) {
                // With no stored match, the start is capped to the last index. Example: threshold
                // 3 with five homeworks starts at 3, and with three homeworks starts at min(3, 2)
                // = 2. With threshold 0 and an empty list, the start is -1 and the loop below runs
                // no iterations.
                currentIndex = minOf(appReviewValues?.hw_threshold!!, lists.size - 1)
            }

            // Walks from currentIndex down to 0; the break means at most one review flow is
            // launched per response.
            for (index in currentIndex downTo 0) {

                // due_timestamp is in epoch milliseconds; the homework counts as due once the
                // current time is after it.
                val due = Timestamp(System.currentTimeMillis()).after(Timestamp(lists[index].due_timestamp))
                // The elvis operator binds tighter than >=, so a null submission count is compared
                // as 0.
                val totalSubmission =
                    lists[index].total_submissions ?: 0 >= appReviewValues?.submission_threshold!!
                // The final check skips the homework stored as the last one to trigger a review,
                // even when it is at the start index.
                if (due and totalSubmission && sharedPref?.getString(
                        REVIEW_POSITION,
                        " "
                    ) != lists[index].homework_id
                ) {
                    inAppReview(lists[index])
                    break
                }
            }

                val layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                if (view?.findViewById<View?>(R.id.progressBarHome) != null) {
                    view!!.findViewById<ProgressBar>(R.id.progressBarHome).visibility =
                        View.GONE
                }
            }
    }

    /**
     * Has a single view type, so every row uses the class_details_hw_item layout and
     * ClassDetailsHomeworkHolder.
     */
    inner class ActivitiesAdapter(private val lists:List<Homework>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            // Every activity_type, including "add_class", maps to TYPE_HOMEWORK.
            return when (lists[position].activity_type) {
                "add_class" -> TYPE_HOMEWORK
                else -> {TYPE_HOMEWORK}
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_HOMEWORK-> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.class_details_hw_item, parent, false)
                    ClassDetailsHomeworkHolder(view)
                }

                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.class_details_hw_item, parent, false)
                    ClassDetailsHomeworkHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                // Rows are bound only for view type TYPE_HOMEWORK.
                TYPE_HOMEWORK->{
                    (holder as ClassDetailsHomeworkHolder).bindViews(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        /**
         * The lint suppression covers the SimpleDateFormat instances built without a Locale, which
         * format in the device's default locale.
         */
        @SuppressLint("SimpleDateFormat")
        inner class ClassDetailsHomeworkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val llHwItem = itemView.findViewById<LinearLayout>(R.id.llHwItem)
            private val tvSpace = itemView.findViewById<TextView>(R.id.tvSpace)
            private val tvChapterName = itemView.findViewById<TextView>(R.id.tvChapterName)
            private val tvDueDate = itemView.findViewById<TextView>(R.id.tvDueDate)
            private val tvTotalSubmissions = itemView.findViewById<TextView>(R.id.tvTotalSubmissions)
            private val assignedOn = itemView.findViewById<TextView>(R.id.assignedOn)
            private val indicator = itemView.findViewById<TextView>(R.id.indicator)
            private val tag = itemView.findViewById<TextView>(R.id.tag)
            private val tvDueDateHeader = itemView.findViewById<TextView>(R.id.tvDueDateHeader)


            /**
             * These fields hold values from the most recent bindViews call on this holder;
             * goToHomeWorkDetailPage reads them when the row is clicked.
             */
            var homework: Homework? = null
            var valueDateStart:String=""
            var initTimestamp:Long=0
            var dateSelectedStart:String=""
            var parsedStartDate:String=""
            var strSsubject:String=""
            var initStartTime:String=""
            var timestamp:String=""
            fun bindViews(position: Int) {
                homework =lists[position]
                // Reset on every bind because quiz rows overwrite the header, and a recycled
                // holder would otherwise keep that text.
                tvDueDateHeader.text="Deadline"
                // The type tag: pdf_assignment reuses the homework drawable, and unknown or null
                // types make the tag INVISIBLE so it still keeps its space.
                if (lists[position].homework_type != null && lists[position].homework_type=="quiz") {
                    tag.visibility=View.VISIBLE
                    tag.text = "Quiz"
                    tag.setBackgroundResource(R.drawable.quiz_tag)
                } else if (lists[position].homework_type != null && lists[position].homework_type== "worksheet") {
                    tag.visibility=View.VISIBLE
                    tag.text = "WorkSheet"
                    tag.setBackgroundResource(R.drawable.worksheet_tag)
                } else if (lists[position].homework_type != null && lists[position].homework_type=="homework") {
                    tag.visibility=View.VISIBLE
                    tag.text = "Homework"
                    tag.setBackgroundResource(R.drawable.hw_tag)
                } else if (lists[position].homework_type != null && lists[position].homework_type=="pdf_assignment") {
                        tag.visibility=View.VISIBLE
                        tag.text = "PDF Assignment"
                        tag.setBackgroundResource(R.drawable.hw_tag)
                } else {
                    tag.visibility=View.INVISIBLE
                }

                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val outputDateFormat = SimpleDateFormat("hh:mm a, EEEE(dd MMM)")
                val outputDateFormatHw = SimpleDateFormat("EEE(dd MMM)")
                val date: Date
                // A due_timestamp of 0 falls back to parsing deadline as yyyy-MM-dd; a deadline in
                // another format makes parse throw out of bindViews.
                if(lists[position].due_timestamp!=0L) {
                     val dueTimestamp:Timestamp= Timestamp(lists[position].due_timestamp)
                     date = Date(dueTimestamp.getTime())

                } else {
                     date = inputDateFormat.parse(lists[position].deadline)
                }

                // submitted_on holds only a date, so the parsed Date is midnight in the default
                // time zone.
                val formattedDateAssigned: Date = inputDateFormat.parse(lists[position].submitted_on)
                val assignedMillis = formattedDateAssigned.time

                val dtSubmittedOn = outputDateFormat.format(formattedDateAssigned)
                val dtSubmittedOnHw = outputDateFormatHw.format(formattedDateAssigned)

                val aftertwelfth = dtSubmittedOn.replace("am", "AM", false)
                val afterpm = aftertwelfth.replace("pm", "PM", false)
                "Assigned on $afterpm"
                // Shown as a short weekday followed by the day and short month in parentheses,
                // unless the check below replaces it.
                val assignedOntoday = "Assigned on $dtSubmittedOnHw"
                this.assignedOn.text = assignedOntoday
                val todayDay = SimpleDateFormat("yyyy-MM-dd")
                val postDay = SimpleDateFormat("yyyy-MM-dd")

                // Both days are formatted in the default time zone, so "Assigned Today" is shown
                // when the submitted date equals the local calendar day.
                val todayText = todayDay.format(Date(System.currentTimeMillis()))
                val assignedDayText = postDay.format(Date(assignedMillis))

                if (todayText == assignedDayText) {
                    this.assignedOn.text = "Assigned Today"
                }

                tvChapterName.text = lists[position].title
                // The full deadline text, also passed as formattedDate to the detail screen for
                // every homework type.
                val dtDeadline = outputDateFormat.format(date)
                // Upper-cases the am/pm marker in case the default locale renders it in lower
                // case.
                val timeTemp = dtDeadline.replace("am", "AM", false)
                val time = timeTemp.replace("pm", "PM", false)
                if (lists[position].homework_type != null && lists[position].homework_type== "quiz") {
                    // Quiz rows show the duration in minutes here, and the start/end window goes
                    // into the header below.
                    tvDueDate.text = "${lists[position].quiz_duration} mins"
                    val outputQuizDateTime = SimpleDateFormat("hh:mm a(EEEE)")
                    val convertHourFormate = SimpleDateFormat("hh:mm a")
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd")

                    // Quizzes always use start_timestamp and due_timestamp, whether or not
                    // due_timestamp is 0.
                    val dueDate = Timestamp(lists[position].due_timestamp)
                    val duedatetime: Date = (dueDate)
                    val startDate = Timestamp(lists[position].start_timestamp)
                    val startDatetime: Date = (startDate)

                    val currentDate=Date()
                    // Whole dates are compared. With today as 31 March, 1 April is labelled
                    // Tomorrow and 2 April Day After. Any other day uses the full weekday format.
                    val currentDateStr = simpleDate.format(currentDate)
                    val currentTomorrowDateStr = DateTimeHelper.dateFromToday(1)
                    val currentDayAfterStr = DateTimeHelper.dateFromToday(2)


                    val startTimeText = when {
                        "$currentDateStr" == simpleDate.format(startDatetime) -> convertHourFormate.format(startDatetime)+"(Today)"
                        "$currentTomorrowDateStr" == simpleDate.format(startDatetime) -> convertHourFormate.format(startDatetime)+"(Tomorrow)"
                        "$currentDayAfterStr" == simpleDate.format(startDatetime) -> convertHourFormate.format(startDatetime)+"(Day After)"
                        else -> {
                            outputQuizDateTime.format(startDatetime)
                        }
                    }


                    val dueTimeText = when {
                        "$currentDateStr" == simpleDate.format(duedatetime) -> convertHourFormate.format(duedatetime)+"(Today)"
                        "$currentTomorrowDateStr" == simpleDate.format(duedatetime) -> convertHourFormate.format(duedatetime)+"(Tomorrow)"
                        "$currentDayAfterStr" == simpleDate.format(duedatetime) -> convertHourFormate.format(duedatetime)+"(Day After)"
                        else -> {
                            outputQuizDateTime.format(duedatetime)
                        }
                    }
                    // Produces two lines in the header, "Start: …" and "End: …", with the end
                    // marker upper-cased.
                    val dueDateTime = "Start: " + startTimeText  + "\nEnd: " + dueTimeText.replace("pm","PM").replace("am","AM").replace("pm","PM").replace("am","AM")

                    tvDueDateHeader.text=dueDateTime
                    // Overwrites the model's show_answer_key_after for quizzes; the click handler
                    // then passes this text to the detail screen.
                    lists[position].show_answer_key_after  = startTimeText  + " till\n" + dueTimeText.replace("pm","PM").replace("am","AM").replace("pm","PM").replace("am","AM")

                }else{
                    tvDueDate.text=time
                }
                tvTotalSubmissions.text = lists[position].total_submissions.toString()


                // Reset first because holders are recycled; the spacer shows only under the last
                // row.
                tvSpace.visibility = View.GONE
                if (position == lists.size - 1) {
                    tvSpace.visibility = View.VISIBLE
                }
                // Shows a "N new" badge when unviewed_submissions is above zero, for example "3
                // new".
                if (lists[position].unviewed_submissions > 0) {
                    indicator.visibility = View.VISIBLE
                    indicator.text = "${lists[position].unviewed_submissions} new"
                } else {
                    indicator.visibility = View.GONE
                }
                // Stored on the holder so goToHomeWorkDetailPage can send them as value_date_start
                // and initTimestamp.
                valueDateStart = lists[position].start_date
                initTimestamp = lists[position].start_timestamp ?: 0

                // Tapping a row logs an analytics event with the class, section and subject, then
                // opens the detail screen.
                llHwItem.setOnClickListener {
                    val myDataFromActivity = (activity as ClassDetailsActivity).returnClassRoomId()

                    // The header must have the form standard-section subject, for example "8-A
                    // Maths", which gives class "8", section "A" and subject "Maths". A header
                    // without "-", or without a space after it, makes the indexing throw.
                    val data = myDataFromActivity.header.split("-")
                    val headString = data[1].split(" ")
                    val strStandard = data[0]
                    val strSection = headString[0]
                    strSsubject = headString[1]
                    val maps = HashMap<String, String?>()
                    maps["class"] = strStandard
                    maps["section"] = strSection
                    maps["subject"] = strSsubject
                    maps["title"] = lists[position].title
                    maps["ordinal_tag"] = lists[position].ordinal_tag
                    maps["total_students"] = lists[position].total_students.toString()
                    maps["total_didnt_start"] = lists[position].total_didnt_start.toString()
                    maps["total_completed"] = lists[position].total_completed.toString()
                    maps["deadline"] = lists[position].deadline
                    maps["submitted_on"] = lists[position].submitted_on
                    maps["assigned_on"] = dtSubmittedOnHw
                    maps["new_submissions"] = lists[position].new_submissions.toString()
                    // flow_type is added only when homework_type is non-null.
                    if (lists[position].homework_type != null) {
                        maps["flow_type"] =lists[position].homework_type
                    }

                    AnalyticsTracker.logEvent(
                        AnalyticsTracker.EVENT_HOMEWORKS_CLICKED,
                        maps
                    )
                    // Passes the formatted deadline as formattedDate, and an "Assigned on" label
                    // rebuilt from the short date format.
                    goToHomeWorkDetailPage(
                        lists[position].show_answer_key_after,
                        lists[position].classroom_id,
                        myDataFromActivity, time,
                        lists[position].title,
                        lists[position].homework_id, "Assigned on $dtSubmittedOnHw",
                        lists[position].total_submissions,
                        lists[position].due_timestamp,
                        lists[position].homework_type,
                        lists[position].quiz_duration,
                        lists[position].file_url,
                        lists[position].metadata?.questionStat,
                        lists[position].allowLateSubmission ?: false
                    )
                }
            }

            /**
             * Opens HomeWorkDetailActivity with the row's values and the holder's stored fields as
             * extras.
             */
            private fun goToHomeWorkDetailPage(
                show_answer_key_after: String?,
                classroom_id: String?,
                myDataFromActivity: PassData,
                formattedDate: String?,
                title: String?,
                homeworkId: String?,
                submittedOnDate: String?,
                totalSubmissions: Int,
                due_timestamp: Long,
                homework_type: String?,
                duration: Int,
                homework_file:String?,
                homeworkQuestionState:String?,
                allowLateSubmission:Boolean
            ) {
                val intent = Intent(activity, HomeWorkDetailActivity::class.java)
                intent.putExtra("classroom_id", classroom_id)
                intent.putExtra("ordinal_tags", myDataFromActivity.ordinalTag)
                intent.putExtra("header", myDataFromActivity.header)
                intent.putExtra("formattedDate", formattedDate)
                intent.putExtra("submittedOnDate", submittedOnDate)
                intent.putExtra("homeworkId", homeworkId)
                intent.putExtra("title", title)
                intent.putExtra("totalCompleted", totalSubmissions)
                intent.putExtra("due_timestamp", due_timestamp)
                intent.putExtra("value_date_start",valueDateStart)
                intent.putExtra("date_selected_start",dateSelectedStart)
                intent.putExtra("parsedStartDate",parsedStartDate)
                intent.putExtra("strSubject",strSsubject)
                intent.putExtra("initStartTime",initStartTime)
                intent.putExtra("timeStamp",timestamp)
                intent.putExtra("initTimestamp",initTimestamp)
                // Sends the holder's homework, set by the last bind; Homework must be Serializable
                // for this cast to succeed.
                intent.putExtra("homework_object",homework as Serializable)
                intent.putExtra("classCode",classCode)
                intent.putExtra("homeworkQuestionStat",homeworkQuestionState)
                intent.putExtra("homeworkFile",homework_file)
                intent.putExtra("allowLateSubmission",allowLateSubmission)
                // A null homework type is sent as "homework".
                if(homework_type==null) {
                    intent.putExtra("homework_type", "homework")

                }else{
                    intent.putExtra("homework_type", homework_type)
                }
                intent.putExtra("show_answer_key_after", show_answer_key_after)
                intent.putExtra("duration", duration)
                // With CLEAR_TOP and SINGLE_TOP, an existing HomeWorkDetailActivity in the task is
                // brought to the top and receives the new intent instead of a second instance
                // being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }

        /**
         * The only view type returned by getItemViewType.
         */
        private val TYPE_HOMEWORK=0
    }

    /**
     * Starts the create-homework flow in PreSelectionActivity with the classroom data from the
     * host activity.
     */
    private fun goToNextActivity() {
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_CREATE_HOMEWORK_CLICKED, null)

        val dtStart = System.currentTimeMillis()
        // Stores the start time of the creation flow in Paper under "homework_creation".
        Paper.book().write("homework_creation", dtStart)

        val nextScreen = Intent(getActivity(), PreSelectionActivity::class.java)
        val myDataFromActivity = (activity as ClassDetailsActivity).returnClassRoomId()

        nextScreen.putExtra("header", myDataFromActivity.header)
        nextScreen.putExtra("classroom_id", myDataFromActivity.classroomId)
        nextScreen.putExtra("book_id", myDataFromActivity.bookId)
        nextScreen.putExtra("uniqueId", myDataFromActivity.uniqueId)
        nextScreen.putExtra("homeworkCta", "manage")
        nextScreen.putExtra("board", myDataFromActivity.board)
        nextScreen.putExtra("firsthwdate", myDataFromActivity.firsthomeworkdate)
        nextScreen.putExtra("noOfStudents", myDataFromActivity.noOfStudents)
        nextScreen.putExtra("school", myDataFromActivity.school)
        nextScreen.putExtra("classCode", classCode)
        // A null ordinalTag is sent as an empty string.
        nextScreen.putExtra("ordinalTag", myDataFromActivity.ordinalTag ?: "")

        startActivity(nextScreen)
    }

    /**
     * Launches the Play review flow for the chosen homework. On success it logs the event, stores
     * the homework id so handleResponse skips that homework later, and notifies the server.
     */
    private fun inAppReview(homeworkModel: Homework) {
        // Needs reviewInfo to have been set by the request in onViewCreated.
        val flow =
            reviewManager.launchReviewFlow(activity as ClassDetailsActivity, reviewInfo)
        flow.addOnCompleteListener { task ->

            if (task.isSuccessful) {
                val maps = HashMap<String, String?>()
                maps["last_hw_ordinal_tag"] = homeworkModel.ordinal_tag
                maps["last_hw_submissions"] = homeworkModel.total_submissions.toString()
                AnalyticsTracker.logEvent(
                    "trigger_review_popup",
                    maps
                )
                // apply() writes asynchronously; the value is used on the next handleResponse
                // call.
                val editor = sharedPref.edit()
                editor.putString(REVIEW_POSITION, homeworkModel.homework_id)
                editor.apply()

                // teacher_id must be non-null here.
                inApiReviewService(homeworkModel.teacher_id!!)


            } else {
                // A failed flow is only logged; nothing is stored, so a later response can try the
                // same homework again.
                AnalyticsTracker.logEvent("review_not_posted", null)
            }

        }

    }
}

/**
 * Bundle keys used by newInstance for its two arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
const val CLASS_DETAILS_HOMEWORK = 0
/**
 * Used both as the SharedPreferences file name and as the key for the last reviewed homework id.
 */
const val REVIEW_POSITION = "last_trigger_review"
/**
 * Passed as the mode argument to getSharedPreferences in onViewCreated.
 */
var PRIVATE_MODE = 0
