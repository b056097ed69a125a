/*
 * Serves the app's splash, onboarding, walkthrough and login screens from one injected singleton
 * that sits in front of shared preferences, remote-config lookups, two network services and the
 * event manager. Most methods simply forward to one of these. The real logic is in three places:
 * getSplashData, which races a remote-config fetch against a four-second timeout and falls back to
 * a bundled asset; the referrer-string parsers; and attribute, which sorts the stored referrer
 * into install-source details and may post a referral entry. getSplashData saves what it parses,
 * and isFlutterEnabled and isTrueCallerEnabled later read that saved copy.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.onboarding.OnBoardingSurveyRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom.AddClassroomRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.GeneratePdfInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent.AndroidPolicyConsentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.splash.SplashRemoteConfigData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.data.LoginChoiceResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.logger.Logger
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.ReferralEntry
import ai.homework.app.ncert.cbse.maths.science.model.User
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.content.Context
import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonSyntaxException

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because this is a singleton, every caller shares the same preferences, remote config and event
 * manager instances. remoteConfigSettings is applied again on each getSplashData call before
 * fetching.
 */
@Singleton
class AppRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    val remoteConfigSettings: FirebaseRemoteConfigSettings,
        private val networkService: NetworkService,
        private val appExecutors: AppExecutors,
        val firebaseRemoteConfig: FirebaseRemoteConfig,
        val eventManager: EventManager,
        private val remoteConfigHelper: RemoteConfigHelper,
        private val oldNetworkService: OldNetworkService
) {

    /**
     * The user type is stored as a plain Int. getUserType and getLoggedInType both read this same
     * preference.
     */
    fun setUserType(userType: Int) {
        preferences.saveUserType(userType)
    }

    fun getUserType(): Int {
        return preferences.getUserType()
    }

    /**
     * The call is wrapped in a NetworkResource, whose asLiveData turns it into Resource states.
     * The saved Firebase token is sent, or an empty string when none is stored, so the request is
     * still made before a token exists.
     */
    fun getTeacherClassroom(teacherId: String): LiveData<Resource<ClassRooms>> {
        return object : NetworkResource<ClassRooms>() {
            override fun createCall(): LiveData<Resource<ClassRooms>> =
                oldNetworkService.getTeacherClassroom(teacherId, preferences.getFirebaseToken() ?: "")
        }.asLiveData()
    }


    /**
     * RemoteConfigHelper does the fetching and parses into WalkThroughResponse. The key string
     * must match the remote parameter name exactly.
     */
    fun getWalkThroughData(context: Context): LiveData<Resource<WalkThroughResponse>> {
        return remoteConfigHelper.getRCResponse("walkthrough_data", context, WalkThroughResponse::class.java)
    }

    fun getAndroidPolicyConsentData(context: Context): MutableLiveData<Resource<AndroidPolicyConsentData>> {
        return remoteConfigHelper.getRCResponse(
            "android_privacy_policy_consent_v1",
            context,
            AndroidPolicyConsentData::class.java
        )
    }

    fun getClassSubjectDataFromRC(context: Context): MutableLiveData<Resource<AddClassroomRCResponse>> {
        return remoteConfigHelper.getRCResponse(
            "android_classroom_creation_config_v1",
            context,
            AddClassroomRCResponse::class.java
        )
    }


    /**
     * The parse result is asserted non-null, so the string must parse into SplashRemoteConfigData.
     * The data is saved before it is returned, so each emission from getSplashData also refreshes
     * the cached splash flags.
     */
    private fun getSplashDataResponse(splashResponse: String): SplashRemoteConfigData {
        val data = remoteConfigHelper.getDataResponse(splashResponse, SplashRemoteConfigData::class.java)!!
        saveSplashData(data)
        return data
    }

    /**
     * The LiveData is returned at once and filled in asynchronously: first loading, then exactly
     * one success. Failures and timeouts still end in success, carrying the bundled data.
     */
    fun getSplashData(context: Context): MutableLiveData<Resource<SplashRemoteConfigData>> {

        val data: MutableLiveData<Resource<SplashRemoteConfigData>> = MutableLiveData()

        // The bundled asset is the default payload, and "{}" is used if the asset can't be read.
        // It is a var so a non-blank remote value can replace it inside the fetch listener.
        var splashResponse = getJsonDataFromAsset(context, "splash_details2.json") ?: "{}"

        data.postValue(Resource.loading())
        // done works as a one-shot gate. complete returns true only for the first caller, so
        // whichever path finishes first (fetch result, failure listener or timeout) posts the one
        // success, and later paths post nothing.
        val done = CompletableDeferred<Unit>()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // withTimeout takes milliseconds. If no listener completes done within 4000 ms,
                // TimeoutCancellationException is thrown, and the catch below posts the fallback
                // through the same gate.
                withTimeout(4000) {
                    // The fetch is chained in a complete listener, which runs on success or
                    // failure, so fetching always follows the settings call. If the settings call
                    // fails, its failure listener also runs and may post the fallback first, and
                    // then the later fetch result is dropped by the gate.
                    firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings).addOnCompleteListener {
                        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(OnCompleteListener { task ->
                            Logger.d("TIMEOUT", "RC success")
                            if (task.isSuccessful) {
                                // The remote value is used only when it is non-blank. An empty
                                // parameter keeps the asset payload.
                                val splashRc = firebaseRemoteConfig.getString("splash_details2")
                                if (splashRc.isNotBlank()) {
                                    splashResponse = splashRc
                                }
                                if (done.complete(Unit)) data.postValue(Resource.success(getSplashDataResponse(splashResponse)))
                            } else {
                                // A fetch that completes unsuccessfully is reported as an event
                                // but still posts success with whatever payload is current.
                                eventManager.failedRCEvent("splash_details2")
                                if (done.complete(Unit)) data.postValue(Resource.success(getSplashDataResponse(splashResponse)))
                            }
                        }).addOnFailureListener { exception ->
                            FirebaseCrashlytics.getInstance().recordException(exception)
                            eventManager.failedRCEvent("splash_details2")
                            if (done.complete(Unit)) data.postValue(Resource.success(getSplashDataResponse(splashResponse)))
                        }
                    }.addOnFailureListener { exception ->
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        eventManager.failedRCEvent("splash_details2")
                        if (done.complete(Unit)) data.postValue(Resource.success(getSplashDataResponse(splashResponse)))
                    }
                    // await suspends until a listener completes done. Without it the withTimeout
                    // block would return at once and the timeout could never fire.
                    done.await()
                }

            } catch (e: TimeoutCancellationException) {
                // Fall back to the bundled splash config
                if (done.complete(Unit)) data.postValue(Resource.success(getSplashDataResponse(splashResponse)))
            }
        }
        // Callers get the LiveData before any remote work has finished.
        return data
    }

    /**
     * Reads the whole asset as one string. An IOException, such as a missing file, gives null,
     * which callers replace with "{}".
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            inputStream.bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Onboarding questions come through the shared remote-config helper under their own key.
     */
    fun getOnBoardingQuestion(context: Context): MutableLiveData<Resource<OnBoardingSurveyRCResponse>> {
        return remoteConfigHelper.getRCResponse(
            "onboarding_survey_v1",
            context,
            OnBoardingSurveyRCResponse::class.java
        )
    }

    fun trackOnBoardingSurveySubmission(question: String, answer: String) {
        eventManager.trackOnBoardingSurveyQuestionAnswered(question, answer)
    }

    fun setMixpanelUserProperty(property: String, value: String) {
        eventManager.setUserProperty(property, value)
    }


    /**
     * PDF generation details are loaded through the same helper pattern.
     */
    fun getGeneratePDFDetails(context: Context): MutableLiveData<Resource<GeneratePdfInfo>> {
        return remoteConfigHelper.getRCResponse(
            "generate_pdf_questions_details",
            context,
            GeneratePdfInfo::class.java
        )
    }

    /**
     * This is the offline default: the bundled symbol asset is parsed directly without contacting
     * remote config. It may return null if the helper cannot parse the text.
     */
    fun getDefaultLatexSymbolRc(context: Context):LatexSymbolRc? {
        val latexRCResponse =
            getJsonDataFromAsset(context, "android_latex_symbols_v1.json") ?: "{}"
        return remoteConfigHelper.getDataResponse(latexRCResponse, LatexSymbolRc::class.java)
    }

    /**
     * The remote key matches the base name of the bundled asset used by getDefaultLatexSymbolRc.
     */
    fun getLatexSymbolRc(context: Context): MutableLiveData<Resource<LatexSymbolRc>> {
        return remoteConfigHelper.getRCResponse(
            "android_latex_symbols_v1",
            context,
            LatexSymbolRc::class.java
        )
    }

    /**
     * Overwrites the stored splash data as a whole. getSplashDataResponse calls this on every
     * parse.
     */
    fun saveSplashData(data: SplashRemoteConfigData) {
        preferences.saveSplashData(data)
    }

    /**
     * Reads the cached splash data. A missing flag counts as false.
     */
    fun isFlutterEnabled(): Boolean {
        return preferences.getSplashData().isStudentFlutterEnabled ?: false
    }

    /**
     * Unlike isFlutterEnabled, null is passed through, so callers must handle an unset flag
     * themselves.
     */
    fun isTrueCallerEnabled(): Boolean? {
        return preferences.getSplashData().isTrueCallerEnabled
    }

    fun getLoginStatus(): Boolean {
        return preferences.getLoginStatus()
    }

    /**
     * Returns an empty string when no number is saved.
     */
    fun getPhoneNumber(): String {
        return preferences.getPhoneNumber() ?: ""
    }

    fun saveRefererUrl(referrerUrl: String) {
        preferences.saveReferrerUrl(referrerUrl)
    }

    fun getReferrerUrl(): String {
        return preferences.getReferrerUrl() ?: ""
    }

    /**
     * Reads the same preference as getUserType.
     */
    fun getLoggedInType(): Int {
        return preferences.getUserType()
    }


    /**
     * The id saved here is stored separately. getClassRoomIdFromReferrerOrDeeplink does not read
     * it; it parses the referrer string instead.
     */
    fun saveClassRoomIdFromReferrerOrDeepLink(classRoomId: String) {
        preferences.saveClassRoomID(classRoomId)
    }

    /**
     * Returns an empty string unless the saved referrer contains "classroom_". When it does,
     * AttributionUtil splits on that marker and returns segment index 1.
     */
    fun getClassRoomIdFromReferrerOrDeeplink(): String {
        val referralCode = preferences.getReferrerUrl() ?: ""
        var referredBy = ""
        if (referralCode.isNotEmpty() && referralCode.contains("classroom_")) {
            referredBy = AttributionUtil.getGenericDataSplit("classroom_", referralCode, 1)
        }
        return referredBy
    }

    /**
     * Same scheme as the classroom lookup, but the marker is "teacher_".
     */
    fun getDPTeacherIdFromReferrerOrDeeplink(): String {
        val referralCode = preferences.getReferrerUrl() ?: ""
        var referredBy = ""
        if (referralCode.isNotEmpty() && referralCode.contains("teacher_")) {
            referredBy = AttributionUtil.getGenericDataSplit("teacher_", referralCode, 1)
        }
        return referredBy
    }

    fun getSchoolLandingSeenStatus(): Boolean {
        return preferences.getSchoolLandingSeen()
    }

    /**
     * Like the other track methods that take defer, this forwards the flag unchanged. Only
     * EventManager interprets it.
     */
    fun trackSplashScreen(defer: Boolean) {
        eventManager.trackSplashScreen(defer)
    }


    fun optOutTracking() {
        eventManager.optOutTracking()
    }

    fun optInTracking() {
        eventManager.optInTracking()
    }

    /**
     * Identity is set only when a non-empty phone number is saved. The number is read from
     * preferences a second time for the call.
     */
    fun trackUserIdentity() {
        val userNumber = preferences.getPhoneNumber()

        if (!userNumber.isNullOrEmpty()) {
            eventManager.setUserIdentity(preferences.getPhoneNumber().toString())
        }
    }

    fun trackUserSelection(userType: String, defer: Boolean) {
        eventManager.trackUserSelection(userType, defer)

    }

    fun trackUserProfileClosed(defer: Boolean) {
        eventManager.closeSelectProfileScreen(defer)
    }

    fun trackSelectProfile(defer: Boolean) {
        eventManager.openSelectProfile(defer)
    }

    fun trackOpenWalkThrough(defer: Boolean) {
        eventManager.trackWalkThroughStart(defer)
    }

    fun trackSlideCount(count: Int, defer: Boolean) {
        eventManager.trackWalkThroughSlide(count, defer)
    }

    fun trackSkipClicked(defer: Boolean) {
        eventManager.trackWalkThroughSkip(defer)
    }

    fun trackExitSlide(defer: Boolean) {
        eventManager.trackWalkThroughExit(defer)
    }

    fun trackSchoolInstitute(defer: Boolean) {
        eventManager.trackSchoolInstitute(defer)
    }

    fun trackSchoolSearchClicked(defer: Boolean) {
        eventManager.trackSchoolSearchClicked(defer)
    }

    fun trackEmailConsentScreen(defer: Boolean) {
        eventManager.trackEmailScreen(defer)
    }

    fun trackEmailValue(email: String, defer: Boolean) {
        eventManager.trackEnterEmail(email, defer)
    }

    /**
     * The class-subject JSON and the profile strings are forwarded as they are.
     */
    fun trackProfileCreation(
        classSubjectEvents: JSONObject,
        school: String,
        entity: String,
        medium: String,
        board: String
    ) {
        eventManager.trackProfileCreation(classSubjectEvents, school, entity, medium, board)
    }


    /**
     * Releasing deferred events is left entirely to EventManager.
     */
    fun fireDeferredEvents() {
        eventManager.fireDeferredEvents()
    }

    /**
     * Sorts the saved referrer into install-source details, then records a separate Facebook
     * app-link source if one was stored. Finally it always sends two raw events holding both
     * strings, even when they are empty.
     */
    fun attribute() {
        var referralCode = preferences.getReferrerUrl() ?: ""
        var referredBy: String
        // Paper returns the "" default when no app-link data was ever written.
        val fbAppLinkData: String = Paper.book().read("appLinkData", "")
        val userNumber = preferences.getPhoneNumber()

        // With no referrer, the whole classification is skipped, but the app-link and raw events
        // below still run.
        if (referralCode.isNotEmpty()) {
            // The branches are checked in order and only the first match runs. A referrer
            // containing both "trf:" and "gclid" counts as a teacher referral, never as ads.
            when {
                referralCode.contains("trf:") -> {
                    referredBy = AttributionUtil.getReferredBy(referralCode)
                    eventManager.setInstallSourceDetails(
                        "none",
                        "referral",
                        "direct",
                        "teacher-referral",
                        referredBy,
                        "none"
                    )
                    // The referral entry is posted only when a phone number is saved and
                    // referredBy is exactly ten characters long. Otherwise only the install source
                    // is set.
                    if (!userNumber.isNullOrEmpty() && referredBy.length == 10) {
                        addReferralEntryToDB(referredBy, userNumber)
                    }
                }

                referralCode.contains("prf:") -> {
                    referredBy = AttributionUtil.getReferredBy(referralCode)
                    eventManager.setInstallSourceDetails(
                        "none",
                        "referral",
                        "direct",
                        "principal-referral",
                        referredBy,
                        "none"
                    )
                    if (!userNumber.isNullOrEmpty() && referredBy.length == 10) {
                        addReferralEntryToDB(referredBy, userNumber)
                    }
                }

                // Here the custom referral type goes into the fourth slot, and the referrer slot
                // stays "none".
                referralCode.contains("referrer=") -> {

                    referredBy = AttributionUtil.getCustomReferralType(referralCode)
                    eventManager.setInstallSourceDetails(
                        "none",
                        "referral",
                        "direct",
                        referredBy,
                        "none",
                        "none"
                    )
                }

                // Either marker alone is enough to mark the install as paid google-ads.
                referralCode.contains("gclid") || referralCode.contains("pcampaignid") -> {
                    eventManager.setInstallSourceDetails("none", "google-ads", "paid", "none", "none", "none")
                }

                // Both utm_source and utm_medium must be present. A referrer that matches no
                // branch sets no install source from the referrer at all.
                referralCode.contains("utm_source") && referralCode.contains("utm_medium") -> {
                    val arguments = AttributionUtil.getTokensForOrganic(referralCode)
                    var utm_source = "unknown"
                    // Only two source values are mapped. For example, "google" becomes
                    // "google-search", "google-play" stays as it is, and "bing" stays "unknown".
                    when (arguments.getValue("utm_source")) {
                        "google" -> {
                            utm_source = "google-search"
                        }
                        "google-play" -> {
                            utm_source = "google-play"
                        }
                    }

                    var utm_medium = "unknown"
                    // Only "organic" is kept. Any other medium leaves the value as "unknown".
                    when (arguments.getValue("utm_medium")) {
                        "organic" -> {
                            utm_medium = "organic"
                        }
                        else -> utm_medium
                    }

                    // Defaults to "none" when the term parameter is absent or its value is null.
                    var utm_term = "none"
                    if (arguments.hasParameter("utm_term")) {
                        utm_term = arguments.getValue("utm_term") ?: "none"
                    }

                    eventManager.setInstallSourceDetails("none", utm_source, utm_medium, "none", "none", utm_term)
                }
            }
        }

        // This runs after any referrer branch, so setInstallSourceDetails may be called a second
        // time, with facebook as the source.
        if (fbAppLinkData.isNotEmpty()) {
            eventManager.setInstallSourceDetails(fbAppLinkData, "facebook", "none", "none", "none", "none")
        }

        // The same JSONObject is reused. put on an existing key replaces the value, so the first
        // event is tracked before raw_value is replaced with the app-link data.
        val rawData = JSONObject()
        rawData.put("raw_value", referralCode)
        eventManager.trackGenericEvent("play_referrer_raw", rawData)

        rawData.put("raw_value", fbAppLinkData)
        eventManager.trackGenericEvent("fb_deeplink_raw", rawData)

    }


    /**
     * Builds a JSON body with referred_by and referred_user and posts it asynchronously through a
     * Retrofit service built from ServerConfig, not through the injected network services. The
     * prod flavor sends "root2" as the root identifier, and every other flavor sends "test".
     */
    private fun addReferralEntryToDB(referredBy: String, userNumber: String) {
        val entry = ArrayMap<String, String>()
        entry["referred_by"] = referredBy
        entry["referred_user"] = userNumber

        val entryBody = JSONObject(entry).toString()
        val requestBody =
            entryBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val service = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val rootIdentifier =
            if (BuildConfig.FLAVOR == "prod") "root2" else "test"

        // enqueue returns immediately, so attribute does not wait for the outcome.
        service.referralEntry(requestBody, rootIdentifier).enqueue(object : Callback<ReferralEntry> {
            override fun onResponse(call: Call<ReferralEntry>, response: Response<ReferralEntry>) {
                if (response.isSuccessful) {

                }
            }

            // The order of the when branches matters. ConnectException is a SocketException, which
            // is an IOException, so a ConnectException is reported as "ConnectException", not
            // "IOException". Unlisted types fall back to their simple class name.
            override fun onFailure(call: Call<ReferralEntry>, t: Throwable) {

                try {
                    val errorType = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> t.javaClass.simpleName
                    }
                    // The stack trace is captured into a string for AnalyticsTracker. The inner
                    // try keeps a failure there from skipping the local printStackTrace below.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()
                        AnalyticsTracker.printStackTrace("referralEntry", errorType, exceptionAsString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    t.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * Forwards the whole User to the event manager's profile setter.
     */
    fun updateUserProfileOnMixpanel(user: User) {
        eventManager.setUserProfile(user)
    }

    /**
     * A separate profile setter on the event manager receives the same User.
     */
    fun updateUserProfileOnWebEngage(user: User) {
        eventManager.setUserProfileWE(user)
    }

    fun trackLocation(city: String, latitude: String, longitude: String, accuracy: String, defer: Boolean) {
        eventManager.trackLocation(city, latitude, longitude, accuracy, defer)
    }

    fun trackContinue(context: String, defer: Boolean) {
        eventManager.clickContinue(context, defer)
    }

    /**
     * This flag records whether the analytics profile was synced. saveMixpanelProfileSyncInfo
     * writes it.
     */
    fun getMixpanelProfileSync(): Boolean {
        return preferences.getMixpanelProfileSyncInfo()
    }

    fun saveMixpanelProfileSyncInfo(isSynced: Boolean) {
        preferences.saveMixpanelProfileSync(isSynced)
    }

    fun trackSearchClose() {
        eventManager.trackSearchClose()
    }

    /**
     * Suspends until the request finishes and sends the saved auth token. There is no catch here,
     * so any exception from the service reaches the caller.
     */
    suspend fun fireMixpanelEventsOnTeacherAccount(body: MixPanelEventTeacherReqBody) {
       oldNetworkService.fireMixpanelEventOnTeacherAccount(body,preferences.getToken())
    }

    /**
     * Login choices come through the shared remote-config helper, parsed into LoginChoiceResponse.
     */
    fun getLoginChoiceData(context: Context): LiveData<Resource<LoginChoiceResponse>> {
        return remoteConfigHelper.getRCResponse("android_login_choice_config_v1", context, LoginChoiceResponse::class.java)
    }

}
