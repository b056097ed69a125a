/*
 * Lists the submissions of one homework that still need correcting. Each resume fetches the
 * homework detail and stores the to_be_corrected count in UpdatesConst. It then binds the entries,
 * in reverse server order, to SelectedAdapter or shows an empty-state animation, and updates the
 * host's new-submission indicator. Each row shows the student, the questions submitted for
 * correction and a late tag. A tap logs an analytics event and opens StudentSubmissionActivity.
 * The back key closes an open host bottom sheet first, and otherwise requests the updates tab.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel
import ai.homework.app.ncert.cbse.maths.science.model.ToBeCorrected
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
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The host must be a HomeWorkDetailActivity for resume and back handling, and a BaseActivity for
 * the failure sheet.
 */
class HomeworkDetailsToBeCorrectedFragment : Fragment(){
    private var param1: String? = null
    private var param2: String? = null
    private var state: State = InitState.state
    /**
     * Set on each resume. "pdf_assignment" replaces the question list with "--" and is forwarded
     * to StudentSubmissionActivity.
     */
    private var homeworkType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Runs before onStart, so Paper is initialized here before the stored user state is read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        state = Paper.book().read("user_state", InitState.state)
    }

    /**
     * Fetches again on every resume, so the list is rebuilt whenever the fragment comes back into
     * view.
     */
    override fun onResume() {
       super.onResume()
        try {
            val details = (activity as HomeWorkDetailActivity).returnHomeworkId()
            homeworkType = details?.homeworkType ?: "homework"
            // details!! throws when the host has no data. The outer catch then skips both the
            // request and the key listener.
            getHomeworkDetail(details!!.homework_id, details.ordinalTags, details.header)
            // Key handling is wired up only when the view exists.
            if (view != null) {
                requireView().isFocusableInTouchMode = true
                requireView().requestFocus()
                requireView().setOnKeyListener { _, keyCode, event ->
                    if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_TBC, "Backpress")
                            // The first HomeWorkApp flag found set decides which host sheet to
                            // hide. When none is set, both remaining branches post true to
                            // navigateToUpdatesTab.
                            when {
                                HomeWorkApp.isBmDelVisible -> {
                                    handleActionDup()
                                }
                                HomeWorkApp.isBmDupVisible -> {
                                    handleActionDel()
                                }
                                HomeWorkApp.isBmVisible -> {
                                    handleAction()
                                }
                                details.isNotification ->{
                                    UpdatesConst.navigateToUpdatesTab.postValue(true)
                                }
                                else -> {
                                    UpdatesConst.navigateToUpdatesTab.postValue(true)
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // Returning true consumes the back release, so the system back action does
                        // not also run.
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        } catch (ex: Exception) {
        }
    }


    private fun handleActionDup() = (activity as HomeWorkDetailActivity).hideDuplicateBottomSheet()

    private fun handleActionDel() = (activity as HomeWorkDetailActivity).hideDelBottomSheet()

    private fun handleAction() = (activity as HomeWorkDetailActivity).hideShareSheet()

    private fun handlebackPress(){
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_TBC,"kill")
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_HW_DETAILS_TBC,"")
    }

    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_HW_DETAILS_TBC,"")
    }

    /**
     * A null homeworkId is sent as an empty string. The reply's to_be_corrected list drives the
     * screen. An unsuccessful reply only hides the progress bar, while a failure also shows the
     * try-again sheet and reports to AnalyticsTracker.
     */
    private fun getHomeworkDetail(homeworkId: String?, ordinalTags: String ,headerStr: String) {
        val networkCall = ServerConfig.retrofit.create(SignupApiConfig::class.java).getHomeworkDetail(state.server,homeworkId.orEmpty())
        networkCall.enqueue(object : Callback<StudentSubmissionModel> {
            override fun onResponse(call: Call<StudentSubmissionModel>, response: Response<StudentSubmissionModel>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            val totalNewSubmissions = response.body()!!.new_submissions
                            // Stored before any view work, so the count is set even if binding
                            // below throws.
                            UpdatesConst.submissionsToBeCorrected = response.body()!!.to_be_corrected.size
                            if (response.body()!!.to_be_corrected.isNotEmpty()) {
                                if (view?.findViewById<RecyclerView>(R.id.rvToBeCorrected) != null) {
                                    view?.findViewById<RecyclerView>(R.id.rvToBeCorrected)?.visibility = View.VISIBLE
                                }
                                // These view!! calls throw once the view is gone. The surrounding
                                // catch swallows that, leaving the count stored but the indicator
                                // unchanged.
                                view!!.findViewById<FrameLayout>(R.id.llTBC).visibility = View.GONE
                                val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                view!!.findViewById<RecyclerView>(R.id.rvToBeCorrected).layoutManager = layoutManager
                                // The entries are reversed before binding. context!! needs an
                                // attached fragment; otherwise the catch ends the update.
                                val adapter = SelectedAdapter(response.body()!!.to_be_corrected.reversed(), context!!, ordinalTags, headerStr)
                                view!!.findViewById<RecyclerView>(R.id.rvToBeCorrected).adapter = adapter
                            } else {
                                view!!.findViewById<FrameLayout>(R.id.llTBC).visibility = View.VISIBLE
                                view!!.findViewById<RecyclerView>(R.id.rvToBeCorrected).visibility = View.GONE
                                showLottieAnimation()
                            }
                            if (view?.findViewById<ProgressBar>(R.id.progressBarCorrected) != null)
                                view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
                            // The indicator belongs to the activity's layout. Counts above zero
                            // show "N new".
                            val indicatorPoint = activity!!.findViewById<TextView>(R.id.indicator)
                            if (totalNewSubmissions > 0) {
                                indicatorPoint.text = "$totalNewSubmissions new"
                                indicatorPoint.visibility = View.VISIBLE
                            } else {
                                indicatorPoint.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                        }
                    }
                } else {
                    if (view?.findViewById<ProgressBar>(R.id.progressBarCorrected) != null)
                        view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
                    Log.d("network", "failure response not successful")
                }
            }

            // Hides the progress bar before classifying and reporting the failure.
            override fun onFailure(call: Call<StudentSubmissionModel>, t: Throwable) {
                if (view?.findViewById<ProgressBar>(R.id.progressBarCorrected) != null)
                    view?.findViewById<ProgressBar>(R.id.progressBarCorrected)?.visibility = View.GONE
                try {
                    // Order matters: ConnectException is a subclass of SocketException, which is
                    // an IOException, so the narrower types must come first. JsonSyntaxException
                    // and TimeoutException are not IOExceptions. Any other throwable is
                    // reported under its class name.
                    val err = when(t) {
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
                    // A nested try, so a failure while sending the stack trace still allows the
                    // onFailure event.
                    try {
                        val sw: StringWriter = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()
                        AnalyticsTracker.printStackTrace("getHomeworkDetail", err.toString(), exceptionAsString)
                    } catch (ex: Exception) {
                    }
                    AnalyticsTracker.onFailure("getHomeworkDetail", err.toString())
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
     * Starts the empty-state animation after 500 ms and calls clearAnimation at 1000 ms, checking
     * each time that the view still exists. It is called from the main-thread Retrofit callback,
     * so myLooper is the main looper.
     */
    private fun showLottieAnimation() {
        try {
            val looper = Looper.myLooper()!!
            val handler = Handler(looper)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTBC) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animTBC)?.setAnimation("subjective_empty.json")
                    view?.findViewById<LottieAnimationView>(R.id.animTBC)?.playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animTBC) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animTBC)?.clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) { }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_homework_details_to_be_corrected, container, false)
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                HomeworkDetailsToBeCorrectedFragment().apply {
                    // Stored under ARG_PARAM1 and ARG_PARAM2, the keys onCreate reads.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
    /**
     * Inner so rows can read the fragment's homeworkType for the question text and the navigation
     * extra.
     */
    inner class SelectedAdapter(private var subModuleList: List<ToBeCorrected>, val ctx: Context ,val ordinalTags: String ,val headerLString: String) : RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView
            val question: TextView
            val cvSubmission: CardView
            val lateSubmissionTabTV: TextView

            init {
                cvSubmission = itemView.findViewById(R.id.cvSubmission)
                name = itemView.findViewById(R.id.name)
                question = itemView.findViewById(R.id.question)
                lateSubmissionTabTV = itemView.findViewById(R.id.late_submission_tag)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.class_to_be_corrected_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reset to hidden first because holders are recycled. Only "after_deadline" shows the
            // tag.
            holder.lateSubmissionTabTV.visibility = View.GONE
            if(subModuleList[position].submissionType == "after_deadline"){
                holder.lateSubmissionTabTV.visibility = View.VISIBLE
            }
            holder.name.text = subModuleList[position].student_name
            val submitted_for = subModuleList[position].submitted_for
            var questionsStr = ""

            // PDF assignments have no question numbers, so "--" is shown.
            if(homeworkType == "pdf_assignment"){
                questionsStr = "--"
            }
            else{
                // Each entry goes through toInt() and is followed by ", ". Entries 2 and 5 build
                // "2, 5, ", and the trim below leaves "2, 5". An empty list leaves an empty
                // string, so the label reads "Question: ".
                val size = submitted_for.size;
                if (size > 0) {
                    for (i in submitted_for.indices) {
                        questionsStr += submitted_for[i].toInt().toString() + ", "
                    }
                }
                // drop the trailing ", "
                if (questionsStr.length >= 2) {
                    questionsStr = questionsStr.substring(0, questionsStr.length - 2)
                }
            }

            holder.question.text = "Question: $questionsStr"

            // Logs the click, then navigates whether or not logging succeeded.
            holder.cvSubmission.setOnClickListener {
                try {
                    // The header is read as class-section subject, such as "8-A Maths". If it
                    // lacks "-" or the space, indexing throws and the whole event is skipped; the
                    // submissions tab instead logs without these keys.
                    val hStr = headerLString.split("-")
                    val subject = hStr[1].split(" ")
                    AnalyticsTracker.logEvent("to_be_corrected", hashMapOf(
                            "class" to hStr[0],
                            "section" to subject[0],
                            "subject" to subject[1],
                            "student_name" to subModuleList[position].student_name,
                            "student_id" to subModuleList[position].student_id,
                            "student_homework_id" to subModuleList[position].student_homework_id,
                            "is_new" to subModuleList[position].new.toString(),
                            "ordinal_tags" to ordinalTags,
                            "submission_type" to subModuleList[position].submissionType,

                    ))
                }
                catch (ex: Exception){
                    ex.printStackTrace()
                }
                goToNextActivity(subModuleList[position].student_homework_id, subModuleList[position].student_id, subModuleList[position].homework_id, subModuleList[position].student_name)
            }
        }

        /**
         * Opens StudentSubmissionActivity with "via" set to "to_be_corrected". Unlike the
         * submissions tab, it sends no is_mcq extra.
         */
        private  fun goToNextActivity(studentHomeworkId: String, studentId: String, homeworkId: String,name: String) {
            val i = Intent(ctx, StudentSubmissionActivity::class.java)
            i.putExtra("studentHomeworkId", studentHomeworkId)
            i.putExtra("studentId", studentId)
            i.putExtra("homeworkId", homeworkId)
            i.putExtra("homework_type", homeworkType)
            i.putExtra("name", name)
            i.putExtra("via", "to_be_corrected")
            // CLEAR_TOP finishes the activities above an existing StudentSubmissionActivity
            // instead of stacking another.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ctx.startActivity(i)
        }

        override fun getItemCount(): Int {
            return subModuleList.size
        }
    }
}
