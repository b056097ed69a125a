/*
 * Shows the students who have joined a classroom and lets the teacher share a join invite. On each
 * resume the fragment copies the class details from its host ClassDetailsActivity, derives the
 * subject from the header, then requests the class's students through Retrofit. The asynchronous
 * callback renders them in a RecyclerView, hides the progress bar on error, or opens the
 * maintenance screen on HTTP 502. The user state stored by Paper under "user_state" supplies the
 * server value for the request and the teacher's first name for the invite. Lifecycle steps and
 * user actions are reported through AnalyticsTracker.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.class_details.ClassDetailsActivity
import ai.homework.app.ncert.cbse.maths.science.model.ClassStudents
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.Students
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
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

class ClassDetailsStudentFragment : Fragment() {
    /**
     * Starts as InitState.state and is replaced in onViewCreated by the stored copy, so the
     * student request uses the server value stored when the view was created.
     */
    private var state: State = InitState.state
    /**
     * Filled only by a successful student response. The adapter receives this same list object, so
     * the type values set in handleStudentResponse are what the rows read.
     */
    private lateinit var lists:MutableList<Students>
    /**
     * classroomId, ordinalTags and homeworkCta are copied from the host activity in onResume.
     * classroomId goes into both the invite link and the student request.
     */
    var classroomId: String? = null
    var ordinalTags: String? = null
    var homeworkCta: String? = null
    private lateinit var activitiesAdapter: ActivitiesAdapter
    /**
     * Both are used only in the invite text: subject is derived from the header in onResume, and
     * classCode is copied there.
     */
    var subject=""
    var classCode=""

    override fun onCreateView(        inflater: LayoutInflater,        container: ViewGroup?,        savedInstanceState: Bundle?    ): View? {


        return inflater.inflate(R.layout.fragment_class_details_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paper and AnalyticsTracker are initialised with the application context before the
        // stored state is read. If nothing is stored under "user_state", InitState.state is
        // returned.
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        state = Paper.book().read(
            "user_state", InitState.state
        )
        requireView().findViewById<LinearLayout>(R.id.llWhatsapp).setOnClickListener {
          handleWhatsapp()
        }

    }

    /**
     * Last fallback: a plain-text send wrapped in the system chooser with an empty title, so the
     * user can pick any app that accepts text.
     */
    private fun shareWithOthers(invite: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, invite)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    private fun handleWhatsapp() {



        // Reads the stored state again instead of using the field, so the sign-off uses the first
        // name stored at the moment of the tap.
        val state: State = Paper.book().read(
            "user_state", InitState.state
        )
        // The link ends with the classroom id. A "test" build type swaps in the test host, and
        // every other build type keeps the first one.
        var share="https://student.classroom.example/home/${classroomId}/"
        if(BuildConfig.BUILD_TYPE == "test"){
            share="https://test-student.classroom.example/home/${classroomId}/"
        }
        // The asterisks and underscores are sent as literal characters around the words they wrap.
        // The text ends with the teacher's first name between underscores.
        val invite= "Hello Students,\n\n" +
                "From now onwards I will be assigning homework and quiz for " +subject+  " on this *free site*. Here you will be able to see everything that you have to complete and submit.\n" +
                "Please click on this link to join the classroom.\n" +
                "${share}"+
                "\n"+
                " *Class Code :*  "+classCode+"\n" +
                "(*No need to download any app*)\n" +
                "\n" +
                "Happy Learning \uD83D\uDE42\uD83D\uDE42" + "\n" + "_~" + state.user.firstName+"_"
        // The click is logged before any send is attempted, so it is counted even when neither
        // package is installed.
        AnalyticsTracker.logEvent("clicked_share_invite_whatsapp", null)
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, invite)
        // Tries the com.whatsapp package first. An ActivityNotFoundException means no app in that
        // package handles ACTION_SEND, so the code moves on to com.whatsapp.w4b and then to
        // shareWithOthers.
        try {
            startActivity(whatsappIntent)

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val whatsappBusinessIntent = Intent(Intent.ACTION_SEND)
            whatsappBusinessIntent.type = "text/plain"
            whatsappBusinessIntent.setPackage("com.whatsapp.w4b")
            whatsappBusinessIntent.putExtra(Intent.EXTRA_TEXT, invite)
            try {
                startActivity(whatsappBusinessIntent)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
                // Only the failure of both package-specific intents is reported to analytics, with
                // the exception text in both fields.
                AnalyticsTracker.printStackTrace(
                    "whatsapp_exception", e1.toString(), e1.toString()
                )
                shareWithOthers(invite)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment must be hosted by ClassDetailsActivity; otherwise this cast throws
        // ClassCastException and onResume stops here.
        var activity = getActivity() as ClassDetailsActivity

        val classDetails= activity.returnClassRoomId()
        ordinalTags= classDetails.ordinalTag
        homeworkCta= classDetails.homeworkCta
        classroomId = classDetails.classroomId
        classCode = classDetails.classCode
        try {
            // Subject is rebuilt from the header on every resume
            subject = ""
            val header = classDetails.header
            // Only the segment after the first "-" is used, minus its first space-separated word.
            // For header "8A - Maths", the segments are "8A " and " Maths". " Maths" splits into
            // "" and "Maths", index 0 (the empty word) is dropped, which leaves " Maths", trimmed
            // to "Maths". For "8A-Maths" the only word sits at index 0, so subject stays empty. A
            // header with no "-" also leaves it empty.
            header.split("-").forEachIndexed { index, segment ->
                if(index==1){
                    val words= segment.split(" ")
                    words.forEachIndexed { wordIndex, word ->
                        if(wordIndex!=0){
                            subject+=" "+words[wordIndex]
                        }

                    }
                }

            }
            subject= subject.trim()
        }
        catch (e:Exception){}
        // The student list is requested again on every resume. classroomId must be non-null here
        // or the !! throws.
        classStudents(classroomId!!,classDetails.noOfStudents)

        // The request is already queued at this point, so a missing view skips only the back-key
        // setup.
        if(view==null)
        {

            return
        }
        // The root view takes focus so that its key listener receives the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only the release of the back key is consumed: the stop event is logged with "Backpress"
        // and the press is passed to the activity. The key-down and all other keys return false
        // and pass through.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                try {

                    AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_CLASS_DETAILS_ST, "Backpress")
                    requireActivity().onBackPressed()
                } catch (e: Exception) {
                }
                return@setOnKeyListener true;
            }
            false
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Logged with the "kill" label on every stop, including after a back press that leaves
            // the screen, so both labels can appear for one exit.
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_CLASS_DETAILS_ST, "kill")
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_CLASS_DETAILS_ST, "")

    }

    override fun onStart() {
        super.onStart()
        // Repeats the initialisation from onViewCreated before the start event is logged.
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_CLASS_DETAILS_ST, "")
    }

    private fun classStudents(classId:String,noOfStudents:Int) {
        // Builds the API from the shared Retrofit instance and passes the stored server value and
        // the class id. enqueue returns at once, and the result arrives in one of the two
        // callbacks below, possibly after the view is gone.
        val retrofit = ServerConfig.retrofit
        val apiConfig = retrofit.create(SignupApiConfig::class.java)
        val call = apiConfig.classStudents(state.server, classId)
        call.enqueue(object : Callback<ClassStudents> {
            override fun onFailure(call: Call<ClassStudents>, t: Throwable) {
                // The view?. call guards against a destroyed view, where requireView would throw.
                if( view?.findViewById<ProgressBar>(R.id.progressStudentDetails)!=null)
                {
                    requireView().findViewById<ProgressBar>(R.id.progressStudentDetails).setVisibility(
                        View.GONE
                    )
                }

                try {
                    // Checks run from specific to general: ConnectException is a SocketException,
                    // which is an IOException, so reordering would merge labels.
                    // JsonSyntaxException and TimeoutException are not IOExceptions. For any other
                    // type the else branch yields the exception's simple class name.
                    val failureType = if (t is ConnectException) {
                        "ConnectException"
                    } else if (t is SocketException) {
                        "SocketException"
                    } else if (t is JsonSyntaxException) {
                        "JsonSyntaxException"
                    } else if (t is IOException) {
                        "IOException"
                    } else if (t is TimeoutException) {
                        "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }.toString()
                    (activity as? BaseActivity)?.triggerTryAgainSheet()

                    // The full stack trace is sent as text together with the failure label. Errors
                    // while reporting are ignored.
                    try {
                        val sw = StringWriter()
                        t?.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()
                        AnalyticsTracker.printStackTrace(
                            apiName="classStudents", failureType, exceptionAsString
                        )
                    } catch (e: Exception) {

                    }
                    AnalyticsTracker.onFailure("classStudents",failureType)
                    Log.d(
                        "network", "failure network"
                    );

                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d(
                    "network", "failure network"
                );
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ClassStudents>, response: Response<ClassStudents>) {
                // 502 is handled before the success check and sends the user to the maintenance
                // screen. isAdded is required because showMaintenancePage needs the context and
                // the activity.
                if(response.code()==502)
                {
                    if (isAdded) showMaintenancePage()
                    return;
                }
                if (response.isSuccessful) {
                    // A successful response with a null body changes nothing, and the progress bar
                    // stays as it was.
                    if (response.body() != null) {
                        try {
                            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STUDENT_DETAILS,null)

                            // The students are copied into a new mutable list, which
                            // handleStudentResponse and the adapter both read.
                            // HomeWorkApp.totalStudents then receives its size.
                            lists = response.body()!!.students.toMutableList()
                            handleStudentResponse(response.body()!!.students,noOfStudents)
                            HomeWorkApp.totalStudents = lists.size

                        } catch (e: Exception) {
                        }
                    }

                } else {
                    if( view?.findViewById<ProgressBar>(R.id.progressStudentDetails)!=null)
                    {
                        requireView().findViewById<ProgressBar>(R.id.progressStudentDetails).setVisibility(
                            View.GONE
                        )
                    }
                    Log.d(
                        "network", "failure response not successful"

                    );
                }

            }


        })
    }

    /**
     * Opens MaintenanceActivity with a single-top intent, then finishes the host activity so that
     * back does not return to it.
     */
    fun showMaintenancePage(){
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        requireActivity().finish()


    }

    /**
     * lists and studentReport hold the same students, so the emptiness check and the joined count
     * agree. Example: with 12 of 30 joined, the rows show along with "12 out of 30 students have
     * joined" and a visible share layout. With 0 of 0, the empty message shows, and the share
     * layout is shown and then hidden by the equal-count check. Any exception, such as a missing
     * view, skips the remaining steps, including hiding the progress bar.
     */
    private fun handleStudentResponse(studentReport: List<Students>,noOfStudents:Int) {
        try {
            if(lists.isNotEmpty()){
                val lastIndex=(lists.size)-1
                if(lastIndex>=0) {
                    for (i in 0..lastIndex) {
                        // Every student is marked "class", the value getItemViewType looks at.
                        lists.get(i).type = "class"
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.rvListStudentDetails).setVisibility(
                    View.VISIBLE)
                val layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.VERTICAL, false
                )

                requireView().findViewById<RecyclerView>(R.id.rvListStudentDetails)
                    .setLayoutManager(layoutManager)

                // A new adapter is built on each response around the shared list.
                activitiesAdapter = ActivitiesAdapter(lists)
                requireView().findViewById<RecyclerView>(R.id.rvListStudentDetails)
                    .setAdapter(activitiesAdapter)
                activitiesAdapter.notifyDataSetChanged()
            }
            else{
                requireView().findViewById<TextView>(R.id.tvMessageStudent).visibility=View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llWhatsappLayout).visibility=View.VISIBLE

            }
            // Runs after the branch above, so an equal count hides the share layout even when the
            // empty branch has just shown it.
            if(studentReport.size==noOfStudents){
                requireView().findViewById<LinearLayout>(R.id.llWhatsappLayout).visibility=View.GONE
            }
            else{
                requireView().findViewById<LinearLayout>(R.id.llWhatsappLayout).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvJoined).text="${studentReport.size} out of ${noOfStudents} students have joined"
            }
            if( view?.findViewById<ProgressBar>(R.id.progressStudentDetails)!=null)
            {
                requireView().findViewById<ProgressBar>(R.id.progressStudentDetails).setVisibility(
                    View.GONE
                )
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Its lists parameter receives the fragment's list object under the same name, so the rows
     * read the types set before the adapter was made.
     */
    inner class ActivitiesAdapter(private val lists: MutableList<Students>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Every row uses the same student view type
        override fun getItemViewType(position: Int): Int {
            when (lists[position].type) {
                "class" -> return 1
                else -> return 1
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Both branches inflate student_details_hw_item into the same holder type.
            return when (viewType) {
                1 -> ClassDetailsHomeworkHolder(

                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.student_details_hw_item, parent, false)
                )
                else -> ClassDetailsHomeworkHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.student_details_hw_item, parent, false)
                )
            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only view type 1 is bound, and getItemViewType returns no other value.
            when (holder.itemViewType) {

                1 -> (holder as ClassDetailsHomeworkHolder).bindViews(position)
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class ClassDetailsHomeworkHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            private val tvStudentNames = itemView.findViewById<TextView>(R.id.tvStudentNames)

            fun bindViews(
                position: Int
            ) {
                // An analytics event with the ordinal tag is logged on every bind, so rows that
                // are bound again while scrolling log it again. ordinalTags must have been set by
                // onResume, or the !! throws.
                var eventPerameters= hashMapOf<String,String?>()
                eventPerameters["ordinal_tag"]=ordinalTags!!
                AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STUDENT,eventPerameters)
                tvStudentNames.text = lists[position].name

            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClassDetailsStudentFragment().apply {
                // The two strings are stored in the arguments bundle under the keys "param1" and
                // "param2".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
