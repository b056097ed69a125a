/*
 * Stores user session data, auth tokens, splash remote-config flags and assorted UI state in one
 * injected SharedPreferences, one string key per value. Each getter reads the same key its save
 * method writes and falls back to a default (-1, false, "" or null) when nothing is stored. Writes
 * use apply(), which updates the in-memory map at once and writes to disk in the background, so a
 * later getter sees the new value straight away. Structured values are flattened into primitives,
 * a string set, or a Gson JSON string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.splash.SplashRemoteConfigData
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeworkSharedPreferences @Inject constructor(private val preferences: SharedPreferences) {

    fun saveUserType(userType: Int)
    {
        preferences.edit().putInt("userType",userType).apply()
    }

    fun getUserType():Int
    {
        // Returns -1 until saveUserType has run at least once, so callers can tell "never set"
        // apart from any real type code.
        return preferences.getInt("userType",-1)
    }
    fun saveUserId(teacherId:String)
    {
        // The user id is stored under the "teacherId" key; getUserId reads that same key, so the
        // two must stay in step.
        preferences.edit().putString("teacherId",teacherId).apply()
    }

    fun getUserId():String?
    {
        return preferences.getString("teacherId","")
    }

    /**
     * Each field is written with its own editor and apply(). A null data object still writes every
     * key, with false for flags and "" for texts, which overwrites any earlier values.
     */
    fun saveSplashData(data: SplashRemoteConfigData?) {
        preferences.edit().putBoolean("isSlideEnabled", data?.isSlideEnabled ?: false).apply()
        preferences.edit().putBoolean("isEmailOptional", data?.isEmailOptional ?: false).apply()
        preferences.edit().putBoolean("isIntentScreenEnabled", data?.isIntentScreenEnabled ?: false).apply()
        preferences.edit().putBoolean("isTrueCallerEnabled", data?.isTrueCallerEnabled ?: false).apply()
        preferences.edit().putBoolean("isParentRegEnabled", data?.isParentRegEnabled ?: false).apply()
        preferences.edit().putBoolean("showCommunicationCard", data?.showCommunicationCard ?: false).apply()
        preferences.edit().putBoolean("showMaintenancePage", data?.showMaintenancePage ?: false).apply()
        preferences.edit().putBoolean("studentFlutter", data?.isStudentFlutterEnabled ?: false).apply()
        preferences.edit().putString("communicationCardHeading", data?.communicationCardHeading ?: "").apply()
        preferences.edit().putString("communicationCardBody", data?.communicationCardBody ?: "").apply()
        preferences.edit().putString("maintenancePageHeading", data?.maintenancePageHeading ?: "").apply()
        preferences.edit().putString("maintenancePageBody", data?.maintenancePageBody ?: "").apply()

    }

    /**
     * Only the twelve keys written by saveSplashData are read back. Every other constructor
     * argument gets a fixed value here, such as a 2000 delay, -1 for partnerCurrentIntent and
     * empty strings and lists, so those fields never survive a restart.
     */
    fun getSplashData(): SplashRemoteConfigData {
        return SplashRemoteConfigData(
            isSlideEnabled = preferences.getBoolean("isSlideEnabled", false),
            isEmailOptional= preferences.getBoolean("isEmailOptional", false),
            isIntentScreenEnabled = preferences.getBoolean("isIntentScreenEnabled", false),
            isTrueCallerEnabled = preferences.getBoolean("isTrueCallerEnabled", false),
            isParentRegEnabled = preferences.getBoolean("isParentRegEnabled", false),
            teacher_classroom_intent = "",
            autoSignInDelayDuration = 2000,
            addClassroomIntent = "", classroomContinueIntent = "",
            communicationQuestions = arrayListOf(), ignoredPartners = arrayListOf(),
            partnerCurrentIntent = -1,
            showCommunicationCard = preferences.getBoolean("showCommunicationCard", false),
            communicationCardHeading = preferences.getString("communicationCardHeading", ""),
            communicationCardBody = preferences.getString("communicationCardBody", ""),
            showMaintenancePage = preferences.getBoolean("showMaintenancePage", false),
            maintenancePageImageUrl = "",
            maintenancePageHeading = preferences.getString("maintenancePageHeading", ""),
            maintenancePageBody = preferences.getString("maintenancePageBody", ""),
            isStudentFlutterEnabled = preferences.getBoolean("studentFlutter", true))
    }

    fun saveToken(accessToken: String)
    {
        preferences.edit().putString("accessToken",accessToken).apply()
    }


    fun saveRefreshToken(refreshToken: String)
    {
        preferences.edit().putString("refreshToken",refreshToken).apply()
    }

    fun getRefreshToken():String
    {
        // Null is turned into "", so callers always get a non-null String.
        return preferences.getString("refreshToken","")?:""
    }

    fun getToken(): String
    {
        // The stored token is prefixed for use as an Authorization header value. With no token
        // saved, the default "" gives just "Bearer " followed by nothing.
        return "Bearer ${preferences.getString("accessToken","")}"
    }

    fun saveLoginStatus(loggedInStatus:Boolean)
    {
        preferences.edit().putBoolean("loginStatus",loggedInStatus).apply()
    }
    fun getLoginStatus():Boolean
    {
        return preferences.getBoolean("loginStatus",false)
    }

    /**
     * Returns "" rather than null when no number has been saved.
     */
    fun getPhoneNumber(): String? =
        preferences.getString("phoneNumber", "")

    /**
     * The expression body returns the Unit from apply(), so callers get no result.
     */
    fun savePhoneNumber(phoneNo: String)=
        preferences.edit().putString("phoneNumber", phoneNo).apply()

    fun saveReferrerUrl(referrerUrl:String)=
        preferences.edit().putString("referrerUrl",referrerUrl).apply()

    fun getReferrerUrl(): String?=
        preferences.getString("referrerUrl", "")

    fun saveClassRoomID(classRoomId: String)=
        preferences.edit().putString("classRoomId", classRoomId).apply()

    fun getClassRoomID(): String? {
        return preferences.getString("classRoomId", "")
    }

    fun saveSchoolLandingSeen(isSchoolScreen: Boolean) {
      preferences.edit().putBoolean("schoolLanding",isSchoolScreen).apply()
    }

    fun getSchoolLandingSeen(): Boolean{
        return preferences.getBoolean("schoolLanding", false)
    }

    fun saveFirebaseToken(token: String) {
        preferences.edit().putString("firebaseRegToken", token).apply()

    }
    fun getFirebaseToken():String?
    {
        return preferences.getString("firebaseRegToken","")
    }

    fun saveDeferredEvents(value: String) {
        preferences.edit().putString("deferredEvents", value).apply()
    }

    fun getDeferredEvents(): String? {
        return preferences.getString("deferredEvents", "")
    }

    fun persistWhoAreYou(who:String) {
        preferences.edit().putString("who",who).apply()
    }

    fun getWhoAreYou(): String?{
        return preferences.getString("who","")
    }
    fun saveMixpanelProfileSync(isSynced: Boolean) {
        preferences.edit().putBoolean("mixpanelProfileSync", isSynced).apply()
    }

    fun getMixpanelProfileSyncInfo():Boolean{
        return preferences.getBoolean("mixpanelProfileSync", false)
    }

    fun saveBookIdForNotification(bookId: String) {
        // A fresh HashSet is built before adding the id. Android requires that the set returned by
        // getStringSet not be changed, and passing a new instance makes sure the change is stored.
        // Adding an id already in the set leaves it unchanged.
        val bookIdForNotifications = getBookIdsSelectedForNotifications().toHashSet()
        bookIdForNotifications.add(bookId)
        preferences.edit().putStringSet(SELECTED_BOOKS_FOR_NOTIFICATIONS, bookIdForNotifications).apply()
    }

    fun getBookIdsSelectedForNotifications(): Set<String> =
        preferences.getStringSet(SELECTED_BOOKS_FOR_NOTIFICATIONS, emptySet())?.toSet() ?: emptySet()

    fun saveAvailableHomeworkTypeRc(rc:String){
        preferences.edit().putString("availableHomeworkTypeRC", rc).apply()
    }

    fun getAvailableHomeworkTypeRc():String?{
       // The default is null, not "", so a caller can tell "never saved" from an empty saved
       // value.
       return preferences.getString("availableHomeworkTypeRC", null)
    }

    fun saveAvailableHomeworkTypeTeacherHomeScreenRc(rc:String){
        preferences.edit().putString("availableHomeworkTypeTeacherHomeScreenRC", rc).apply()
    }

    fun getAvailableHomeworkTypeTeacherRcHomeScreen():String?{
        return preferences.getString("availableHomeworkTypeTeacherHomeScreenRC", null)
    }

    /**
     * Read-only here: this class has no setter for this key, and the property is null when the key
     * is absent.
     */
    val classParamsJsonObject: String?
        get() = preferences.getString("classParamsJsonObject", null)

    val classParamsJsonObjectRC: String?
        get() = preferences.getString("classParamsJsonObjectRC", null)

    fun saveAppReviewHomeworkId(rc:String) {
        preferences.edit().putString("appReviewHomeworkId", rc).apply()
    }

    fun getAppReviewHomeworkId():String {
        return preferences.getString("appReviewHomeworkId", "") ?: ""
    }

    /**
     * The map is stored as one JSON string. For example, {"abc"=2} is saved as {"abc":2}.
     */
    fun saveClassroomArchivedNudgeStatus(map: HashMap<String,Int>) {
        val gson = Gson()
        val json = gson.toJson(map)
        preferences.edit().putString(CLASSROOM_ARCHIVED_NUDGE_COUNT_MAP,json).apply()
    }

    fun getClassroomArchivedNudgeStatus(): HashMap<String,Int>?{
        val gson = Gson()
        val json = preferences.getString(CLASSROOM_ARCHIVED_NUDGE_COUNT_MAP,null)
        var nudgeCounts: HashMap<String,Int>? = null
        if(json!= null){
            // Because of type erasure, an anonymous TypeToken subclass is needed so that Gson
            // rebuilds HashMap<String,Int> rather than a map of untyped values.
            val type = object : TypeToken<HashMap<String,Int>>() {}.type
            nudgeCounts = gson.fromJson(json,type)
        }
        // Null means no map has ever been saved, which is different from an empty map that was
        // saved.
        return nudgeCounts
    }

    companion object {
        /**
         * Keys shared by each save/get pair, so both sides of a pair always use the same string.
         */
        private const val SELECTED_BOOKS_FOR_NOTIFICATIONS = "selectedBookIdsForComingSoonNotifications"
        private const val CLASSROOM_ARCHIVED_NUDGE_COUNT_MAP = "classroom_archive_nudge_count_map"
    }
}
