/*
 * Screen where the user picks a homework type before building homework. onCreate restores the
 * saved user state, reads intent extras into fields and an analytics map, attaches the list
 * adapter, then fills it from the remote-config JSON under "hw_details". Card clicks reach onClick
 * through IntermediateRCAdapter and send most extras on to NestedExpandableActivity. Back returns
 * to PreSelectionActivity with a smaller set of extras. The shared fields map is sent with every
 * analytics event, so keys added by one event stay in place for the later ones.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.HomeworkData
import ai.homework.app.ncert.cbse.maths.science.model.HomeworkType
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.MarksTitle
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import io.paperdb.Paper

class IntermediateHWActivity : AppCompatActivity() , IntermediateRCAdapter.OnCardClickListener{

    /**
     * Built during construction with the companion DiffUtil callback, and with this activity as
     * the card click listener.
     */
    val adapter = IntermediateRCAdapter(callback,this)
    var  marksTitle : MarksTitle?=null
    var classCode = ""
    var classroomId = ""
    var homeworkCta = ""
    var school = ""
    var board = ""
    var firsthomeworkdate = ""
    var headerLString = ""
    var bookId = ""
    var uniqueId = ""
    var ordinalTag = ""
    var isNotification = false
    var contextNotification = ""
    var noOfStudents = 0
    /**
     * Analytics parameters shared by all events logged here; later keys such as exit_event,
     * flow_type and hw_type are overwritten in place, never removed.
     */
    val fields = HashMap<String, String>()

    var strClasses = ""
    var strSsubject = ""
    var strSection = ""
    var selectedHwType = ""
    private var state: State = InitState.state

    companion object {
        /**
         * Both checks compare titleText, cta and homework_type, so an item that differs only in
         * some other field counts as the same, unchanged item and is not rebound.
         */
        val callback = object : DiffUtil.ItemCallback<HomeworkType>() {
            override fun areItemsTheSame(
                oldItem: HomeworkType,
                newItem: HomeworkType,
            ): Boolean {
                return (
                        oldItem.titleText == newItem.titleText &&
                                oldItem.cta == newItem.cta && oldItem.homework_type == newItem.homework_type
                        )
            }

            override fun areContentsTheSame(
                oldItem: HomeworkType,
                newItem: HomeworkType,
            ): Boolean {
                return (
                        oldItem.titleText == newItem.titleText &&
                                oldItem.cta == newItem.cta && oldItem.homework_type == newItem.homework_type
                        )

            }
        }
    }

    private lateinit var remoteConfig: FirebaseRemoteConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intermediate_h_w_activty)
        AnalyticsTracker.init(applicationContext)
        Paper.init(this)
        // Must be loaded before getDataFromIntent, which copies state.user.id into the analytics
        // fields; when nothing is stored, the InitState.state default is used.
        state = Paper.book().read("user_state", InitState.state)
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // A remote value is fetched again only when the last fetch is more than 36 seconds old.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L).build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Extras and analytics fields are set up first, and the adapter is attached before remote
        // data is submitted to it.
        getDataFromIntent()
        initRV()
        getDataFromRC()
    }

    fun getDataFromIntent() {
        // Apart from school and ordinalTag, a missing extra becomes the text "null" through the
        // string template, not an empty string.
        classroomId = "${intent.getStringExtra("classroom_id")}"
        homeworkCta = "${intent.getStringExtra("homeworkCta")}"
        school = intent.getStringExtra("school") ?: ""
        noOfStudents = intent.getIntExtra("noOfStudents", 0)
        classCode = "${intent.getStringExtra("classCode")}"
        board = "${intent.getStringExtra("board")}"
        firsthomeworkdate = "${intent.getStringExtra("firsthwdate")}"
        headerLString = "${intent.getStringExtra("header")}"
        bookId = "${intent.getStringExtra("book_id")}"
        uniqueId = "${intent.getStringExtra("uniqueId")}"
        ordinalTag = intent.getStringExtra("ordinalTag") ?: ""
        isNotification = intent.getBooleanExtra("isNotification", false)
        contextNotification = "${intent.getStringExtra("contextNotification")}"
        selectedHwType = "${intent.getStringExtra("selectedHwType")}"
        try {
            // Header is "<class>-<section> <subject words...>"
            val strParts = headerLString.split("-")
            // Example: header "8-A Maths Science" splits into "8" and "A Maths Science", giving
            // class "8", section "A" and subject "Maths Science". A header with no "-" throws at
            // strParts[1]; the catch then leaves all three values empty.
            val section = strParts[1].split(" ")
            strClasses  = strParts[0]
            strSection = section[0]

            // Each word is prefixed with a space, and the trim below removes the leading one.
            for (i in 1 until section.size){
                strSsubject = "$strSsubject ${section[i]}"
            }
            strSsubject = strSsubject.trim()

        }catch (e: Exception){
        }
        fields["number"]= state.user.id
        fields["class"]= strClasses
        fields["section"]= strSection
        fields["subject"]= strSsubject

        // Example: homeworkCta "assign" gives "assign_homework"; a missing extra gives
        // "null_homework".
        fields["clicked_via"] = "${homeworkCta}_homework"
        // ordinal_tag is only added when the tag is non-empty, so events carry no blank tag.
        if(ordinalTag!=null && ordinalTag!="")
        {
            fields["ordinal_tag"]=ordinalTag
        }
    }

    fun initRV() {
        findViewById<RecyclerView>(R.id.rvAutoHW).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAutoHW).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvAutoHW).adapter = adapter
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            openPreviousActivity()
        }
    }

    fun getDataFromRC() {
        try {
            // The fetch is asynchronous. The listener is bound to this activity and runs when the
            // task completes, whether or not the fetch succeeded, and then reads whichever
            // hw_details value is active.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { _ ->
                    val homeworkString = remoteConfig.getString("hw_details")

                    val homeworkData = Gson().fromJson(homeworkString, HomeworkData::class.java)
                    val typeList = homeworkData.homeworkTypes
                    // These values are kept for openNextActivity, and marksTitle is written to the
                    // shared AppConstants holder.
                    showSubjectiveQuestions = homeworkData.showSubjectiveQuestions
                    AppConstants.DeepLinkStudentVariables.marksTitle = homeworkData.marksTitle
                    // The adapter diffs the new list against the current one with the companion
                    // callback.
                    adapter.submitList(typeList)
                }
        } catch (e: Exception) {
        }
    }

    /**
     * super is not called; openPreviousActivity finishes this activity instead. Because finishing
     * also triggers onStop, a second stop event follows with exit_event changed to "kill".
     */
    override fun onBackPressed() {
        openPreviousActivity()
        try {
            fields["exit_event"]="Backpress"
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_HW_SELECTION,fields)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_HW_SELECTION, "")
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STARTED_HW_SELECTION,"")
    }

    /**
     * Runs whenever the screen stops, including after openNextActivity or openPreviousActivity
     * finish it, so each exit logs at least one stop event.
     */
    override fun onStop() {
        super.onStop()
        try {
            fields["exit_event"]="kill"
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_HW_SELECTION,fields)

        } catch (e: Exception) {
        }
    }


    /**
     * homeworkCta is always sent as "manage", whatever value arrived. contextNotification,
     * isNotification and selectedHwType are not forwarded, and finish drops this screen from the
     * back stack.
     */
    fun openPreviousActivity() {
        val intent = Intent(this, PreSelectionActivity::class.java)
        intent.putExtra("header", headerLString)
        intent.putExtra("classroom_id", classroomId)
        intent.putExtra("book_id", bookId)
        intent.putExtra("uniqueId", uniqueId)
        intent.putExtra("homeworkCta", "manage")
        intent.putExtra("board", board)
        intent.putExtra("firsthwdate", firsthomeworkdate)
        intent.putExtra("noOfStudents", noOfStudents)
        intent.putExtra("school", school)
        intent.putExtra("classCode", classCode)
        if(ordinalTag!=null && ordinalTag!="")
        {
            intent.putExtra("ordinalTag",ordinalTag)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Stays false until the remote config listener sets it; a card clicked before then sends
     * false.
     */
    var showSubjectiveQuestions = false

    fun openNextActivity(homeworkType: String) {
        val intent = Intent(this, NestedExpandableActivity::class.java)
        val bundle = Bundle()
        bundle.putString("firsthwdate", firsthomeworkdate)
        bundle.putString("board", board)
        bundle.putString("header", headerLString)
        bundle.putString("classroom_id", classroomId)
        bundle.putString("book_id", bookId)
        bundle.putString("uniqueId", uniqueId)
        bundle.putString("isWorksheet", "homework")
        bundle.putString("homeworkCta", homeworkCta)
        bundle.putString("ordinalTag", ordinalTag)
        bundle.putInt("noOfStudents", noOfStudents)
        bundle.putBoolean("isNotification", isNotification)
        bundle.putString("classCode", classCode)
        bundle.putString("homeworkType", homeworkType)
        bundle.putString("selectedHwType", selectedHwType)
        fields["flow_type"]="homework"

        if(homeworkType=="auto"){
            bundle.putBoolean("isAutoGenerateHomeworkFlow", true)
            fields["hw_type"]="auto-generated"
        }
        else{
            bundle.putBoolean("isAutoGenerateHomeworkFlow", false)
            fields["hw_type"]="manual"
        }

        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_CLICKED_HW_SELECTION,fields)

        bundle.putBoolean("isSubjectiveQuestionsAllowed", showSubjectiveQuestions)
        // school is never null here because of the ?: "" default; an empty value is sent as the
        // literal "school".
        if (school != null && school != "") {
            bundle.putString("school", school)
        } else {
            bundle.putString("school", "school")
        }
        bundle.putString("contextNotification", contextNotification)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Called by IntermediateRCAdapter with the tapped item; only its homework_type string is used.
     */
    override fun onClick(homeworkType: HomeworkType) {
        openNextActivity(homeworkType.homework_type)
    }
}
