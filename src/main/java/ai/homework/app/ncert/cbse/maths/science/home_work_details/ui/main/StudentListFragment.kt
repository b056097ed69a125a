/*
 * Shows, inside HomeWorkDetailActivity, each student's status for one homework in a list. On every
 * resume the fragment asks the host activity for the homework data, keeps its type and deadline
 * flag, and requests the status timeline through Retrofit using the server saved in the Paper
 * "user_state" entry. A successful reply fills a RecyclerView, or shows an empty-state animation
 * when the list is empty; a 502 opens the maintenance screen; a failure is logged to analytics and
 * triggers the host's try-again sheet. While the view is focused, the back key first hides an open
 * host bottom sheet, and otherwise posts a close event on a shared LiveData.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StatusList
import ai.homework.app.ncert.cbse.maths.science.model.StudentData
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import java.util.concurrent.TimeoutException

import kotlin.random.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lifecycle order matters here: onViewCreated loads the saved state before onResume sends the
 * request that uses state.server, and onResume sets homeworkType and deadlineOver before any list
 * rows are bound.
 */
class StudentListFragment : Fragment() {

    /**
     * Copied from the host's homework data in onResume. Row binding reads it to replace the live
     * quiz label once the deadline has passed.
     */
    private var deadlineOver = false
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Starts as InitState.state and is replaced in onViewCreated by the value saved under
     * "user_state". Only its server field is used, as the first argument of the timeline request.
     */
    private var state: State = InitState.state
    /**
     * Empty until onResume runs. Each new row holder checks it once to decide whether the
     * interactive quiz labels apply.
     */
    private var homeworkType = ""

    /**
     * Reads the two strings that newInstance puts into the arguments bundle. If no bundle is
     * attached, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        // If nothing was saved yet, the InitState.state default is returned, so the !! only guards
        // against Paper itself returning null.
        state = Paper.book().read("user_state", InitState.state)!!
        // The close icon takes the same path as the final back-press case: it posts the close
        // event and does not pop the fragment itself.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener{
           closeStudentsFrag()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The cast and the !! throw if the host is a different activity or has no homework
            // data. The outer catch then swallows the error, so no request is sent and no back
            // listener is set.
            val myDataFromActivity = (activity as HomeWorkDetailActivity).returnHomeworkId()!!
            homeworkType = myDataFromActivity.homeworkType
            deadlineOver = myDataFromActivity.deadlineOver
            // Because this runs on every resume, returning to the screen fetches the list again
            // and rebuilds the adapter.
            studentStatusTimeline(myDataFromActivity.homework_id)
            // The root view has to be focusable and focused to receive key events, or the listener
            // below would never see the back key.
            view?.isFocusableInTouchMode = true
            view?.requestFocus()
            view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only the key release is handled, so one press acts once. The key-down event
                    // returns false and passes through.
                    if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            AnalyticsTracker.lifeCycle(
                                AnalyticsTracker.EVENT_STOP_HW_DETAILS_TBC,
                                "Backpress"
                            )
                            // The three HomeWorkApp flags are checked in this order. Only the
                            // first one that is set hides a host sheet; if none is set, the close
                            // event is posted.
                            if (HomeWorkApp.isBmDelVisible) {
                                handleActionDup()
                            } else if (HomeWorkApp.isBmDupVisible) {
                                handleActionDel()
                            } else if (HomeWorkApp.isBmVisible) {
                                handleAction()
                            } else {
                                if (myDataFromActivity.isNotification) {
                                    closeStudentsFrag()
                                } else {
                                    closeStudentsFrag()
                                }

                            }
                        } catch (e: Exception) {
                        }
                        // Returning true consumes the back release, even when the branch above
                        // threw, so the activity's own back handling does not also run.
                        return true
                    }
                    return false
                }
            })
        } catch (e: Exception) {
        }
    }
    /**
     * These three helpers cast the host to HomeWorkDetailActivity. Any cast failure surfaces in
     * the key listener's try block.
     */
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
        requireActivity()!!.startActivity(intent)
    }
    private fun closeStudentsFrag() {
        // postValue can be called from any thread. If it is called again before the observers run,
        // only the latest value is delivered.
        UpdatesConst.close.postValue("student_fragment")
    }


    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_STUDENT_LIST, "kill")
        } catch (e: Exception) {
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_STUDENT_LIST, "")
    }
    override fun onStart() {
        super.onStart()
        // Paper and the analytics tracker are initialised here before the start event is logged,
        // so the lifecycle call does not rely on onViewCreated having run.
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_STUDENT_LIST, "")
    }

    /**
     * The call is enqueued asynchronously. Both callbacks can arrive after the view is gone, which
     * is why they reach views through the nullable view property.
     */
    private fun studentStatusTimeline(homeworkId: String) {
        (ServerConfig.retrofit.create(SignupApiConfig::class.java) as SignupApiConfig)
            .studentStatusTimeline(state.server, homeworkId)
            .enqueue(object : Callback<StudentData> {
                override fun onFailure(call: Call<StudentData>, t: Throwable) {
                    // The spinner is hidden before anything else, so it disappears even if the
                    // reporting below throws.
                    view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE

                    try {
                        // Subclasses must stay ahead of their parents: ConnectException extends
                        // SocketException, which extends IOException. Any other throwable is
                        // reported under its class name.
                        val errorName = when (t) {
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
                            // Captures the full stack trace as text, so the tracker receives it
                            // next to the short error name. A failure here does not block the
                            // onFailure event below.
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val sStackTrace = sw.toString()
                            AnalyticsTracker.printStackTrace("studentStatusTimeline", errorName, sStackTrace)
                        } catch (e: Exception) {
                        }
                        AnalyticsTracker.onFailure("studentStatusTimeline", errorName)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()

                }

                override fun onResponse(
                    call: Call<StudentData>,
                    response: Response<StudentData>
                ) {
                    // A 502 is checked before isSuccessful and replaces the whole screen with the
                    // maintenance page. Other error codes only hide the spinner.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        // Access the list of StatusList objects
                        response.body()?.let {
                            // A null status_list throws here. An empty list and a non-empty list
                            // are routed to different views below.
                            val listSize = it.status_list!!

                            if (listSize.isEmpty()) {
                                showLottieAnimation()
                            } else {
                                handleReponse(listSize)
                            }
                        }

                    } else {
                        view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
                        Log.d("network", "failure response not successful")
                    }
                }
            })

    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses a maintenance screen that is already on top. Finishing the
     * host afterwards removes the homework detail screen from the back stack.
     */
    fun showMaintenancePage() {
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Hides the spinner and the empty-state layout, then shows the RecyclerView with a vertical
     * layout manager. A fresh adapter is attached on each call.
     */
    private fun handleReponse(lists: List<StatusList>) {
        try {
            view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llTBC)?.visibility = View.GONE
            val recyclerView = view?.findViewById<RecyclerView>(R.id.rvToBeCorrected)
            recyclerView?.let {
                it.visibility = View.VISIBLE
                val layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                it.layoutManager = layoutManager
                val adapter = ActivitiesAdapter(lists)
                it.adapter = adapter
            }
        } catch (e: Exception) {
        }
    }


    /**
     * An inner class, so its holders can read the fragment's homeworkType and deadlineOver. Every
     * row uses view type 1 and the student_detailsitem layout.
     */
    inner class ActivitiesAdapter(private val lists: List<StatusList>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The result does not depend on the row's type field: 1 is returned for every position.
         */
        override fun getItemViewType(position: Int): Int {
            val type = lists[position].type
            return 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val view1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.student_detailsitem, parent, false)
                ClassDetailsHomeworkHolder(view1)
            } else {
                val view1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.student_detailsitem, parent, false)
                ClassDetailsHomeworkHolder(view1)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows are bound only when the view type is 1, which is always the case given
            // getItemViewType.
            if (holder.itemViewType == 1) {
                val homeworkHolder = holder as ClassDetailsHomeworkHolder
                homeworkHolder.bindViews(position)
            }
        }

        override fun getItemCount() = lists.size

        inner class ClassDetailsHomeworkHolder(itemLayout: View) :
            RecyclerView.ViewHolder(itemLayout) {

            private var tvStudentNames: TextView = itemLayout.findViewById(R.id.tvStudentNames)
            private var tvStatus: TextView = itemLayout.findViewById(R.id.tvStatus)
            private var tvNameInitials: TextView = itemLayout.findViewById(R.id.tvNameInitials)
            private var tvTime: TextView = itemLayout.findViewById(R.id.tvTime)
            private var clCircularView: ConstraintLayout =
                itemLayout.findViewById(R.id.clCircularView)

            /**
             * Evaluated once when the holder is created. A holder that is recycled keeps the value
             * computed from homeworkType at that time.
             */
            private var isInteractiveQuiz = QuestionBankConstants.isInteractiveQuizFlow(homeworkType)

            /**
             * Any exception, such as an empty student_data list or an empty name, is caught. The
             * row is then left partly bound, with whatever text an earlier binding set.
             */
            fun bindViews(position: Int) {
                try {

                    tvStudentNames.text = lists[position].student_data[0].name
                    tvStatus.text = lists[position].status
                    // The initials badge shows only the first character of the first student's
                    // name. For example, "Asha" gives "A".
                    tvNameInitials.text = lists[position].student_data[0].name.subSequence(0, 1)
                    // Draws 0 to 5 on every bind, so a row's badge colour can change when it is
                    // recycled or rebound. Each case pairs a translucent background (alpha prefix
                    // such as 40) with the same colour at full opacity for the text.
                    val randomInt = Random.nextInt(0, 6)
                    when (randomInt) {
                        0 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#331e0abe"))
                            tvNameInitials.setTextColor(Color.parseColor("#1e0abe"))

                        }

                        1 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#40f5a014"))
                            tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
                        }

                        2 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#40861374"))
                            tvNameInitials.setTextColor(Color.parseColor("#861374"))
                        }

                        3 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#40b70000"))
                            tvNameInitials.setTextColor(Color.parseColor("#b70000"))
                        }

                        4 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#40f5a014"))
                            tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
                        }

                        5 -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#400079ff"))
                            tvNameInitials.setTextColor(Color.parseColor("#0079ff"))

                        }
                        else -> {
                            clCircularView.setBackgroundColor(Color.parseColor("#331e0abe"))
                            tvNameInitials.setTextColor(Color.parseColor("#1e0abe"))
                        }
                    }

                    // Any status other than "Submitted" is displayed as "Viewed" in grey, whatever
                    // the server sent.
                    if (lists[position].status == "Submitted") {
                        if (isInteractiveQuiz) {
                            tvStatus.text = "Started Doing (Live) "
                            tvStatus.setTextColor(Color.parseColor("#1e8e3e"))
                            // For interactive quizzes a passed deadline overrides the green live
                            // label. The time is still shown below.
                            if (deadlineOver){
                                tvStatus.text = "Submission freezed "
                                tvStatus.setTextColor(Color.parseColor("#270F36"))
                            }
                        }else {
                            var statusText = lists[position].status
                            val submissionType = lists[position].submissionType

                            // A submission with submissionType "after_deadline" is labelled "Late
                            // Submitted" in red. Every other submitted row keeps the server's
                            // status in green.
                            val isAfterDeadline = statusText == "Submitted" && submissionType == "after_deadline"

                            if (isAfterDeadline) {
                                statusText = "Late Submitted"
                            }

                            tvStatus.text = statusText

                            if (isAfterDeadline) {
                                tvStatus.setTextColor(Color.parseColor("#FB7D7D"))
                            } else {
                                tvStatus.setTextColor(Color.parseColor("#1e8e3e"))
                            }
                        }
                        // status_timestamp is in milliseconds for every status.
                        tvTime.text = getTimeFromTimestamp(lists[position].status_timestamp)
                    } else {
                        tvStatus.text = "Viewed"
                        tvStatus.setTextColor(Color.parseColor("#555353"))
                        tvTime.text = getTimeFromTimestamp(lists[position].status_timestamp)
                    }
                } catch (e: Exception) {
                }

            }

            /**
             * Formats the time of day in the default time zone and locale. For example, timestamp
             * 0 in UTC gives "12:00 AM". Any error yields an empty string.
             */
            private fun getTimeFromTimestamp(timestamp: Long): String {
                return try {
                    val date = Date(timestamp)
                    val timeFormatter =
                        SimpleDateFormat("hh:mm a")
                    val timeString = timeFormatter.format(date)
                    // The replacement is case-sensitive, so lowercase am/pm markers from some
                    // locales become "AM"/"PM". Other marker text is left unchanged.
                    timeString.replace("am", "AM", ignoreCase = false)
                        .replace("pm", "PM", ignoreCase = false)
                } catch (e: Exception) {
                    ""
                }

            }


        }
    }

    /**
     * Shown when the server returns an empty status list. It hides the spinner and the
     * RecyclerView, then shows the llTBC empty-state layout.
     */
    private fun showLottieAnimation() {
        view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
        try {
            // This !! throws if the view is already gone. The catch below then skips the
            // empty-state layout and the animation.
            view!!.findViewById<RecyclerView>(R.id.rvToBeCorrected).visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llTBC)?.visibility = View.VISIBLE
            // Uses the looper of the calling thread, which is the thread the Retrofit callback
            // runs on. Both delayed actions look up the view again, because the fragment's view
            // may be destroyed by then.
            val handler = Handler(Looper.myLooper()!!)
            // After 500 ms, the study.json Lottie animation is loaded into animTBC and played.
            handler.postDelayed({
                view?.findViewById<LottieAnimationView>(R.id.animTBC)?.let {
                    it.setAnimation("study.json")
                    it.playAnimation()
                }


            }, 500)
            // At 1000 ms, half a second after playback starts, clearAnimation is called on the
            // same view.
            handler.postDelayed({
                view?.findViewById<LottieAnimationView>(R.id.animTBC)?.clearAnimation()

            }, 1000)

        } catch (e: Exception) {
        }
    }

    /**
     * Returns the layout that onViewCreated and the network callbacks search for ivClose, the
     * spinner, llTBC, animTBC and rvToBeCorrected.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_student_list, container, false)
    }

    companion object {
        /**
         * Stores both values under the keys "param1" and "param2", which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StudentListFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
