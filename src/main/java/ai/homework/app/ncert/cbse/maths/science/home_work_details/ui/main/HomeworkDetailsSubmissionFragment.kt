/*
 * Lists the students' submissions for one homework and tracks which of them the teacher has
 * scrolled past. Each resume requests the homework detail and binds the submissions, in reverse of
 * server order, to SelectedAdapter. With no submissions it shows an empty-state animation. It also
 * writes the new-submission count into the host's indicator. Scroll stops and onPause record every
 * row up to the last fully visible one; onPause then posts those ids to SessionManager and
 * publishes a classroom refresh. A tapped row, or a dummy submission requested from the updates
 * timeline, opens StudentSubmissionActivity.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel
import ai.homework.app.ncert.cbse.maths.science.model.Submission
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * These are the same strings as the literal Paper keys used in goToNextActivty and onViewCreated.
 */
const val IS_COMING_FROM_PREVIOUS_SCREEN = "isFromPreviousScreen"
const val USER_STATE = "user_state"

class HomeworkDetailsSubmissionFragment : Fragment() {
    /**
     * Reversed submissions from the last non-empty reply. Layout-manager positions index into it,
     * so its order must match the adapter's. It stays uninitialized until such a reply arrives.
     */
    private lateinit var list: List<Submission>
    private var param1: String? = null
    private var param2: String? = null
    private var state: State = InitState.state
    /**
     * Taken from the host's pass data on each resume. "pdf_assignment" turns row counts into
     * placeholders, and the value is forwarded to StudentSubmissionActivity.
     */
    private var homeworkType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Fetches again on every resume, so coming back from a student's submission reloads the list
     * and the counts.
     */
    override fun onResume() {
        super.onResume()
        try {
            val passData = (activity as HomeWorkDetailActivity).returnHomeworkId()
            this.homeworkType = passData?.homeworkType ?: ""
            // passData!! throws when the host has no data. The outer catch then skips both the
            // request and the key listener.
            getHomeworkDetail(passData!!.homework_id,passData.header, passData.ordinalTags)
            view ?: return

            view?.apply {
                isFocusableInTouchMode = true
                requestFocus()
                // Consumes only the back-key release. The HomeWorkApp flags are tested in order,
                // and the first one set picks which host sheet to hide; otherwise the updates tab
                // is requested.
                setOnKeyListener { v, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            try {
                                UpdatesConst.dummySubmissionTimelineCardClicked=false
                                AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_SUB,"Backpress")
                                if (HomeWorkApp.isBmDelVisible) {
                                    handleActionDup();
                                } else if (HomeWorkApp.isBmDupVisible) {
                                    handleActionDel()
                                } else if (HomeWorkApp.isBmVisible) {
                                    handleAction()
                                }else{
                                    if(passData.isNotification){
                                        UpdatesConst.navigateToUpdatesTab.postValue(true)
                                    }else{
                                        UpdatesConst.navigateToUpdatesTab.postValue(true)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return@setOnKeyListener true
                        }
                    }
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleActionDup() {
        (activity as HomeWorkDetailActivity).hideDuplicateBottomSheet()
    }

    private fun handleActionDel() {
        (activity as HomeWorkDetailActivity).hideDelBottomSheet()
    }

    private fun handleAction() {
        (activity as HomeWorkDetailActivity).hideShareSheet()
    }

    private fun handlebackPress() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_SUB,"kill")
        }catch (e:Exception){

        }
    }

    /**
     * Records the rows visible when leaving, then sends every id gathered so far. If no
     * submissions ever loaded, reading list throws and the catch swallows it, so nothing is sent.
     */
    override fun onPause() {
        super.onPause()
        try {
            val llm =
                requireView().findViewById<RecyclerView>(R.id.rvListHwDetailsSubmission).layoutManager as LinearLayoutManager
            getLastVisibleItemFromRv(llm, list)
            // The set is never emptied, so each pause sends again every id seen since this
            // fragment instance was created.
            updateUnViewedSubmissions()
        }catch (e:Exception){

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_HW_DETAILS_SUB,"")
    }

    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_HW_DETAILS_SUB,"")
    }

    /**
     * Sends the same detail request as the question tab, but only submissions, the question count
     * and new_submissions are used here. headerStr and ordinalTags pass through for the row-click
     * analytics.
     */
    private fun getHomeworkDetail(homework_id: String,headerStr: String,ordinalTags:String) {
        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getHomeworkDetail(state.server, homework_id)
            .enqueue(object : Callback<StudentSubmissionModel> {
                override fun onResponse(
                    call: Call<StudentSubmissionModel>,
                    response: Response<StudentSubmissionModel>
                ) {
                    if (response.isSuccessful) {
                        // A null body reaches the elvis and shows the empty state. apply returns
                        // the body itself, so the elvis never runs for a non-null body.
                        response.body()?.apply {
                            try {
                                var newSubmCnt = new_submissions
                                // An empty submissions list shows the empty animation, but the
                                // new-count indicator below is still updated.
                                if (submissions.isEmpty().not()) {

                                    // When the timeline card asked for a dummy submission, its
                                    // dummy items are posted to LiveData. The observer set up in
                                    // onViewCreated clears the flag and opens one of them.
                                    if(UpdatesConst.dummySubmissionTimelineCardClicked){
                                        response.body()?.let {
                                            openDummySubmission(it)
                                        }
                                    }

                                    view?.findViewById<View>(R.id.llSubmission)?.let {
                                        requireView().findViewById<FrameLayout>(R.id.llSubmission).visibility =
                                            View.GONE
                                    }

                                    requireView().findViewById<RecyclerView>(R.id.rvListHwDetailsSubmission).visibility = View.VISIBLE
                                    val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    requireView().findViewById<RecyclerView>(R.id.rvListHwDetailsSubmission).layoutManager = llm

                                    if (response.body()!!.submissions.isEmpty().not()) {
                                        // list and the adapter each get their own reversed copy,
                                        // so a position means the same row in both.
                                        list = response.body()!!.submissions.reversed()

                                        // questionSize feeds the "x out of n" text. The adapter is
                                        // inner so it can reach homeworkType and the fragment's
                                        // navigation and tracking methods.
                                        requireView().findViewById<RecyclerView>(R.id.rvListHwDetailsSubmission).adapter = SelectedAdapter(
                                            subModuleList = response.body()!!.submissions.reversed(), requireContext(),
                                            questionSize = response.body()!!.questions.size,
                                            headerLString = headerStr,
                                            ordinalTags = ordinalTags
                                        )
                                    }
                                } else {
                                   showLottieAnimation()
                                }
                                // The indicator belongs to the host activity's layout, not this
                                // view. Counts above zero show "N new", so 3 gives "3 new".
                                val indicator = requireActivity().findViewById<TextView>(R.id.indicator)
                                if (newSubmCnt > 0) {
                                    indicator.text = "$newSubmCnt new"
                                    indicator.visibility = View.VISIBLE
                                } else {
                                    indicator.visibility = View.GONE
                                }
                            } catch (e: Exception) {

                            }
                        }?:showLottieAnimation()
                        // The progress bar is hidden after both the list and the empty-state
                        // outcomes.
                        view?.findViewById<View>(R.id.progressBarSubmission)?.let {
                            requireView().findViewById<ProgressBar>(R.id.progressBarSubmission).visibility = View.GONE
                        }
                    } else {
                        view?.findViewById<View>(R.id.progressBarSubmission)?.let {
                            requireView().findViewById<ProgressBar>(R.id.progressBarSubmission).visibility = View.GONE
                        }
                        Log.d("network", "failure response not successful")
                    }
                }

                // Hides the progress bar, shows the host's try-again sheet, then reports the error
                // label and the stack trace.
                override fun onFailure(call: Call<StudentSubmissionModel>, t: Throwable) {
                    view?.findViewById<View>(R.id.progressBarSubmission)?.let {
                        requireView().findViewById<ProgressBar>(R.id.progressBarSubmission).visibility = View.GONE
                    }
                    try {
                        // Order matters: ConnectException is a SocketException, which is an
                        // IOException, so the narrower types must come first to get their own
                        // label. Any other throwable is reported under its class name.
                        var err = when (t) {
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
                        (activity as BaseActivity).triggerTryAgainSheet()
                        try {
                            var sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            var st = sw.toString() // stack trace as a string
                            AnalyticsTracker.printStackTrace("getHomeworkDetail", err.toString(), st)
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure("getHomeworkDetail", err.toString())
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }

                    t.printStackTrace()
                }
            })
    }

    /**
     * Posts each submission marked isDummy. postValue keeps only the newest pending value, so with
     * several dummies the observer may receive just the last.
     */
    fun openDummySubmission(submissionModel: StudentSubmissionModel) {
        for (item in submissionModel.submissions) {
            if (item.isDummy) {
                UpdatesConst.showAnswersOfDummySubmission.postValue(item)
            }
        }
    }

    /**
     * Records in Paper that the next screen was opened from here (onViewCreated resets the flag to
     * false), then starts StudentSubmissionActivity with the row's ids. A subjective_correct of
     * "NA" adds is_mcq true; any other value leaves the extra out.
     */
    fun goToNextActivty(homeworkId: String,studentHomeworkId: String, studentId: String,name:String,subjectiveCorrect:String) {
        Paper.book().write("isFromPreviousScreen", true)
        val intent =
            Intent(requireContext(), StudentSubmissionActivity::class.java).apply {
                putExtra("studentHomeworkId", studentHomeworkId)
                putExtra("studentId", studentId)
                putExtra("homeworkId", homeworkId)
                putExtra("name", name)
                putExtra("homework_type",homeworkType)
                putExtra("via","submissions")
                if(subjectiveCorrect=="NA"){
                    putExtra("is_mcq",true)
                }
            }
        // CLEAR_TOP brings an existing StudentSubmissionActivity forward and finishes the
        // activities above it, instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
    }

    /**
     * Swaps the list for the empty-state frame, starts the animation after 500 ms and calls
     * clearAnimation at 1000 ms. Each delayed step checks again that the view still exists.
     */
    private fun showLottieAnimation() {
        try {
            requireView().findViewById<RecyclerView>(R.id.rvListHwDetailsSubmission).visibility =
                View.GONE
            requireView().findViewById<FrameLayout>(R.id.llSubmission).visibility =
                View.VISIBLE
            // Uses the current thread's looper. Callers are Retrofit callbacks, which run on the
            // main thread, so myLooper is not null there.
            Handler(Looper.myLooper()!!).apply {
                postDelayed({
                    view?.findViewById<View>(R.id.animSubmission)?.let {
                        requireView().findViewById<LottieAnimationView>(R.id.animSubmission)
                            .setAnimation("subjective_empty.json")
                        requireView().findViewById<LottieAnimationView>(R.id.animSubmission)
                            .playAnimation() // empty screen lottie

                    }
                }, 500)
                postDelayed({
                    view?.findViewById<View>(R.id.animSubmission)?.let {
                        requireView().findViewById<View>(R.id.animSubmission).clearAnimation()
                    }
                }, 1000)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Inner so it can call the fragment's getLastVisibleItemFromRv and goToNextActivty and read
     * homeworkType.
     */
    inner class SelectedAdapter(
        var subModuleList: List<Submission>,
        val ctx: Context,
        val questionSize: Int,
        val headerLString:String,
        val ordinalTags:String
    ) :
        RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.class_details_submission_item,
                        parent,
                        false
                    )
            )
        }

        /**
         * Kept so the same listener can be removed when this adapter is detached.
         */
        private var scrollListener: RecyclerView.OnScrollListener? = null

        /**
         * The listener is added only for a linear manager with at least one row. onResponse sets
         * the layout manager before the adapter, so the manager is already present here.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager && itemCount > 0) {
                val llm = layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Every scroll state change, including the final stop, adds the rows up to
                        // the last fully visible one.
                        getLastVisibleItemFromRv(llm, subModuleList)
                    }
                }.also { scrollListener = it })
            }
        }

        // Each resume sets a new adapter; the replaced one takes its listener off the list.
        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cvSubmission = itemView.findViewById(R.id.cvSubmission) as CardView
            val name = itemView.findViewById(R.id.name) as TextView
            val attempted = itemView.findViewById(R.id.attempted) as TextView
            val subjectibe = itemView.findViewById(R.id.subjectibe) as TextView
            val submittedOn = itemView.findViewById(R.id.submittedOn) as TextView
            val mcq = itemView.findViewById(R.id.mcq) as TextView
            val indicator = itemView.findViewById(R.id.indicator) as TextView
            val indicator1 = itemView.findViewById(R.id.indicator1) as TextView
            val lateSubmissionTabTV = itemView.findViewById(R.id.late_submission_tag) as TextView
        }

        override fun getItemCount(): Int {
            return subModuleList.size
        }

        /**
         * The unread dot, the dummy marker and the late tag are set on both branches, so recycled
         * rows do not keep old values.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Only viewed == false shows the unread dot.
            if (subModuleList[position].viewed == false) {
                holder.indicator.visibility = View.VISIBLE
            } else {
                holder.indicator.visibility = View.GONE
            }
            if(subModuleList[position].isDummy){
                holder.indicator1.visibility = View.VISIBLE
            }else{
                holder.indicator1.visibility = View.GONE
            }

            // Only the "after_deadline" submission type shows the late tag.
            holder.lateSubmissionTabTV.visibility = when(subModuleList[position].submissionType){
                "after_deadline" -> View.VISIBLE
                else -> View.GONE
            }


            // Logs the click and then opens the submission. They sit in separate try blocks, so a
            // tracking failure still navigates.
            holder.cvSubmission.setOnClickListener {
                try {
                    val map = hashMapOf<String, String>()
                    try {
                        // The header is read as class-section subject, so "8-A Maths" gives class
                        // "8", section "A" and subject "Maths". A header without "-" or the space
                        // leaves these three keys out, but the event is still logged.
                        val contentList = headerLString.split("-")
                        val sectionSubject = contentList[1].split(" ")

                        val className = contentList[0]
                        val section = sectionSubject[0]
                        val subject = sectionSubject[1]

                        map["class"] = className
                        map["section"] = section
                        map["subject"] = subject
                    } catch (e: Exception) {

                    }
                    map["ordinal_tags"] = ordinalTags
                    map["student_name"] = subModuleList[position].student_name
                    map["student_id"] = subModuleList[position].student_id
                    map["student_homework_id"] = subModuleList[position].student_homework_id
                    map["is_new"] = subModuleList[position].viewed.toString()
                    map["isDummy"] = subModuleList[position].isDummy.toString()
                    map["submission_type"] = subModuleList[position].submissionType
                    AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SUBMISSIONS, map)
                }catch (e:Exception){

                }
                try {
                    goToNextActivty(subModuleList[position].homework_id,subModuleList[position].student_homework_id, subModuleList[position].student_id,subModuleList[position].student_name,subModuleList[position].subjective_correct)
                }catch (e:Exception){

                }
            }
            holder.name.text = subModuleList[position].student_name
            // Shows attempts against the homework's question count, such as "4 out of 10".
            holder.attempted.text =
                "${subModuleList[position].total_attempted} out of ${questionSize}"
            holder.mcq.text = "MCQ: ${subModuleList[position].mcq_correct}"
            // submitted_on is parsed as yyyy-MM-dd and shown as a weekday with day and month. sdf1
            // uses the default locale, so the names follow the device language.
            var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var sdf1 = SimpleDateFormat("EEE(dd MMM)")

            if (subModuleList[position].submitted_on != null && subModuleList[position].submitted_on != "") {
                var d = sdf.parse(subModuleList[position].submitted_on)
                var date: String = sdf1.format(d)
                holder.submittedOn.text = "Submitted on $date"
                // Both days are formatted in the default time zone. When they match, the text
                // becomes "Submitted Today".
                var submittedDay = SimpleDateFormat("yyyy-MM-dd").format(Date(d.getTime()))
                var today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
                if (submittedDay.equals(today)) {
                    holder.submittedOn.text = "Submitted Today"
                }
            }
            // "Correction pending" is highlighted with card_bg1. Any other value, and the "--"
            // placeholder, use gray_2.
            if (subModuleList[position].subjective_correct != null && subModuleList[position].subjective_correct != "") {
                if (subModuleList[position].subjective_correct == "Correction pending") {
                    holder.subjectibe.setTextColor(ContextCompat.getColor(ctx, R.color.card_bg1))
                } else {
                    holder.subjectibe.setTextColor(ContextCompat.getColor(ctx, R.color.gray_2))
                }
                holder.subjectibe.text = subModuleList[position].subjective_correct
            } else {
                holder.subjectibe.setTextColor(ContextCompat.getColor(ctx, R.color.gray_2))
                holder.subjectibe.text = "--"
            }

            // PDF assignments have no attempt or MCQ counts, so placeholders override the values
            // set above. The subjective text keeps only "Correction pending".
            if (homeworkType == "pdf_assignment") {
                holder.attempted.text = "--"
                holder.mcq.text = "MCQ: --"
                if (subModuleList[position].subjective_correct == "Correction pending") {
                    holder.subjectibe.text = "Correction pending"
                    holder.subjectibe.setTextColor(ContextCompat.getColor(ctx, R.color.card_bg1))
                } else {
                    holder.subjectibe.text = "--"
                    holder.subjectibe.setTextColor(ContextCompat.getColor(ctx, R.color.gray_2))
                }
            }
        }
    }

    /**
     * Reads the user state, resets the opened-from-here flag, and observes dummy-submission
     * requests for the view's lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        state = Paper.book().read("user_state", InitState.state)!!
        Paper.book().write("isFromPreviousScreen", false)

        // The flag is tested and cleared before navigating. LiveData replays its last value to
        // each new observer, so a replay on a new view does not open the screen again.
        UpdatesConst.showAnswersOfDummySubmission.observe(viewLifecycleOwner){
            if(UpdatesConst.dummySubmissionTimelineCardClicked==true){
                UpdatesConst.dummySubmissionTimelineCardClicked=false
                goToNextActivty(it.homework_id,it.student_homework_id,it.student_id,it.student_name,it.subjective_correct)

            }
        }
    }

    /**
     * Ids of submissions the user has scrolled to. It is a set, so rows counted again at each
     * scroll stop are stored once.
     */
    private val mapOfUpdatedSubmissions = HashSet<String>()

    /**
     * Adds the ids of rows 0 through lastVisiblePosition. The test "i in i..last" holds while i <=
     * last, so a position of 2 adds rows 0, 1 and 2.
     */
    @Synchronized
    fun addToList(lastVisiblePosition: Int, listOfSubmission: List<Submission>) {
        var i = 0
        while (i.rangeTo(lastVisiblePosition).contains(i)) {
            mapOfUpdatedSubmissions.add(listOfSubmission[i].student_homework_id)
            i++
        }
    }

    /**
     * Posts the ids to SessionManager's LiveData, then publishes a refreshTab event for the
     * classroom tab with refresh set.
     */
    private fun updateUnViewedSubmissions() {
        val submissionsToMarkAsViewed =  mapOfUpdatedSubmissions.toMutableList()
        SessionManager.markSubmissionAsViewedLD.postValue(submissionsToMarkAsViewed)
        EventBus.publish("refreshTab", ConsumableEvent(false, TabChangeDataModel(tab = SelectedTab.CLASSROOM, refresh = true)))
    }

    /**
     * findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible, and then
     * nothing is added.
     */
    internal fun getLastVisibleItemFromRv(llm: LinearLayoutManager, subModuleList: List<Submission>) {
        val lastVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition()
        if (lastVisibleItemPosition > -1) {
            addToList(lastVisibleItemPosition, subModuleList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_homework_details_submission, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeworkDetailsSubmissionFragment().apply {
                // Stored under the same literal keys that onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
