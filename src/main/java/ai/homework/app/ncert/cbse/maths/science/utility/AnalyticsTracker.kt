/*
 * Keeps one process-wide set of analytics clients and turns loose call arguments into the payloads
 * those clients take. init builds the EventManager and the Firebase instance once and keeps the
 * application context. Each public method reaches a client only through a null check on these
 * fields, so before init the calls do nothing. The key-value helpers all build a map and funnel
 * into logEvent, which sends it as a JSONObject. The Facebook and WebEngage paths strip null
 * values through nonNull instead, and addFbStandardEvents goes to AppEventsLogger without
 * EventManager.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.PaperDbConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.paperdb.Paper
import org.json.JSONObject

/**
 * The old analytics facade of the legacy screens. Events go to Mixpanel, WebEngage and Firebase
 * Analytics through EventManager, and standard Facebook events to AppEventsLogger. Until init has
 * run, events are dropped.
 */
object AnalyticsTracker {
    /**
     * Event names handed to the logging methods as their event argument. The back ends receive the
     * string values, not the constant names, so renaming a constant changes nothing they record,
     * but changing a value does.
     */
    const val EVENT_ALERT_CHEKING = "alert_cheking"
    const val EVENT_ALERT_CHEKING_CL = "alert_cheking_cl"
    const val EVENT_BOTTOM_SHEET = "bottom_sheet"
    const val EVENT_CHECK_ANS = "check_ans"
    const val EVENT_CHEKING_COMPLETED = "cheking_completed"
    const val EVENT_CLICKED_HW_SELECTION = "clicked_hw_selection"
    const val EVENT_CLICKED_PRESELECTION = "clicked_preselection"
    const val EVENT_CREATE_CLASS = "create_class"
    const val EVENT_CREATE_HOMEWORK_CLICKED = "create_homework_clicked"
    const val EVENT_CREATE_PROFILE = "create_profile"
    const val EVENT_DEEP_LINK = "deep_link"
    const val EVENT_DESTROY_CASE_STUDY_SUB = "destroy_case_study_sub"
    const val EVENT_DESTROY_CLASS_DETAILS_HW = "destroy_class_details_hw"
    const val EVENT_DESTROY_CLASS_DETAILS_ST = "destroy_class_details_st"
    const val EVENT_DESTROY_HOME = "destroy_home"
    const val EVENT_DESTROY_HW_DETAILS_Q = "destroy_hw_details_q"
    const val EVENT_DESTROY_HW_DETAILS_SUB = "destroy_hw_details_sub"
    const val EVENT_DESTROY_HW_DETAILS_TBC = "destroy_hw_details_tbc"
    const val EVENT_DESTROY_HW_SELECTION = "destroy_hw_selection"
    const val EVENT_DESTROY_IS = "destroy_is"
    const val EVENT_DESTROY_MAGE_EDIT = "destroy_mage_edit"
    const val EVENT_DESTROY_MCQ_SUB = "destroy_mcq_sub"
    const val EVENT_DESTROY_OB = "destroy_ob"
    const val EVENT_DESTROY_OQ = "destroy_oq"
    const val EVENT_DESTROY_PRESELECTION = "destroy_preselection"
    const val EVENT_DESTROY_SC = "destroy_sc"
    const val EVENT_DESTROY_SHARING = "destroy_sharing"
    const val EVENT_DESTROY_STUDENT_LIST = "destroy_student_list"
    const val EVENT_DESTROY_SUBJECTIVE_SUB = "destroy_subjective_sub"
    const val EVENT_DESTROY_SUPPORT = "destroy_support"
    const val EVENT_DESTROY_UPDATES_TAB = "destroy_updates_tab"
    const val EVENT_GRADES_SELECTED = "grades_selected"
    const val EVENT_HOMEWORKS_CLICKED = "homeworks_clicked"
    const val EVENT_HOMEWORK_SHARE = "homework_share"
    const val EVENT_HOME_SCREEN = "home_screen"
    const val EVENT_OTP_INVALID = "otp_invalid"
    const val EVENT_OTP_REQUEST_FAILED = "otp_request_failed"
    const val EVENT_OTP_REQUEST_RESEND = "otp_request_resend"
    const val EVENT_OTP_REQUEST_SUCCESSFUL = "otp_request_successful"
    const val EVENT_OTP_SCREEN = "otp_screen"
    const val EVENT_OTP_VALID = "otp_valid"
    const val EVENT_RECHECK_ANS = "recheck_ans"
    const val EVENT_SETUP_CLASS = "setup_class"
    const val EVENT_SETUP_CLASS_DATE = "setup_class_date"
    const val EVENT_SETUP_CLASS_SCREEN = "setup_class_screen"
    const val EVENT_SHARING_HOMEWORK = "sharing_homework"
    const val EVENT_SLIDE_OB = "slide_ob"
    const val EVENT_SOLN_STOP_VIDEO = "soln_stop_video"
    const val EVENT_SOLN_VIDEO_CLASS = "soln_video_class"
    const val EVENT_SOLN_YT_NOT_INITIALIZED = "soln_yt_not_initialized"
    const val EVENT_SPLASH_SCREEN = "splash_screen"
    const val EVENT_STARTED_HW_SELECTION = "started_hw_selection"
    const val EVENT_START_CASE_STUDY_SUB = "start_case_study_sub"
    const val EVENT_START_CLASS_DETAILS_HW = "start_class_details_hw"
    const val EVENT_START_CLASS_DETAILS_ST = "start_class_details_st"
    const val EVENT_START_HOME = "start_home"
    const val EVENT_START_HW_DETAILS_Q = "start_hw_details_q"
    const val EVENT_START_HW_DETAILS_SUB = "start_hw_details_sub"
    const val EVENT_START_HW_DETAILS_TBC = "start_hw_details_tbc"
    const val EVENT_START_IMAGE_EDIT = "start_image_edit"
    const val EVENT_START_MCQ_SUB = "start_mcq_sub"
    const val EVENT_START_OB = "start_ob"
    const val EVENT_START_OQ = "start_oq"
    const val EVENT_START_PRESELECTION = "start_preselection"
    const val EVENT_START_SHARING = "start_sharing"
    const val EVENT_START_STUDENT_LIST = "start_student_list"
    const val EVENT_START_SUBJECTIVE_SUB = "start_subjective_sub"
    const val EVENT_START_UPDATES_TAB = "start_updates_tab"
    const val EVENT_STOP_CASE_STUDY_SUB = "stop_case_study_sub"
    const val EVENT_STOP_CLASS_DETAILS_HW = "stop_class_details_hw"
    const val EVENT_STOP_CLASS_DETAILS_ST = "stop_class_details_st"
    const val EVENT_STOP_HOME = "stop_home"
    const val EVENT_STOP_HW_DETAILS_Q = "stop_hw_details_q"
    const val EVENT_STOP_HW_DETAILS_SUB = "stop_hw_details_sub"
    const val EVENT_STOP_HW_DETAILS_TBC = "stop_hw_details_tbc"
    const val EVENT_STOP_HW_SELECTION = "stop_hw_selection"
    const val EVENT_STOP_IS = "stop_is"
    const val EVENT_STOP_MAGE_EDIT = "stop_mage_edit"
    const val EVENT_STOP_MCQ_SUB = "stop_mcq_sub"
    const val EVENT_STOP_OB = "stop_ob"
    const val EVENT_STOP_OQ = "stop_oq"
    const val EVENT_STOP_PRESELECTION = "stop_preselection"
    const val EVENT_STOP_SC = "stop_sc"
    const val EVENT_STOP_SHARING = "stop_sharing"
    const val EVENT_STOP_STUDENT_LIST = "stop_student_list"
    const val EVENT_STOP_SUBJECTIVE_SUB = "stop_subjective_sub"
    const val EVENT_STOP_SUPPORT = "stop_support"
    const val EVENT_STOP_UPDATES_TAB = "stop_updates_tab"
    const val EVENT_STOP_VIDEO = "stop_video"
    const val EVENT_STUDENT = "student"
    const val EVENT_STUDENT_DETAILS = "student_details"
    const val EVENT_SUBMISSIONS = "submissions"
    const val EVENT_SUPPORT = "support"
    const val EVENT_TRIAL_VIDEO_CLASS = "trial_video_class"
    const val EVENT_YT_NOT_INITIALIZED = "yt_not_initialized"
    const val SENT_IN_WHATSAPP = "sent_in_whatsapp"

    /**
     * All three stay null until init. init sets appContext last, so addFbStandardEvents keeps
     * returning early until the other two exist as well.
     */
    private var appContext: Context? = null
    private var eventManager: EventManager? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Only the first call has any effect: once eventManager is set, later calls return at once,
     * even with a different context. The application context is kept rather than the argument, so
     * the singleton does not hold on to an Activity.
     */
    fun init(context: Context) {
        if (eventManager != null) return
        val app = context.applicationContext ?: context
        val preferences = app.getSharedPreferences("homework-app-shared-prefs", Context.MODE_PRIVATE)
        firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // firebaseAnalytics was assigned on the line above, so the !! cannot fail here.
        // EventManager and setUserProperty share this same Firebase instance.
        eventManager = EventManager(MixpanelAPI.getInstance(app, "YOUR_MIXPANEL_TOKEN"), HomeworkSharedPreferences(preferences), firebaseAnalytics!!)
        appContext = app
    }

    /**
     * A null fields map reaches EventManager as a null payload, not as an empty JSONObject.
     */
    fun logEvent(event: String, fields: Map<String, Any?>?) {
        eventManager?.trackGenericEvent(event, fields?.let { JSONObject(it) })
    }

    /**
     * Because + lets the right-hand pair win, an existing creation_flow entry is replaced, and
     * null fields give a map holding only that key. Example: fields {a=1, creation_flow=old} with
     * creationFlow "quick" send {a=1, creation_flow=quick}.
     */
    fun logEvent(event: String, fields: Map<String, Any?>?, creationFlow: String) =
        logEvent(event, fields.orEmpty() + ("creation_flow" to creationFlow))

    fun logEvent1(event: String, fields: Map<String, Any?>) = logEvent(event, fields)

    fun lifeCycle(event: String, via: String) = logEvent(event, mapOf("via" to via))

    fun lifeCycleFB(event: String, via: String) = logEventFb(event, mapOf("via" to via))

    /**
     * Null values are removed first, so {a=1, b=null} is sent as {a=1}. A null map is passed on as
     * null.
     */
    fun logEventFb(event: String, fields: Map<String, Any?>?) {
        eventManager?.trackGenericEventFB(event, fields?.let { nonNull(it) })
    }

    /**
     * Sends an api_exception event with api_name, exception and stack_trace fields; nothing is
     * printed.
     */
    fun printStackTrace(apiName: String, exception: Any?, stackTrace: Any?) =
        multipleEvent3("api_exception", "api_name", apiName, "exception", exception, "stack_trace", stackTrace)

    fun onFailure(apiName: String, failureReason: Any?) =
        multipleEvent2("api_failure", "api_name", apiName, "failure_reason", failureReason)

    /**
     * Keys pass through string templates, so a null key is sent as the text "null". In the larger
     * variants, equal keys collapse and the later value wins: multipleEvent2(e, "x", 1, "x", 2)
     * sends {x=2}.
     */
    fun multipleEvent1(event: String, k1: String?, v1: Any?) = logEvent(event, mapOf("$k1" to v1))

    fun multipleEvent2(event: String, k1: String?, v1: Any?, k2: String?, v2: Any?) =
        logEvent(event, mapOf("$k1" to v1, "$k2" to v2))

    fun multipleEvent3(event: String, k1: String?, v1: Any?, k2: String?, v2: Any?, k3: String?, v3: Any?) =
        logEvent(event, mapOf("$k1" to v1, "$k2" to v2, "$k3" to v3))

    fun multipleEvent4(event: String, k1: String?, v1: Any?, k2: String?, v2: Any?, k3: String?, v3: Any?, k4: String?, v4: Any?) =
        logEvent(event, mapOf("$k1" to v1, "$k2" to v2, "$k3" to v3, "$k4" to v4))

    fun multipleEvent5(
        event: String, k1: String?, v1: Any?, k2: String?, v2: Any?, k3: String?, v3: Any?, k4: String?, v4: Any?, k5: String?, v5: Any?
    ) = logEvent(event, mapOf("$k1" to v1, "$k2" to v2, "$k3" to v3, "$k4" to v4, "$k5" to v5))

    /**
     * Unlike the other helpers, this one takes the event name last. The two values go under the
     * fixed keys number and value.
     */
    fun keyValue(number: String?, value: Any?, event: String) = multipleEvent2(event, "number", number, "value", value)

    /**
     * Goes through EventManager, whereas setUserProperty writes to Firebase directly. The value is
     * turned into a string first, so null arrives as "null" and 5 arrives as "5".
     */
    fun setPeopleProperty(property: String, value: Any?) {
        eventManager?.setUserProperty(property, value.toString())
    }

    fun setUserProperty(property: String, value: String?) {
        firebaseAnalytics?.setUserProperty(property, value)
    }

    /**
     * All three values go to Firebase Analytics: id becomes the user id, and gender and name
     * become user properties.
     */
    fun setUserPropertiesFb(id: String?, gender: String?, name: String?) {
        firebaseAnalytics?.setUserId(id)
        setUserProperty("gender", gender)
        setUserProperty("name", name)
    }

    fun setIdentity(id: String) {
        eventManager?.setUserIdentity(id)
    }

    /**
     * The safe call does not evaluate its argument while eventManager is null, so no Paper read
     * happens before init. Otherwise the state stored under USER_STATE_KEY is read, with
     * InitState.state as the fallback when nothing is stored, and its user is passed on. The !!
     * throws if the read still yields null.
     */
    fun updateUserProfile() {
        eventManager?.setUserProfile(Paper.book().read(PaperDbConstants.USER_STATE_KEY, InitState.state)!!.user)
    }

    /**
     * Null values are stripped through nonNull before the call. trackGenericEventWithParamsWE
     * below makes the same call under another name.
     */
    fun trackGenericEventWE(event: String, fields: Map<String, Any?>) {
        eventManager?.trackGenericEventWE(event, nonNull(fields))
    }

    fun trackGenericEventWithParamsWE(event: String, fields: Map<String, Any?>) = trackGenericEventWE(event, fields)

    /**
     * The event is dropped without notice before init, because appContext is still null, and while
     * the Facebook SDK is not initialized. Otherwise a new AppEventsLogger is created for every
     * event.
     */
    fun addFbStandardEvents(event: String, params: Bundle) {
        val context = appContext ?: return
        if (FacebookSdk.isInitialized()) AppEventsLogger.newLogger(context).logEvent(event, params)
    }

    /**
     * Returns a new map and leaves the input untouched. Keys are kept, entries with null values
     * are skipped, and a map of only null values gives an empty map.
     */
    private fun nonNull(fields: Map<String, Any?>): HashMap<String, Any> =
        HashMap<String, Any>().apply { fields.forEach { (key, value) -> if (value != null) put(key, value) } }
}
