/*
 * Collects the app's analytics calls in one injected class. Most methods pack their arguments into
 * a JSONObject and send one Mixpanel event. A few also turn that object into a map with Gson and
 * send it to WebEngage, and a Firebase path adds the stored user's id and name to a Bundle.
 * Profile setters write Mixpanel people properties and copy most of them onto the WebEngage user.
 * Onboarding methods take a defer flag that parks the event in a map kept in preferences and keyed
 * by event name; fireDeferredEvents later replays that map to Mixpanel in insertion order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.events

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.logger.Logger
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.User
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.utils.Gender
import io.paperdb.Paper
import javax.inject.Inject
import org.json.JSONObject

/**
 * Gets its three collaborators through constructor injection. WebEngage is not injected; each
 * method that needs it looks it up with WebEngage.get(). Only two things persist between calls:
 * the deferred-event string kept in preferences and the state field. Most tracking methods build a
 * fresh properties object on every call. trackProfileCreation and trackSetupClass instead send the
 * object the caller passes in.
 */
class EventManager @Inject constructor(
    private val mixpanel: MixpanelAPI,
    private val preferences: HomeworkSharedPreferences,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Holds the last user state read from Paper storage. It starts as InitState.state and is
     * overwritten at the start of every trackGenericEventFB call, which is the only method that
     * reads it. Its value between calls therefore means nothing to other methods.
     */
    private var state: State = InitState.state


    /**
     * Switches off only the Mixpanel client. The WebEngage and Firebase calls elsewhere in this
     * class do not check this flag and keep sending.
     */
    fun optOutTracking() {
        mixpanel.optOutTracking()
    }

    /**
     * Undoes optOutTracking, again for Mixpanel alone.
     */
    fun optInTracking() {
        mixpanel.optInTracking()
    }

    /**
     * identify runs on the client and on its people object with the same id before any property is
     * written. That way the events and profile updates that follow go to that one user. The id is
     * then stored twice, under phoneNumber and phone_number, so the profile carries it under both
     * spellings. setUserProfile uses this method as its first step.
     */
    fun setUserIdentity(distinctId: String) {
        mixpanel.identify(distinctId)
        val peopleUtil = mixpanel.people
        peopleUtil.identify(distinctId)

        peopleUtil.set("phoneNumber", distinctId)
        peopleUtil.set("phone_number", distinctId)
    }

    /**
     * Writes one people property as given, with no null or empty check. An empty value therefore
     * replaces whatever the profile held before under that key.
     */
    fun setUserProperty(property: String, value: String) {
        val peopleUtil = mixpanel.people
        peopleUtil.set(property, value)
    }

    /**
     * Calls setUserIdentity first, so every write below targets this user's profile. gender and
     * name are written even when empty. Each optional string is written only when it is non-null
     * and non-empty, so a user whose city is "" keeps the city_town the profile already had. The
     * last step copies the same data to WebEngage through setUserProfileWE, which stores the board
     * value under school_board rather than board.
     */
    fun setUserProfile(user: User) {
        setUserIdentity(user.id)
        val peopleUtil = mixpanel.people

        peopleUtil.set("gender", user.gender)
        peopleUtil.set("name", user.firstName)
        if (!user.email.isNullOrEmpty()) {
            peopleUtil.set("email", user.email)
        }
        if (!user.entity.isNullOrEmpty()) {
            peopleUtil.set("entity", user.entity)
        }
        if (!user.schoolName.isNullOrEmpty()) {
            peopleUtil.set("school", user.schoolName)

        }
        if (!user.who.isNullOrEmpty()) {
            peopleUtil.set("who", user.who)
        }
        if (!user.medium.isNullOrEmpty()) {
            peopleUtil.set("school_medium", user.medium)
        }
        if (!user.board.isNullOrEmpty()) {
            peopleUtil.set("board", user.board)
        }
        if (!user.totalSchoolStudents.isNullOrEmpty()) {
            peopleUtil.set("total_school_students", user.totalSchoolStudents)
        }
        if (!user.city.isNullOrEmpty()) {
            peopleUtil.set("city_town", user.city)
        }
        if (!user.latitude.isNullOrEmpty()) {
            peopleUtil.set("latitude", user.latitude)
        }
        if (!user.longitude.isNullOrEmpty()) {
            peopleUtil.set("longitude", user.longitude)
        }
        if (!user.accuracy.isNullOrEmpty()) {
            peopleUtil.set("accuracy", user.accuracy)
        }
        val referralCount = user.referralCount
        // referralCount and whatsapp_consent have no emptiness check. Both are written on every
        // call, so the profile always reflects the User passed in.
        peopleUtil.set("referralCount", user.referralCount)
        peopleUtil.set("whatsapp_consent", user.isWhatsappConsent)
        //setProperty for web engage
        setUserProfileWE(user)
    }

    /**
     * Applies the same skip-if-empty rule as setUserProfile to the four location keys, then
     * repeats them on the WebEngage user. Its only caller is the non-deferred branch of
     * trackLocation, so a deferred location never reaches either profile.
     */
    private fun updateLocationProfile(
        city: String?,
        latitude: String?,
        longitude: String?,
        accuracy: String?
    ) {
        val peopleUtil = mixpanel.people
        if (!city.isNullOrEmpty()) {
            peopleUtil.set("city_town", city)
        }
        if (!latitude.isNullOrEmpty()) {
            peopleUtil.set("latitude", latitude)
        }
        if (!longitude.isNullOrEmpty()) {
            peopleUtil.set("longitude", longitude)
        }
        if (!accuracy.isNullOrEmpty()) {
            peopleUtil.set("accuracy", accuracy)
        }
        //update same location profile for the web engage
        updateLocationProfileWE(city, latitude, longitude, accuracy)
    }

    /**
     * WebEngage side of updateLocationProfile, using the same key names. The values stay Strings,
     * so latitude, longitude and accuracy are stored as text attributes, not numbers.
     */
    private fun updateLocationProfileWE(
        city: String?,
        latitude: String?,
        longitude: String?,
        accuracy: String?
    ) {
        val webEngageUser = WebEngage.get().user()

        if (!city.isNullOrEmpty()) {
            webEngageUser.setAttribute("city_town", city)
        }
        if (!latitude.isNullOrEmpty()) {
            webEngageUser.setAttribute("latitude", latitude)
        }
        if (!longitude.isNullOrEmpty()) {
            webEngageUser.setAttribute("longitude", longitude)
        }
        if (!accuracy.isNullOrEmpty()) {
            webEngageUser.setAttribute("accuracy", accuracy)
        }
    }

    /**
     * login with user.id makes the WebEngage SDK treat that id as the current user before any
     * attribute is set, so the attributes below attach to it. The same id is also stored as the
     * phone number. Email goes through the dedicated setEmail setter and the rest through custom
     * attributes, each skipped when null or empty. Unlike the Mixpanel side, gender and first name
     * use the SDK's built-in setters.
     */
    fun setUserProfileWE(user: User) {
        var webEngageUser = WebEngage.get().user()
        webEngageUser.login(user.id)
        webEngageUser.setPhoneNumber(user.id)
        webEngageUser.setFirstName(user.firstName)
        // Gender is picked by plain string equality against the two literals. Any other value,
        // null included, falls through to Gender.OTHER.
        webEngageUser.setGender(
            if (user.gender == "Male") {
                Gender.MALE
            } else if (user.gender == "FEMALE") {
                Gender.FEMALE
            } else {
                Gender.OTHER
            }
        )

        if (!user.email.isNullOrEmpty()) {
            webEngageUser.setEmail(user.email)
        }
        if (!user.entity.isNullOrEmpty()) {
            webEngageUser.setAttribute("entity", user.entity)
        }
        if (!user.schoolName.isNullOrEmpty()) {
            webEngageUser.setAttribute("school", user.schoolName)
        }
        if (!user.who.isNullOrEmpty()) {
            webEngageUser.setAttribute("who", user.who)
        }
        if (!user.medium.isNullOrEmpty()) {
            webEngageUser.setAttribute("school_medium", user.medium)
        }
        if (!user.board.isNullOrEmpty()) {
            webEngageUser.setAttribute("school_board", user.board)
        }
        if (!user.totalSchoolStudents.isNullOrEmpty()) {
            webEngageUser.setAttribute("total_school_students", user.totalSchoolStudents)
        }
        if (!user.city.isNullOrEmpty()) {
            webEngageUser.setAttribute("city_town", user.city)
        }
        if (!user.latitude.isNullOrEmpty()) {
            webEngageUser.setAttribute("latitude", user.latitude)
        }
        if (!user.longitude.isNullOrEmpty()) {
            webEngageUser.setAttribute("longitude", user.longitude)
        }
        if (!user.accuracy.isNullOrEmpty()) {
            webEngageUser.setAttribute("accuracy", user.accuracy)
        }
        val referralCount = user.referralCount
        // The cast selects the Number overload of setAttribute. If referralCount were null or not
        // a Number, the cast would throw, and nothing here catches it, so the exception would
        // reach the caller of setUserProfile.
        webEngageUser.setAttribute("referralCount", user.referralCount as Number)
    }

    /**
     * Mixpanel only. On the WebEngage user, the who attribute is set only through
     * setUserProfileWE.
     */
    fun setWhoAreYouInProfile(who: String) {
        val peopleUtil = mixpanel.people

        peopleUtil.set("who", who)
    }

    /**
     * Each string is written only when non-empty, so a caller can pass "" for a field the screen
     * did not collect, and the old value stays. whatsapp_consent is always written, false
     * included. The same arguments are then passed unchanged to updateTeacherProfileWE.
     */
    fun updateTeacherProfile(
        name: String,
        gender: String,
        school: String,
        whatsappConsent: Boolean,
        schoolMedium: String,
        cityTown: String,
        board: String
    ) {
        val peopleUtil = mixpanel.people

        if (name.isNotEmpty()) peopleUtil.set("name", name)
        if (gender.isNotEmpty()) peopleUtil.set("gender", gender)
        if (school.isNotEmpty()) peopleUtil.set("school", school)
        if (schoolMedium.isNotEmpty()) peopleUtil.set("school_medium", schoolMedium)
        if (cityTown.isNotEmpty()) peopleUtil.set("city_town", cityTown)
        if (board.isNotEmpty()) peopleUtil.set("board", board)
        peopleUtil.set("whatsapp_consent", whatsappConsent)

        updateTeacherProfileWE(name, gender, school, whatsappConsent, schoolMedium, cityTown, board)
    }

    /**
     * Copies updateTeacherProfile onto the WebEngage user with the same keys. name and gender are
     * stored here as custom attributes, not through the built-in setters that setUserProfileWE
     * uses. whatsapp_consent is set only when it is true, so passing false leaves any earlier
     * WebEngage value in place.
     */
    private fun updateTeacherProfileWE(
        name: String,
        gender: String,
        school: String,
        whatsappConsent: Boolean,
        schoolMedium: String,
        cityTown: String,
        board: String
    ) {
        var webEngageUser = WebEngage.get().user()

        if (cityTown.isNotEmpty()) webEngageUser.setAttribute("city_town", cityTown)
        if (name.isNotEmpty()) webEngageUser.setAttribute("name", name)
        if (gender.isNotEmpty()) webEngageUser.setAttribute("gender", gender)
        if (schoolMedium.isNotEmpty()) webEngageUser.setAttribute("school_medium", schoolMedium)
        if (school.isNotEmpty()) webEngageUser.setAttribute("school", school)
        if (board.isNotEmpty()) webEngageUser.setAttribute("board", board)

        if (whatsappConsent) webEngageUser.setAttribute("whatsapp_consent", whatsappConsent)
    }

    /**
     * All six values are written with no check, so empty strings overwrite earlier values. There
     * is no WebEngage copy of these properties.
     */
    fun setInstallSourceDetails(
        ad: String,
        installSource: String,
        medium: String,
        referralType: String,
        referredBy: String,
        searchTerm: String
    ) {
        val peopleUtil = mixpanel.people
        peopleUtil.set("ad", ad)
        peopleUtil.set("install_source", installSource)
        peopleUtil.set("medium", medium)
        peopleUtil.set("referral_type", referralType)
        peopleUtil.set("referred_by", referredBy)
        peopleUtil.set("search_term", searchTerm)
    }

    /**
     * Passes the event straight to Mixpanel. The caller owns the params object and decides every
     * key. With null params, the event is sent with no properties.
     */
    fun trackGenericEvent(event: String, params: JSONObject?) {
        mixpanel.track(event, params)
    }

    /**
     * Sends one event to WebEngage analytics; every WebEngage event in this class goes through
     * here. Most callers pass a map made by converting a JSONObject with Gson, so its values are
     * Strings, Booleans, Doubles or nested maps and lists.
     */
    fun trackGenericEventWE(event: String, params: HashMap<String, Any>) {
        val webEngageAnalytics = WebEngage.get().analytics()
        webEngageAnalytics.track(event, params);
    }

    /**
     * Every method with a defer flag follows this shape. When defer is false, the Mixpanel event
     * is sent at once. When it is true, appendToDeferredEvents stores it so fireDeferredEvents can
     * send it later. A deferred event with no properties is stored with a null value, and
     * fireDeferredEvents sends it as a track call with no properties.
     */
    fun trackSplashScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_splash_screen")
        else {
            appendToDeferredEvents("open_splash_screen", null)
        }
    }

    fun openSelectProfile(defer: Boolean) {
        if (!defer) mixpanel.track("open_select_profile_screen")
        else {
            appendToDeferredEvents("open_select_profile_screen", null)
        }
    }

    fun closeSelectProfileScreen(defer: Boolean) {
        if (!defer) mixpanel.track("close_select_profile_screen")
        else {
            appendToDeferredEvents("close_select_profile_screen", null)
        }
    }

    /**
     * When deferred, the params are stored as their JSON text, for example {"entity":"teacher"}.
     * They are rebuilt into a JSONObject only when fireDeferredEvents runs.
     */
    fun trackUserSelection(selectedEntity: String, defer: Boolean) {
        val params = JSONObject()
        params.put("entity", selectedEntity)
        if (!defer) mixpanel.track("select_profile", params)
        else {
            appendToDeferredEvents("select_profile", params)
        }
    }

    fun trackWalkThroughStart(defer: Boolean) {
        if (!defer) mixpanel.track("start_walkthrough")
        else {
            appendToDeferredEvents("start_walkthrough", null)
        }
    }

    fun trackWalkThroughSkip(defer: Boolean) {
        if (!defer) mixpanel.track("click_skip")
        else {
            appendToDeferredEvents("click_skip", null)
        }
    }

    fun trackWalkThroughSlide(slideNumber: Int, defer: Boolean) {
        val params = JSONObject()
        params.put("slides", slideNumber)
        if (!defer) mixpanel.track("start_walkthrough", params)
        else {
            appendToDeferredEvents("start_walkthrough", params)
        }

    }

    fun trackWalkThroughExit(defer: Boolean) {
        if (!defer) mixpanel.track("exit_slide")
        else {
            appendToDeferredEvents("exit_slide", null)
        }
    }

    fun trackLoadingScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_loading_screen")
        else {
            appendToDeferredEvents("open_loading_screen", null)
        }
    }

    fun trackGetStartedScreen(defer: Boolean) {
        if (!defer) mixpanel.track("click_get_started")
        else {
            appendToDeferredEvents("click_get_started", null)
        }
    }

    fun trackOpenPhoneNumberScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_phone_number_screen")
        else {
            appendToDeferredEvents("open_phone_number_screen", null)
        }
    }

    /**
     * The event carries two properties: the number as typed and a fixed context literal. Deferring
     * stores both as one JSON string until the event is fired.
     */
    fun trackEnterPhoneNumberClicked(phoneNumber: String, defer: Boolean) {
        val params = JSONObject()
        params.put("phone_number", phoneNumber)
        params.put("context", "enter_phone_number")
        if (!defer) mixpanel.track("click_next", params)
        else {
            appendToDeferredEvents("click_next", params)
        }

    }

    fun trackOtpScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_otp_screen")
        else {
            appendToDeferredEvents("open_otp_screen", null)
        }
    }

    fun trackVerifyOTP(otp: String, entity: String, defer: Boolean) {
        val params = JSONObject()
        params.put("entity", entity)
        if (!defer) mixpanel.track("click_verify_otp", params)
        else {
            appendToDeferredEvents("click_verify_otp", params)
        }
    }

    fun trackClickResendButton(defer: Boolean) {
        if (!defer) mixpanel.track("click_resend_otp")
        else {
            appendToDeferredEvents("click_resend_otp", null)
        }
    }

    fun trackClickWhatsappButton(defer: Boolean) {
        if (!defer) mixpanel.track("click_whatsapp_login")
        else {
            appendToDeferredEvents("click_whatsapp_login", null)
        }
    }

    fun trackEditPhoneNumberClicked(defer: Boolean) {
        if (!defer) mixpanel.track("click_edit_phone_number")
        else {
            appendToDeferredEvents("click_edit_phone_number", null)
        }
    }

    fun trackOpenNameGenderScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_name_gender_screen")
        else {
            appendToDeferredEvents("open_name_gender_screen", null)
        }
    }

    /**
     * Deferred events are keyed by name. If enter_name is deferred twice, first with "a" and then
     * with "b", only "b" is kept. The event fires once, in the position of the first call.
     */
    fun trackName(name: String, defer: Boolean) {
        val params = JSONObject()
        params.put("name", name)
        if (!defer) mixpanel.track("enter_name", params)
        else {
            appendToDeferredEvents("enter_name", params)
        }
    }

    fun trackGender(gender: String, defer: Boolean) {
        val params = JSONObject()
        params.put("gender", gender)
        if (!defer) mixpanel.track("select_gender", params)
        else {
            appendToDeferredEvents("select_gender", params)
        }
    }

    /**
     * The caller supplies context, which is the only property sent. Deferred click_continue calls
     * from different screens share one slot in the stored map, so the last one wins.
     */
    fun clickContinue(context: String, defer: Boolean) {
        val params = JSONObject()
        params.put("context", context)
        if (!defer) mixpanel.track("click_continue", params)
        else {
            appendToDeferredEvents("click_continue", params)
        }
    }

    /**
     * Location reaches three places, each with its own defer handling. The Mixpanel set_location
     * event is sent now or deferred. The Mixpanel and WebEngage profiles are updated only when the
     * call is not deferred. The WebEngage set_location event is sent immediately in both cases.
     */
    fun trackLocation(
        city: String,
        latitude: String,
        longitude: String,
        accuracy: String,
        defer: Boolean
    ) {
        // Built once and used for both the Mixpanel path and the WebEngage conversion below, so
        // both carry the same four string values.
        val params = JSONObject().also { json ->
            json.put("city_town", city)
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("accuracy", accuracy)
        }

        if (!defer) {
            mixpanel.track("set_location", params)
            updateLocationProfile(city, latitude, longitude, accuracy)
        } else {
            appendToDeferredEvents("set_location", params)
        }

        // Converts the JSONObject to its text and parses that into a map for WebEngage. Any parse
        // or cast failure is printed and swallowed. The Mixpanel step above has already run either
        // way.
        try {
            val hashmap = Gson().fromJson(params.toString(), HashMap::class.java) as HashMap<String, Any>
            trackGenericEventWE("set_location", hashmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackSchoolInstitute(defer: Boolean) {
        if (!defer) mixpanel.track("open_school_institute_selection_screen")
        else {
            appendToDeferredEvents("open_school_institute_selection_screen", null)
        }
    }

    fun trackSchoolSearchClicked(defer: Boolean) {
        if (!defer) mixpanel.track("click_search_school_institute")
        else {
            appendToDeferredEvents("click_search_school_institute", null)
        }
    }

    /**
     * id, primary_text and secondary_text are copied as given. When deferred, they wait in
     * preferences as one JSON string.
     */
    fun trackSchoolSearched(
        id: String, primaryText: String,
        secondaryText: String, defer: Boolean
    ) {
        val params = JSONObject()
        params.put("id", id)
        params.put("primary_text", primaryText)
        params.put("secondary_text", secondaryText)
        if (!defer) mixpanel.track("select_school_institute", params)
        else {
            appendToDeferredEvents("select_school_institute", params)
        }
    }

    fun openBoardMediumSchool(defer: Boolean) {
        if (!defer) mixpanel.track("open_board_medium_screen")
        else {
            appendToDeferredEvents("open_board_medium_screen", null)
        }
    }

    fun trackSchoolBoard(board: String, defer: Boolean) {
        val params = JSONObject()
        params.put("board", board)
        if (!defer) mixpanel.track("select_board", params)
        else {
            appendToDeferredEvents("select_board", params)
        }
    }

    fun trackSchoolMedium(medium: String, defer: Boolean) {
        val params = JSONObject()
        params.put("medium", medium)
        if (!defer) mixpanel.track("select_medium", params)
        else {
            appendToDeferredEvents("select_medium", params)
        }
    }

    fun trackEmailScreen(defer: Boolean) {
        if (!defer) mixpanel.track("open_email_screen")
        else {
            appendToDeferredEvents("open_email_screen", null)
        }
    }

    /**
     * The email is sent as typed, with no format check. A deferred call keeps it in the preference
     * map until the events are fired.
     */
    fun trackEnterEmail(emailValue: String, defer: Boolean) {
        val params = JSONObject()
        params.put("email", emailValue)
        if (!defer) mixpanel.track("enter_email", params)
        else {
            appendToDeferredEvents("enter_email", params)
        }
    }

    fun trackTutorTeachingPlace(defer: Boolean) {
        if (!defer) mixpanel.track("open_teaching_place_screen")
        else {
            appendToDeferredEvents("open_teaching_place_screen", null)
        }
    }

    fun selectTeachingPlace(teachingPlace: String, defer: Boolean) {
        val params = JSONObject()
        params.put("teaching_place", teachingPlace)
        if (!defer) mixpanel.track("select_teaching_place", params)
        else {
            appendToDeferredEvents("select_teaching_place", params)
        }

    }


    /**
     * Adds four keys to the caller's JSONObject in place. The caller's object keeps them after the
     * call, and any school_name, entity, medium or board it already held is overwritten. This
     * event cannot be deferred: it always goes to Mixpanel at once, and then the same object is
     * converted for WebEngage.
     */
    fun trackProfileCreation(
        classSubjectEvents: JSONObject,
        school: String,
        entity: String,
        medium: String,
        board: String
    ) {
        classSubjectEvents.put("school_name", school)
        classSubjectEvents.put("entity", entity)
        classSubjectEvents.put("medium", medium)
        classSubjectEvents.put("board", board)
        mixpanel.track("create_profile", classSubjectEvents)

        // Gson parses untyped JSON numbers into Doubles, so a count of 3 in the incoming object
        // reaches WebEngage as 3.0, while Strings and Booleans keep their types. A failure is
        // printed and swallowed after Mixpanel has already received the event.
        try {
            val hashmap = Gson().fromJson(
                classSubjectEvents.toString(),
                HashMap::class.java
            ) as HashMap<String, Any>
            trackGenericEventWE("create_profile", hashmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a group of class-report events that share six identity keys: user_id, user_name,
     * entity, class, section and subject. Each adds its own extra keys and event name. All values
     * are caller Strings sent as given, and none of these events reach WebEngage.
     */
    fun trackClassReportClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        mixpanel.track("class_detail_report_icon_click", params)
    }

    fun trackClassReportFromDateSelected(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String
    ) {
        // Same six keys as the report icon click, plus the chosen from_date as the caller
        // formatted it.
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        mixpanel.track("class_report_from_date_select", params)
    }

    fun trackClassReportToDateSelected(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        to: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("till_date", to)
        mixpanel.track("class_report_till_date_select", params)
    }

    fun trackClassReportTAssignmentTypeSelected(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        assignmentType: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("assignment_type ", assignmentType)
        mixpanel.track("class_report_assignment_type_select", params)
    }

    fun trackClassReportFormatTypeSelected(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("format", format)
        mixpanel.track("class_report_format_select", params)
    }

    /**
     * The generate, share, download, download-again and no-assignment-found events all build the
     * same ten properties from the same arguments. Only the event name differs, so a new key must
     * be added to all five to keep them alike.
     */
    fun trackClassReportGenerateReportClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        params.put("till_date", to)
        params.put("assignment_type ", assignmentType)
        params.put("format", format)
        mixpanel.track("class_report_generate_click", params)
    }

    fun trackClassReportShareNowClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        params.put("till_date", to)
        params.put("assignment_type ", assignmentType)
        params.put("format", format)
        mixpanel.track("class_report_share_now_click", params)
    }

    fun trackClassReportDownloadClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        params.put("till_date", to)
        params.put("assignment_type ", assignmentType)
        params.put("format", format)
        mixpanel.track("class_report_download_now_click", params)
    }

    fun trackClassReportDownloadAgainClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        params.put("till_date", to)
        params.put("assignment_type ", assignmentType)
        params.put("format", format)
        mixpanel.track("class_report_download_again_click", params)
    }

    fun trackClassReportNOAssignmentFound(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("from_date", from)
        params.put("till_date", to)
        params.put("assignment_type ", assignmentType)
        params.put("format", format)
        mixpanel.track("class_report_no_assignment_found", params)
    }

    /**
     * Four methods send the same seven properties under different event names: report icon,
     * download, sort click and no student found. trackHomeworkReportSortSelected adds sort_by to
     * the same seven.
     */
    fun trackHomeworkReportClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("flow_type", flowType)
        mixpanel.track("assignment_screen_report_icon_click", params)
    }

    fun trackHomeworkReportDownloadClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("flow_type", flowType)
        mixpanel.track("assignment_report_download_click", params)
    }

    fun trackHomeworkReportSortClicked(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("flow_type", flowType)
        mixpanel.track("assignment_report_sort_click", params)
    }

    fun trackHomeworkReportNOStudent(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("flow_type", flowType)
        mixpanel.track("assignment_report_no_student_found", params)
    }

    fun trackHomeworkReportSortSelected(
        userId: String,
        userName: String,
        entity: String,
        className: String,
        section: String,
        subject: String,
        flowType: String,
        sortedBy: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("entity", entity)
        params.put("class", className)
        params.put("section", section)
        params.put("subject", subject)
        params.put("flow_type", flowType)
        params.put("sort_by", sortedBy)
        mixpanel.track("assignment_report_sort_select", params)
    }

    /**
     * From here on, the home-screen and later events have no defer flag and always go straight to
     * Mixpanel. Those without parameters send no properties at all.
     */
    fun trackHomeOpen() {
        mixpanel.track("home_open")
    }

    fun trackCreateQuizClick() {
        mixpanel.track("home_create_quiz_click")
    }

    fun trackBookSelect(
        className: String,
        subject: String,
        bookName: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("book_name", bookName)
        mixpanel.track("home_book_click", params)
    }

    fun trackAllBooksSelect(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("home_all_books_click", params)
    }

    fun trackAddClassSubjectClick() {
        mixpanel.track("home_add_class_subject_click")
    }

    fun trackProfileClick() {
        mixpanel.track("home_profile_click")
    }

    fun trackSearchClick() {
        mixpanel.track("home_search_clicked")
    }

    fun trackSearchClose() {
        mixpanel.track("search_closed")
    }


    /**
     * A null destination URL is replaced with "N/A". If itemType, itemTitle or itemDescription
     * were null, org.json's put would remove the key rather than store null, and the event would
     * simply lack it.
     */
    fun trackCarouselClick(carousel: Carousel) {
        val params = JSONObject()
        params.put("type", carousel.itemType)
        params.put("title", carousel.itemTitle)
        params.put("description", carousel.itemDescription)
        params.put("destination_url", carousel.destinationURL ?: "N/A")
        mixpanel.track("home_carousel_clicked", params)
    }

    fun trackSeeAllClick(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("see_all_books_clicked", params)
    }

    fun trackQuizClassSubjectSelect(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("home_quiz_class_subject_select", params)
    }

    fun trackQuizOpen(
        className: String,
        subject: String,
        fromNewFlow: Boolean
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("from_new_flow", fromNewFlow)
        mixpanel.track("quiz_open", params)
    }

    /**
     * flow is added only when non-empty, so calling with "" sends four properties instead of five.
     */
    fun trackSectionSelectionOpen(
        className: String,
        subject: String,
        fromNewFlow: Boolean,
        flowType: String,
        flow: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        if (flow.isNotEmpty()) {
            params.put("flow", flow)
        }
        mixpanel.track("section_selection_open", params)
    }

    fun trackSectionSelect(
        className: String,
        subject: String,
        section: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        mixpanel.track("section_select", params)
    }

    fun trackSectionSelectionShareClick(
        className: String,
        subject: String,
        section: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        mixpanel.track("section_selection_share_click", params)
    }

    fun trackAddSectionOpen(className: String, subject: String) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("add_section_open", params)
    }

    /**
     * no_of_students is put as an Int and from_new_flow as a Boolean, so Mixpanel receives a
     * number and a boolean rather than text.
     */
    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("no_of_students", noOfStudents)
        params.put("academic_year", academicYear)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        mixpanel.track("add_section_complete", params)
    }


    /**
     * Among the trailing parameters, only allowLateSubmission is required. Each nullable one is
     * added only when non-null, so an omitted value leaves its key out rather than sending null.
     * creationFlow defaults to "" and is always sent under flow. The event goes to Mixpanel and
     * WebEngage.
     */
    fun trackHomeworkCreate(
        className: String,
        subject: String,
        section: String,
        academicYear: String,
        ordinalTag: String,
        fromNewFlow: Boolean,
        flowType: String,
        creationFlow: String = "",
        number: String? = null,
        clickedVia: String? = null,
        bookQuestion: Int? = null,
        deadline: String? = null,
        isFirst: Boolean? = null,
        duration: String? = null,
        ownQuestion: Int? = null,
        partialSubmission: Boolean? = null,
        startTime: String? = null,
        startTimeStamp: Long? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        allowLateSubmission: Boolean
    ) {
        // mandatory param
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("academic_year", academicYear)
        params.put("ordinal_tag", ordinalTag)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        params.put("flow", creationFlow)

        // optional params
        clickedVia?.let { params.put("clicked_via", it) }
        params.put("from_new_flow", fromNewFlow)
        number?.let { params.put("number", it) }
        bookQuestion?.let { params.put("book_question", it) }
        deadline?.let { params.put("deadline", it) }
        isFirst?.let { params.put("is_first", it) }
        ownQuestion?.let { params.put("own_question", it) }
        partialSubmission?.let { params.put("partial_submission", it) }

        // Quiz-only fields. For any other flowType, such as "homework", duration, start_time and
        // start_timestamp are dropped even when passed.
        if (flowType == "quiz_manual" || flowType == "quiz") {
            duration?.let { params.put("duration", it) }
            startTime?.let { params.put("start_time", it) }
            startTimeStamp?.let { params.put("start_timestamp", it) }
        }

        totalMCQ?.let { params.put("total_MCQ", it) }
        totalQuestion?.let { params.put("total_questions", it) }
        totalSubjective?.let { params.put("total_Subjective", it) }
        userName?.let { params.put("user_name", it) }
        userId?.let { params.put("user_id", it) }
        classroomId?.let { params.put("classroomId", it) }
        params.put("allow_late_submission", allowLateSubmission)

        // The same params object is sent under two Mixpanel event names, so homework_create and
        // homework_created always carry identical properties.
        mixpanel.track("homework_create", params)
        mixpanel.track("homework_created", params)

        // After the Gson conversion, the Int counts and the Long start_timestamp arrive at
        // WebEngage as Doubles; a total_MCQ of 5 becomes 5.0. A failed conversion is printed and
        // swallowed, and both Mixpanel events have already been sent.
        try {
            val hashmap = Gson().fromJson(
                params.toString(),
                HashMap::class.java
            ) as HashMap<String, Any>
            trackGenericEventWE("homework_create", hashmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Mixpanel event name comes from the caller, but the WebEngage event is always
     * homework_preview_generated. Several Mixpanel names can therefore feed one WebEngage event.
     * Optional parameters follow the same skip-if-null rule as trackHomeworkCreate.
     */
    fun trackHomeworkPreview(
        className: String,
        subject: String,
        section: String,
        flowType: String,
        fromNewFlow: Boolean,
        creationFlow: String = "",
        clickedVia: String? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        eventName: String
    ) {
        // mandatory param
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow", creationFlow)

        // optional params
        clickedVia?.let { params.put("clicked_via", it) }
        totalMCQ?.let { params.put("total_MCQ", it) }
        totalQuestion?.let { params.put("total_questions", it) }
        totalSubjective?.let { params.put("total_Subjective", it) }
        userName?.let { params.put("user_name", it) }
        userId?.let { params.put("user_id", it) }
        classroomId?.let { params.put("classroomId", it) }

        mixpanel.track(eventName, params)

        // for web engage
        try {
            val hashmap = Gson().fromJson(
                params.toString(),
                HashMap::class.java
            ) as HashMap<String, Any>
            trackGenericEventWE("homework_preview_generated", hashmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three sample-paper methods send the same four keys, with fileName under paper_name. Only
     * the event name differs.
     */
    fun trackSamplePaperDownloadButtonClicked(
        bookName: String, className: String, subject: String, fileName: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("book_name", bookName)
        params.put("paper_name", fileName)
        mixpanel.track("sample_paper_download_click", params)
    }

    fun trackSamplePaperScreenOpen(
        bookName: String, className: String, subject: String, fileName: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("book_name", bookName)
        params.put("paper_name", fileName)
        mixpanel.track("sample_paper_preview_screen_open", params)
    }

    fun trackSamplePaperClicked(
        bookName: String, className: String, subject: String, fileName: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        params.put("book_name", bookName)
        params.put("paper_name", fileName)
        mixpanel.track("sample_paper_click", params)
    }

    /**
     * All seven values are sent every time. The same set without docType is used by
     * trackGeneratePdfSuccess.
     */
    fun trackGeneratePdfClicked(
        homeworkType: String,
        className: String,
        subject: String,
        fromNewFlow: Boolean,
        type: String,
        context: String,
        docType: String,
    ) {
        val params = JSONObject()
        // mandatory param
        params.put("class", className)
        params.put("subject", subject)
        params.put("from_new_flow", fromNewFlow)
        params.put("homework_type", homeworkType)
        params.put("type", type)
        params.put("context", context)
        params.put("docType", docType)

        mixpanel.track("generate_pdf_click", params)
    }

    /**
     * The only method after the onboarding block that accepts a defer flag. A deferred call joins
     * the same preference map as the onboarding events.
     */
    fun trackClassSubjectScreenOpen(defer: Boolean) {
        if (!defer) mixpanel.track("class_subject_screen_open")
        else {
            appendToDeferredEvents("class_subject_screen_open", null)
        }
    }

    fun trackClassSubjectSelected(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("home_upload_pdf_class_subject_select", params)
    }

    fun trackUploadPDFScreenOpened(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("upload_pdf_screen_open", params)
    }

    fun trackUploadPDFButtonClicked(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("upload_pdf_button_click", params)
    }

    fun trackUploadPDFNextClicked(
        className: String,
        subject: String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("subject", subject)
        mixpanel.track("upload_pdf_next_click", params)
    }

    /**
     * Unlike trackHomeworkCreate, every value here is mandatory and is sent even when empty.
     */
    fun trackSetDetailsOpen(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        val params = JSONObject()
        // mandatory param
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("clicked_via", clickedVia)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        mixpanel.track("set_details_opened", params)
    }

    /**
     * trackCreateHomeworkClicked has three overloads. This eight-argument one and the
     * twelve-argument one send create_hw_clicked; the (userId, userName) one sends
     * create_homework_clicked. Kotlin picks the overload by the argument list, so named arguments
     * must match the version you mean.
     */
    fun trackCreateHomeworkClicked(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        val params = JSONObject()
        // mandatory param
        params.put("class", className)
        params.put("subject", subject)
        params.put("section", section)
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("clicked_via", clickedVia)
        params.put("from_new_flow", fromNewFlow)
        params.put("flow_type", flowType)
        mixpanel.track("create_hw_clicked", params)
    }

    /**
     * Sends start_sharing_screen with the user id and name. trackStartSharingScreen sends the same
     * event name with no properties.
     */
    fun trackShareHomeworkClicked(userId: String, userName: String) {
        val params = JSONObject()
        // mandatory param
        params.put("user_id", userId)
        params.put("user_name", userName)
        mixpanel.track("start_sharing_screen", params)
    }

    fun trackPDFHomeworkCardClicked(
        userId: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        mixpanel.track("home_upload_pdf_click", params)
    }

    fun trackRevisionSeriesRegistrationClick(
        userId: String
    ) {
        val params = JSONObject()
        params.put("user_id", userId)
        mixpanel.track("revision_series_home_card_click", params)
    }

    /**
     * Adds one event to the JSON map kept in preferences. It reads the stored string, parses it
     * into an ordered map of event name to the params' JSON text, sets this event's entry and
     * writes the whole map back. Because it reads, changes and writes the map, the stored map
     * grows by at most one key per call.
     */
    private fun appendToDeferredEvents(key: String, params: JSONObject?) {
        val pendingEvents = preferences.getDeferredEvents()
        var pendingEventsMap: LinkedHashMap<String, String?> = LinkedHashMap()
        val paramsJson = params?.toString()

        // serializeNulls keeps map entries whose value is null. Without it, Gson would leave out
        // deferred events that have no params when saving, and they would never be fired.
        val gson = GsonBuilder().serializeNulls().create()
        val type = object : TypeToken<LinkedHashMap<String, String?>>() {}.type

        // If the stored text cannot be parsed, the error is printed and the map stays empty. The
        // save below then replaces the old contents with just this event.
        if(!pendingEvents.isNullOrEmpty()) {
            try {
                pendingEventsMap = gson.fromJson(pendingEvents, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An existing key is overwritten in place. A LinkedHashMap keeps the key's original
        // position, so firing order follows each event's first deferral, and its params follow the
        // last one. Example: deferring click_next, then enter_name, then click_next again stores
        // two entries in that order.
        pendingEventsMap[key] = paramsJson
        val stringToBeSaved = gson.toJson(pendingEventsMap, type)
        preferences.saveDeferredEvents(stringToBeSaved)
    }

    /**
     * Replays every stored event to Mixpanel in map order. This method only reads the preference
     * and does not rewrite or clear it. Events go out one at a time inside a single try, so an
     * exception in the outer parse or in a track call stops the events that come after it.
     */
    fun fireDeferredEvents() {
        val pendingEvents = preferences.getDeferredEvents()
        val gson = GsonBuilder().serializeNulls().create()
        val type = object : TypeToken<LinkedHashMap<String, String?>>() {}.type

        if(!pendingEvents.isNullOrEmpty()) {
            try {
                val map: LinkedHashMap<String, String?> = gson.fromJson(pendingEvents, type)
                if(map.size > 0) {
                    for (key in map.keys) {
                        Logger.d("DEBUG::PENDING_EVENTS", key)
                        val value = map[key]
                        // A stored value such as {"entity":"teacher"} is rebuilt into properties.
                        // Text that is not a JSON object is printed and replaced by an empty
                        // JSONObject, so the event still fires, without properties. A null or
                        // empty value takes the plain track path.
                        if(!value.isNullOrEmpty()) {
                            var json = JSONObject()
                            try {
                                json = JSONObject(map[key].toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mixpanel.track(key, json)
                        } else {
                            mixpanel.track(key)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun trackClassroomScreen() {
        mixpanel.track("classroom_screen")
    }

    fun trackClassroomCardClicked(clickedVia: String, className: String, subject: String, ordinalTag: String) {
        val params = JSONObject()
        // mandatory param
        params.put("clicked_via", clickedVia)
        params.put("class", className)
        params.put("subject", subject)
        params.put("ordinalTag", ordinalTag)
        mixpanel.track("class_room_card_clicked", params)
    }

    /**
     * Sends the caller's object unchanged to Mixpanel, then sends a converted copy to WebEngage.
     * The caller decides every key.
     */
    fun trackSetupClass(params: JSONObject) {
        mixpanel.track("setup_class", params)
        try {
            val hashMap =
                Gson().fromJson(params.toString(), HashMap::class.java) as HashMap<String, Any>
            trackGenericEventWE("setup_class", hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The question text itself becomes the property key. For example, ("grade", "8") sends
     * {"grade":"8"}, so each distinct question appears as a separate Mixpanel property.
     */
    fun trackOnBoardingSurveyQuestionAnswered(question: String, answer: String) {
        val params = JSONObject()
        params.put(question, answer)
        mixpanel.track("on_boarding_survey_submit", params)
    }

    /**
     * The question-bank screen has separate start, stop and destroy events. Each is sent without
     * properties and also written to the debug log under the TRACK tag.
     */
    fun trackStartQuestionBankScreen() {
        mixpanel.track("start_question_bank_screen")
        Log.d("TRACK", "trackStartQuestionBankScreen: START_QUESTION_BANK ")
    }

    fun trackStopQuestionBankScreen() {
        mixpanel.track("stop_question_bank_screen")
        Log.d("TRACK", "trackStartQuestionBankScreen:  STOP_QUESTION_BANK")
    }


    /**
     * Sends fourteen properties, all supplied by the caller. is_default and from_new_flow stay
     * Booleans in the event; the rest are Strings.
     */
    fun trackBookSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("exit_event", exitEvent)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("is_default", isDefault)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("book_selected", params)
        Log.d("TRACK", "trackStartQuestionBankScreen:  BOOK_SELECTED \n $params")
    }

    /**
     * The chapter, topic, question and interactive-set events share the ten keys sent here,
     * chapter included. Each later event adds the fields for the deeper level that was opened.
     */
    fun trackChapterOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("chapter", chapter)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("chapter_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CHAPTER_OPENED \n $params")
    }

    fun trackTopicOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("chapter", chapter)
        params.put("topic", topic)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("topic_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: TOPIC_OPENED, $params ")
    }

    fun trackQuestionSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("chapter", chapter)
        params.put("topic", topic)
        params.put("question", question)
        params.put("type", questionType)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("question_selected", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: QUESTION_SELECTED, $params ")
    }

    fun trackInteractiveSetsSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        setTile: String,
        setType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("chapter", chapter)
        params.put("topic", topic)
        params.put("interactive_set_title", setTile)
        params.put("set_type", setType)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("interactive_set_selected", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: INTERACTIVE_SET_SELECTED, $params ")
    }

    fun trackQuestionCardOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("is_default", isDefault)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("question_card_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: QUESTION_CARD_OPENED, $params ")
    }

    /**
     * Builds the same thirteen properties as trackQuestionSelected. The event name then depends on
     * the question type.
     */
    fun trackQuestionTypeSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("book", book)
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("chapter", chapter)
        params.put("topic", topic)
        params.put("question", question)
        params.put("type", questionType)
        params.put("user_name", userName)
        params.put("user_id", userId)

        // Only the exact string "MCQ" gives mcq_checked. Any other value, including "mcq" or "",
        // is recorded as subjective_checked.
        if (questionType == "MCQ") {
            mixpanel.track("mcq_checked", params)
            Log.d("TRACK", "trackStartQuestionBankScreen: Events.MCQ_SELECTED, $params ")
        } else {
            mixpanel.track("subjective_checked", params)
            Log.d("TRACK", "trackStartQuestionBankScreen:  SUBJECTIVE_SELECTED, $params")
        }
    }

    fun trackCLickedNext(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("exit_event", exitEvent)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("clicked_next", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CLICKED_NEXT, $params ")
    }

    fun trackSetDeadlineOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("is_default", isDefault)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("set_details_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: SET_DETAIL_OPENED, $params ")
    }

    /**
     * The chosen date is sent under the generic key value, in whatever format the caller used.
     */
    fun trackHwDateSelected(date: String) {
        val params = JSONObject()
        params.put("value", date)

        mixpanel.track("hw_date_selected", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: HW_DATE_SELECTED, $params ")
    }

    /**
     * The twelve-argument overload. It sends the same create_hw_clicked event as the
     * eight-argument version but with a different key set: it adds exit_event, hw_type, number and
     * ordinal_tag and leaves out nothing the caller must format.
     */
    fun trackCreateHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("exit_event", exitEvent)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("create_hw_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CREATE_HW_CLICKED, $params ")
    }

    /**
     * Sends three keys, section, class and academic_year, under create_homework, an event name
     * distinct from the homework_create events.
     */
    fun trackCreateHomework(
        className: String,
        section: String,
        academicYear: String,
    ) {
        val params = JSONObject()
        params.put("section", section)
        params.put("class", className)
        params.put("academic_year", academicYear)

        mixpanel.track("create_homework", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CREATE_HOMEWORK, $params")
    }

    fun trackStartSharingScreen() {
        mixpanel.track("start_sharing_screen")
        Log.d("TRACK", "trackStartQuestionBankScreen: HOMEWORK_CREATED_SCREEN_OPEN")
    }

    fun trackDestroyQuestionBankScreen() {
        mixpanel.track("destroy_question_bank_screen")
        Log.d("TRACK", "trackStartQuestionBankScreen: DESTROY_QUESTION_BANK_SCREEN")
    }

    /**
     * The caller's screen string is used directly as the event name, so each distinct value
     * becomes its own Mixpanel event.
     */
    fun trackQuestionBankScreen(screen: String) {
        mixpanel.track(screen)
    }

    /**
     * Both ids are put as Ints, so Mixpanel receives them as numbers.
     */
    fun trackQuestionBankCollectionOpened(setId: Int, studentId: Int) {
        val params = JSONObject()
        params.put("set_id", setId)
        params.put("student_id", studentId)
        mixpanel.track("open_submission_set_details_screen", params)
    }

    /**
     * Same keys as trackGeneratePdfClicked minus docType, under generate_pdf_success.
     */
    fun trackGeneratePdfSuccess(
        homeworkType: String,
        className: String,
        subject: String,
        fromNewFlow: Boolean,
        type: String,
        context: String,
    ) {
        val params = JSONObject()
        // mandatory param
        params.put("class", className)
        params.put("subject", subject)
        params.put("from_new_flow", fromNewFlow)
        params.put("homework_type", homeworkType)
        params.put("type", type)
        params.put("context", context)
        mixpanel.track("generate_pdf_success", params)
        Log.d("TRACK", "trackStartQuestionBankScreen:GENERATE_PDF_SUCCESS, $params ")
    }

    /**
     * marks and questionCount arrive as Strings and are sent as text, not numbers.
     */
    fun trackWorksheetDropdownSelected(
        className: String,
        section: String,
        subject: String,
        number: String,
        clickedVia: String,
        chapterName: String,
        marks: String,
        questionCount: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("chapter_name", chapterName)
        params.put("marks", marks)
        params.put("question_count", questionCount)
        params.put("user_id", userId)
        params.put("user_name", userName)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)

        mixpanel.track("work_sheet_drop_down_selected", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: WORKSHEET_DROPDOWN_SELECTED, $params ")
    }

    fun trackAddNewQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String,
        book:String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("book", book)
        params.put("clicked_via", clickedVia)
        params.put("flow_type", flowType)
        params.put("from_new_flow", fromNewFlow)
        params.put("hw_type", hwType)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("float_button_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: FLOAT_BUTTON_CLICKED, $params ")
    }

    fun trackQuestionReport(questionId: String, userId: String) {
        val params = JSONObject()
        params.put("question_id", questionId)
        params.put("user_id", userId)

        mixpanel.track("question_report", params)
    }

    /**
     * Start, destroy and stop of the add-own-question screen are three separate events. All three
     * carry the same two user keys.
     */
    fun trackStartAddOwnQuestion(userName: String, userId: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("start_add_own_question_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: START_ADD_OWN_QUESTION_SCREEN, $params")
    }

    fun trackDestroyAddOwnQuestion(userName: String, userId: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("destroy_add_own_question_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: DESTROY_ADD_OWN_QUESTION_SCREEN, $params")
    }

    fun trackStopAddOwnQuestion(userName: String, userId: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("stop_add_own_question_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: STOP_ADD_OWN_QUESTION_SCREEN, $params")
    }

    /**
     * The camera, gallery, own-question next and add-question events build the same eight keys
     * from the same arguments. Only the event name differs.
     */
    fun trackCameraOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("camera_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CAMERA_OPEN, $params ")
    }

    fun trackGalleryOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("gallery_opened", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: GALLERY_OPEN, $params ")
    }

    fun trackOwnQuestionNextButton(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("own_question_next_button", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: OWN_QUESTION_NEXT_BUTTON, $params ")
    }

    fun trackAddQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("clicked_via", clickedVia)
        params.put("number", number)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("add_question_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: ADD_QUESTION_CLICKED, $params ")
    }

    /**
     * Five methods from here send only user_name and user_id under different event names: class
     * details screen, edit class, create homework, preselection start and class details stop.
     */
    fun trackClassDetailHomeworkScreen(userId: String, userName: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("class_details_homework_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CLASS_DETAIL_HOMEWORK_SCREEN, $params ")
    }

    fun trackEditClassClicked(userId: String, userName: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("edit_class_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: EDIT_CLASS_CLICKED, $params ")
    }

    fun trackCreateHomeworkClicked(userId: String, userName: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("create_homework_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CREATE_HOMEWORK_CLICKED, $params ")
    }

    fun trackStartPreSelectionScreen(userId: String, userName: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("start_preselction_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: START_PRESELECTION_SCREEN, $params ")
    }


    fun trackStopClassDetialsHomeworkScreen(userId: String, userName: String) {
        val params = JSONObject()
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("stop_class_details_homework_screen", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: STOP_CLASS_DETAILS_HOMEWORK_SCREEN, $params ")
    }


    /**
     * Shares the trigger_review_popup event name with trackTriggerInAppReviewPopup. This version
     * sends last_hw_submissions as a String and adds user_name and user_id.
     */
    fun trackTriggerReviewPopup(userId: String, userName: String,lastHwOrdinalTag:String,lastHWSubmission:String) {
        val params = JSONObject()
        params.put("last_hw_submissions", lastHWSubmission)
        params.put("last_hw_ordinal_tag", lastHwOrdinalTag)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("trigger_review_popup", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: TRIGGER_REVIEW_POPUP, $params ")
    }

    fun trackClassDetailsReportIconClick(
        className: String,
        section: String,
        subject: String,
        userId : String,
        userName : String,
        entity : String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("entity", entity)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)

        mixpanel.track("class_detail_report_icon_click", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CLASS_DETAIL_REPORT_ICON_CLICKED, $params ")
    }

    /**
     * The count arguments are Strings and are sent as text. totalComplete goes out under
     * total_completed.
     */
    fun trackCDHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId : String,
        userName : String,
        assignedOn: String,
        submittedOn : String,
        title : String,
        totalDidntStart : String,
        totalStudent : String,
        totalComplete : String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("assigned_on", assignedOn)
        params.put("submitted_on", submittedOn)
        params.put("title", title)
        params.put("total_didnt_start", totalDidntStart)
        params.put("total_completed", totalComplete)
        params.put("total_students", totalStudent)

        mixpanel.track("clicked_homework", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: CLICK_HOMEWORK, $params ")
    }

    fun trackPreSelectionCardClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId : String,
        userName : String,
        clickedVia : String,
        hwType:String,
        type:String
    ) {
        val params = JSONObject()
        params.put("class", className)
        params.put("flow_type", flowType)
        params.put("ordinal_tag", ordinalTag)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("clicked_via", clickedVia)
        params.put("hw_type", hwType)
        params.put("type", type)

        mixpanel.track("preselction_card_clicked", params)
        Log.d("TRACK", "trackStartQuestionBankScreen: PRESELECTION_CARD_CLICKED, $params ")
    }


    /**
     * Sends the same event name as trackTriggerReviewPopup, but last_hw_submissions is put as an
     * Int and no user keys are included.
     */
    fun trackTriggerInAppReviewPopup(lastHomeworkOrdinalTag: String,lastHWSubmission:Int){
        val params = JSONObject()
        params.put("last_hw_ordinal_tag", lastHomeworkOrdinalTag)
        params.put("last_hw_submissions", lastHWSubmission)

        mixpanel.track("trigger_review_popup",params)

    }

    fun trackReviewNotPosted(){
        mixpanel.track("review_not_posted")
    }

    /**
     * The report-card family starts here with eight shared keys. Later methods add
     * report_card_name and then report_card_format. The send-report click always carries email_id.
     */
    fun trackReportTabOpened(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String){
       val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)

        mixpanel.track("reporting_tab_opened",params)
        Log.d("TRACK", "trackReportTabOpened: REPORTING_TAB_OPENED, $params ")
    }

    fun trackReportCardDownloadClicked(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)

        mixpanel.track("report_card_download_clicked",params)
        Log.d("TRACK", "trackReportTabOpened: REPORT_CARD_DOWNLOAD_CLICKED, $params ")
    }

    fun trackReportCardDownloadAttempted(className: String, section: String, subject: String, number: String, userId: String, homeworkId: String, email: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String, reportCardFormat : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("homework_id", homeworkId)
        // email_id is added only when the address has a non-whitespace character, so "" or "   "
        // leaves the key out.
        if (email.isNotBlank())
            params.put("email_id", email)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)
        params.put("report_card_format", reportCardFormat)

        mixpanel.track("report_card_download_attempted",params)
        Log.d("TRACK", "trackReportTabOpened: REPORT_CARD_DOWNLOAD_ATTEMPTED, $params ")
    }

    fun trackReportCardDownloaded(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String, reportCardFormat : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)
        params.put("report_card_format", reportCardFormat)

        mixpanel.track("report_card_downloaded",params)
        Log.d("TRACK", "trackReportTabOpened: REPORT_CARD_DOWNLOADED, $params ")
    }

    fun trackEmailBottomSheetOpened(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String, reportCardFormat : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)
        params.put("report_card_format", reportCardFormat)

        mixpanel.track("email_bottom_sheet_opened",params)
        Log.d("TRACK", "trackReportTabOpened: EMAIL_BOTTOM_SHEET_OPENED, $params ")
    }

    fun trackEmailBottomSheetClosed(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String, reportCardFormat : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)
        params.put("report_card_format", reportCardFormat)

        mixpanel.track("email_bottom_sheet_closed",params)
        Log.d("TRACK", "trackReportTabOpened: EMAIL_BOTTOM_SHEET_CLOSED, $params ")
    }

    fun trackEmailBottomSheetSendReportClicked(className: String, section: String, subject: String, number: String, userId: String, userName: String,reportOf: String, reportOpenedAt: String, reportCardName : String, reportCardFormat : String, email : String){
        val params = JSONObject()
        params.put("class", className)
        params.put("number", number)
        params.put("section", section)
        params.put("subject", subject)
        params.put("user_name", userName)
        params.put("user_id", userId)
        params.put("email_id", email)
        params.put("report_of", reportOf)
        params.put("report_opened_at", reportOpenedAt)
        params.put("report_card_name", reportCardName)
        params.put("report_card_format", reportCardFormat)

        mixpanel.track("email_bottom_sheet_send_report_clicked",params)
        Log.d("TRACK", "trackReportTabOpened: EMAIL_BOTTOM_SHEET_BUTTON_CLICKED, $params ")
    }

    /**
     * The message text and number are sent as given.
     */
    fun trackReferralOnWhatsapp(message:String , userNumber: String){
        val params = JSONObject()
        params.put("message", message)
        params.put("user_number", userNumber)

        mixpanel.track("refer_on_whatsapp", params)
        Log.d("TRACK", "trackReferralOnWhatsapp: REFER_ON_WHATSAPP, $params ")
    }

    /**
     * Sends one Firebase Analytics event. It reloads the user from Paper storage, puts that user's
     * id and name into a Bundle, then adds every field as a String. Any failure, including in the
     * storage read, is printed and swallowed, so the event is then not logged. Mixpanel and
     * WebEngage are not involved.
     */
    fun trackGenericEventFB(event: String, fields: HashMap<String, Any>?) {
        try {
            // Reads the user_state key and falls back to InitState.state when nothing is stored.
            // The result is saved into the state field before use.
            this.state = Paper.book().read("user_state", InitState.state)

            val bundle = Bundle()

            val params = JSONObject()

            params.put("user_id", state.user.id)
            params.put("user_name", state.user.firstName)
            bundle.putString("user_id", state.user.id)
            bundle.putString("user_name", state.user.firstName)

            // Each value is turned into a String with toString, so a Double 3.0 is logged as
            // "3.0". Fields are added after the user keys, so a field named user_id or user_name
            // replaces the stored value in the Bundle.
            if (fields != null) {
                for ((key, value) in fields.entries.iterator()) {
                    bundle.putString(key, value.toString())
                    params.put(key, value)
                }
            }
            // All Bundle values are Strings at this point, so Firebase receives no numeric
            // parameters from this path.
            firebaseAnalytics.logEvent(event, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A Firebase-only event named rc_failed, carrying the caller's name under rc_name. Because it
     * goes through trackGenericEventFB, the stored user's id and name are added too.
     */
    fun failedRCEvent(event_name: String) {
        val params = HashMap<String, Any>()
        params["rc_name"] = event_name
        trackGenericEventFB("rc_failed", params)
    }

    /**
     * Each destination is used only when its flag is exactly true; null and the false default both
     * skip it. The Gson conversion to a map runs before any flag is checked, so it happens even
     * when only Mixpanel is selected. The map is shared by the WebEngage and Firebase calls.
     */
    fun sendGenericEvent(event:String,params:JSONObject? ,mixpanel: Boolean? = false,webEngage: Boolean? = false,firebase : Boolean? = false){
        val hashmap = Gson().fromJson(params.toString(), HashMap::class.java) as HashMap<String, Any>
        if (mixpanel == true){
            trackGenericEvent(event,params)
        }
        if (webEngage == true){
            trackGenericEventWE(event,hashmap)
        }
        if (firebase ==true ){
            trackGenericEventFB(event,hashmap)
        }

    }
    fun trackHomeFabClicked(){
        mixpanel.track("fab_home_clicked")
        Log.d("TRACK", "trackHomeFabClicked: FAB_HOME_CLICKED")
    }
    fun trackHomeFabClosed(){
        mixpanel.track("fab_home_closed")
        Log.d("TRACK", "trackHomeFabClosed: FAB_HOME_CLOSED")
    }
    /**
     * type and title come from the chosen floating-button option and are sent as given.
     */
    fun trackHomeFabOptionClick(type:String,title:String){
        val params = JSONObject()
        params.put("type", type)
        params.put("title", title)

        mixpanel.track("fab_home_option_clicked",params)
        Log.d("TRACK", "trackHomeFabOptionClick: FAB_HOME_OPTION_CLICKED, $params")
    }

    /**
     * The two positions are put as Ints, so a card moved from index 2 to 0 is recorded as numbers
     * 2 and 0.
     */
    fun trackDragAndDrop(questionId:String,initialPos:Int,finalPos:Int,homeworkType:String,flow:String,questionType:String){
        val params = JSONObject()
        params.put("question_id", questionId)
        params.put("initial_position", initialPos)
        params.put("final_position", finalPos)
        params.put("homework_type", homeworkType)
        params.put("flow", flow)
        params.put("question_type", questionType)

        mixpanel.track("question_card_preview_dragged",params)
    }

    fun trackHomeEditButtonClicked(){
        mixpanel.track("home_edit_class_subjects_clicked")
    }
    /**
     * classs may be null; org.json's put then removes the key, so the event carries only subject.
     * trackHomeEditClassSubjectRemoved handles null the same way.
     */
    fun trackHomeEditClassSubjectAdded(classs: String?, subject: String){
        val params = JSONObject()
        params.put("class", classs)
        params.put("subject", subject)

        mixpanel.track("class_subject_added", params)
    }

    fun trackHomeEditClassSubjectRemoved(classs: String?, subject: String){
        val params = JSONObject()
        params.put("class", classs)
        params.put("subject", subject)

        mixpanel.track("class_subject_removed", params)
    }

    fun trackAddClassSubjectComplete() {

    }

}
