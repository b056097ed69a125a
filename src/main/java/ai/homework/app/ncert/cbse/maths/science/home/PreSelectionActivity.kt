/*
 * Shows a list of option cards read from Firebase Remote Config and opens the next screen for the
 * card the user taps. Intent extras are copied into fields, and the header extra is split into
 * class, section and subject. That class and subject pick the card list inside the config JSON.
 * getResponse fetches the config and handleResponse parses it, fills the RecyclerView and hides
 * the progress bar; onCardClicked then builds the outgoing intent. The fields map is shared
 * analytics state that several callbacks add to. configLoaded and configStopped decide whether
 * onStart has to fetch again.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PreSelection
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.paperdb.Paper

import java.util.UUID

import org.json.JSONObject

/**
 * The activity passes itself to PreSelectionListAdapter as the click callback, so card taps arrive
 * in onCardClicked.
 */
class PreSelectionActivity : AppCompatActivity(), CardCliked {


    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Set from the config in handleResponse. When true, a "homework" card routes to
     * IntermediateHWActivity instead of the question bank.
     */
    var showAutoHW : Boolean = false
    /**
     * Holds the InitState default until onCreate replaces it with the value stored under
     * "user_state".
     */
    private var state: State = InitState.state
    var classroomId: String = ""
    var bookId: String = ""
    /**
     * Built by appending in onCreate, so it stays empty when the header cannot be split.
     */
    var strSsubject: String=""
    var strClasses="";

    var strSection="";
    var type = ""
    var school = ""
    var headerLString = ""
    var ordinalTag = ""
    var firsthomeworkdate = ""
    var board = ""
    var noOfStudents = 0
    var uniqueId = ""
    var homeworkCta = ""
    var isNotification = false
    var contextNotification = ""
    var classCode = ""
    /**
     * Analytics parameters shared by every logEvent call here. Keys are only ever added or
     * overwritten, so later events still carry keys set by earlier ones.
     */
    val fields: HashMap<String, String> = HashMap()
    /**
     * Becomes true only after the adapter is attached, which tells onStart that no refetch is
     * needed.
     */
    private var configLoaded = false
    /**
     * Set in onStop and cleared in onStart, so a refetch happens only after a real stop while the
     * config was still unloaded.
     */
    private var configStopped = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ai.homework.app.ncert.cbse.maths.science.R.layout.activity_pre_selection)

        // Paper must be initialised before the Paper.book().read call below.
        Paper.init(this);
        AnalyticsTracker.init(applicationContext)
        state =
            Paper.book().read("user_state", InitState.state)

        // The screen requires extras; launching it without any throws here.
        var  extras = intent.extras!!
        HomeWorkApp.totalStudents = 0

        headerLString = extras.getString("header", "") ?: ""
        classroomId = extras.getString("classroom_id") ?: ""
        bookId = extras.getString("book_id", "") ?: ""
        // A missing uniqueId gets a fresh random UUID, which is then forwarded to the next screen.
        uniqueId = extras.getString("uniqueId") ?: UUID.randomUUID().toString()
        homeworkCta = extras.getString("homeworkCta", "") ?: ""
        ordinalTag = extras.getString("ordinalTag", "") ?: ""
        classCode = extras.getString("classCode", "") ?: ""
        // Unlike the lines using ?: "", a missing key here becomes the literal text "null".
        board = extras.getString("board").toString()
        firsthomeworkdate = extras.getString("firsthwdate").toString()
        noOfStudents = extras.getInt("noOfStudents")
        school = extras.getString("school") ?: ""
        isNotification = extras.getBoolean("isNotification", false)
        // When isNotification is true, the caller must supply contextNotification.
        if (isNotification) contextNotification = extras.getString("contextNotification")!!

        // Header has the form "<class>-<section> <subject words...>"
        try {
            // Example: "10-A Maths Science" splits into "10" and "A Maths Science", giving
            // strClasses "10", strSection "A" and strSsubject "Maths Science". A header without
            // "-" fails at headerString[1] before anything is assigned, so all three stay empty.
            val headerString = headerLString.split("-")
            val classesBroken = headerString[1].split(" ")
            strClasses = headerString[0]
           strSection = classesBroken[0]
            if (classesBroken.size > 1) {
                for (i in 1 until classesBroken.size) {
                    strSsubject += " " + classesBroken[i]
                }
            }

            strSsubject = strSsubject.trim()

        } catch (e: Exception) {

        }

        // Config values may be refreshed at most every 36 seconds. getResponse starts without
        // waiting for the settings task to finish.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L)
            .build()
       remoteConfig.setConfigSettingsAsync(configSettings)
        // Class and subject are passed so the config lookup key is "<class>_<subject>", for
        // example "10_Maths Science".
        getResponse(strClasses,strSsubject);

        fields["number"] = state.user.id
        fields["class"] = strClasses
        fields["section"] = strSection
        fields["subject"] = strSsubject
        // For example, homeworkCta "new" gives "new_homework".
        fields["clicked_via"] = homeworkCta + "_homework"
        if (ordinalTag != "") {
            fields["ordinal_tag"] = ordinalTag
        }

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }

    }



    /**
     * The listener is bound to this activity, so the Tasks API drops it when the activity stops;
     * onStart calls this method again in that case. The listener runs whether the fetch succeeded
     * or failed and reads whatever value is active. An empty value leaves the progress bar
     * showing.
     */
    private fun getResponse(class_name: String, subjectName: String) {

        try {

            remoteConfig.fetchAndActivate().addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                try {
                    // JSON or lookup errors thrown by handleResponse are caught here, and the list
                    // stays hidden.
                    val configResponse = remoteConfig.getString("homework_flow_selection_v2")
                    if (configResponse != "") {
                        handleResponse(configResponse, class_name, subjectName)
                    }

                } catch (e: Exception) {
                    Log.d("tag", "error1")
                    Log.d("tag", e.stackTrace.toString())
                }
            })
        } catch (e: Exception) {
            Log.d("tag", "error2")
            Log.d("tag", e.stackTrace.toString())
            e.printStackTrace()
        }
    }

    /**
     * Expects {"showAutogeneratedHomework": bool, "preselect_cards": [{"<key>": [card, ...]},
     * ...]}, where each card has text, cta, type, image_url, bg_colcour, cta_colour and
     * title_colour. Any missing field throws JSONException out to getResponse.
     */
    private fun handleResponse(response: String, className: String, subjectName: String) {
        val allTypePreselections: MutableMap<String, List<PreSelection>> = HashMap()
        
        val resRoot = JSONObject(response)
        showAutoHW = resRoot.getBoolean("showAutogeneratedHomework")
        val presectedCards = resRoot.getJSONArray("preselect_cards")
        val presectedCardsLength = presectedCards.length()
        var preselectionList: MutableList<PreSelection>
        if (presectedCardsLength > 0) {
            for (i in 0 until presectedCardsLength) {
                val mapObject = presectedCards.getJSONObject(i)
                val iterator = mapObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val preselections = mapObject.getJSONArray(key)
                    val preselectionSize = preselections.length()
                    // Keys with empty arrays are not stored, so lookups for them fall through to
                    // "default". When the same key appears in more than one object, the later one
                    // wins.
                    if (preselectionSize > 0) {
                        preselectionList= ArrayList()
                        for (j in 0 until  preselectionSize) {
                            val selection = preselections.getJSONObject(j)
                            val text = selection.getString("text")
                            val cta = selection.getString("cta")
                            val type = selection.getString("type")
                            val imageURL = selection.getString("image_url")
                            val bg_colcour = selection.getString("bg_colcour")
                            val cta_colour = selection.getString("cta_colour")
                            val title_colour = selection.getString("title_colour")
                            preselectionList.add(PreSelection(text, cta, type, imageURL, bg_colcour, cta_colour, title_colour))
                        }
                        allTypePreselections[key] = preselectionList
                    }
                }
            }
        }

        var preSelectionModel: List<PreSelection>?
        try {
            // A HashMap lookup for an absent key gives null. The fallback to "default" then
            // happens at the ?: below.
            preSelectionModel = allTypePreselections[className + "_" + subjectName]
        } catch (e: Exception) {
            preSelectionModel = allTypePreselections["default"]
        }

        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcPreSelections).layoutManager =layoutManager

        // If neither the class_subject key nor "default" is present, !! throws. The exception is
        // caught in getResponse and the list stays hidden.
        val _listModel = (preSelectionModel ?: allTypePreselections["default"])!!.toList()
        val previesSelectionModal =
            PreSelectionListAdapter(_listModel,this,this);
        findViewById<RecyclerView>(R.id.rcPreSelections).adapter = previesSelectionModal
        // Marks the config as loaded so onStart does not fetch it again.
        configLoaded = true
        if (findViewById<ProgressBar>(R.id.progressBarPre) != null) {
            findViewById<ProgressBar>(R.id.progressBarPre).visibility = View.GONE
        }
        if (findViewById<RecyclerView>(R.id.rcPreSelections) != null) {
            findViewById<RecyclerView>(R.id.rcPreSelections).visibility = View.VISIBLE
        }
    }

    /**
     * Routing: "homework" with showAutoHW opens IntermediateHWActivity with only the common
     * extras. "pdf_assignment" opens AddOwnHomeworkActivity with user details. Every other type
     * opens QuestionBankComposeActivity with manual-homework flags.
     */
    override fun onCardClicked(type: String) {
        fields["type"] = type
        fields["flow_type"] = type

        var bundle = Bundle()
        var intent = Intent(this@PreSelectionActivity, QuestionBankComposeActivity::class.java);
        if (type=="homework" && showAutoHW){
            intent = Intent(this@PreSelectionActivity, IntermediateHWActivity::class.java);

        }else{
            if (type=="pdf_assignment"){
                intent = Intent(this@PreSelectionActivity, AddOwnHomeworkActivity::class.java);
                bundle.putString("fromScreen", "preSelectionActivity")
                bundle.putString("teacherId", state.user.teacherId)
                bundle.putString("clickedVia", "old_flow")
                bundle.putString("userName", state.user.firstName)
                bundle.putString("userId", state.user.id)
                bundle.putString("section", strSection)
                bundle.putString("className", strClasses)
                bundle.putString("subject", strSsubject)
                bundle.putString("flowType", "pdf_assignment")
                bundle.putBoolean("fromNewFlow", false)
            }else{
                bundle.putString("homeworkType", "manual")
                if (type == "homework") {
                    fields["hw_type"] = "manual"
                }
                bundle.putBoolean("isAutoGenerateHomeworkFlow", false)
                bundle.putBoolean("isSubjectiveQuestionsAllowed", true)


            }
        }


        // Logged after the branch so that hw_type, type and flow_type are included in the event.
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_CLICKED_PRESELECTION, fields)

        bundle.putString("firsthwdate", firsthomeworkdate);
        bundle.putString("board", board);
        bundle.putString("header", headerLString)
        bundle.putString("classroom_id", classroomId)
        bundle.putString("book_id", bookId)
        bundle.putString("uniqueId", uniqueId)
        bundle.putString("isWorksheet", type)
        bundle.putString("homeworkCta", homeworkCta)
        bundle.putString("ordinalTag", ordinalTag)
        bundle.putInt("noOfStudents", noOfStudents)
        bundle.putBoolean("isNotification", isNotification)
        bundle.putString("classCode", classCode)
        bundle.putString("selectedHwType", type)
        // These common puts run last and overwrite flowType, section, className and subject if the
        // pdf branch set them; the values are the same.
        bundle.putString("flowType", type)
        bundle.putString("section",strSection)
        bundle.putString("className",strClasses)
        bundle.putString("subject",strSsubject)

        // Only the "quiz_manual" card type asks the next screen to include worksheets.
        var includeWorksheet = type == "quiz_manual"
        // An empty school is sent as the literal text "school".
        if (school != "") bundle.putString("school", school) else bundle.putString(
            "school",
            "school"
        )
        bundle.putString("contextNotification", contextNotification)
        bundle.putBoolean("includeWorksheet", includeWorksheet)

        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the next screen skips
        // it.
        finish()
    }

    /**
     * The back press finishes the activity, so onStop runs next and logs the same stop event
     * again, this time with exit_event "kill".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            fields["exit_event"] = "Backpress"
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_PRESELECTION, fields)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_PRESELECTION, "")
    }

    /**
     * Refetches only when the activity was stopped before the config loaded, because the
     * activity-bound listener was removed on that stop.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_PRESELECTION, "")
        if (configStopped && !configLoaded) {
            getResponse(strClasses, strSsubject)
        }
        configStopped = false
    }

    /**
     * Runs on every trip to the background and after each card click. The stop event is logged
     * each time, with exit_event overwritten to "kill".
     */
    override fun onStop() {
        super.onStop()
        configStopped = true
        try {
            fields["exit_event"] = "kill"
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_STOP_PRESELECTION, fields)
        } catch (e: java.lang.Exception) {
        }
    }
}
