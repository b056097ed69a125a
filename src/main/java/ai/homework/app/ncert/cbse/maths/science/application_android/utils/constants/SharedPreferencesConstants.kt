package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

/**
 * Contains constants for shared preferences.
 */
object SharedPreferencesConstants {

    /**
     * Each value is the key string stored on the device, so changing a value makes the data
     * already saved under the old key unreachable.
     */
    const val REFRESH_TOKEN = "refreshToken"
    const val ACCESS_TOKEN = "accessToken"
    /**
     * The stored key is "teacherId" even though the constant name is generic. Keep the string as
     * it is so values already saved can still be read.
     */
    const val USER_ID = "teacherId"
    const val USER_TYPE = "userType"
    const val LOGIN_STATUS = "loginStatus"
    const val CLASSROOM_ID = "classRoomId"
    const val FIREBASE_TOKEN = "firebaseRegToken"
    const val REFERRER_URL = "referrerUrl"

    const val SELECTED_BOOK_ID_FOR_COMING_SOON_NOTIFICATIONS = "selectedBookIdsForComingSoonNotifications"

    //constants for toggling features
    const val SLIDE_STATUS = "isSlideEnabled"

    const val PHONE_NUMBER = "phoneNumber"

    const val WHO = "who"
    const val SCHOOL_LANDING_SEEN = "schoolLanding"
    const val APP_REVIEW_HOMEWORK_ID = "appReviewHomeworkId"
    const val MIXPANEL_PROFILE_SYNC = "mixpanelProfileSync"
    const val PARENT_REG_ENABLED = "isParentRegEnabled"
    const val INTENT_SCREEN_HEADING = "intentScreenHeading"
    const val INTENT_SCREEN_STATUS = "isIntentScreenEnabled"
    const val AVAILABLE_HOMEWORK_TYPE = "availableHomeworkTypeRC"
    const val CLASSROOM_ARCHIVE_NUDGE_COUNT_MAP = "classroom_archive_nudge_count_map"

    //Keys to store remote values for communication screen
    const val COMMUNICATION_CARD = "showCommunicationCard"
    const val COMMUNICATION_HEADING = "communicationCardHeading"
    const val COMMUNICATION_BODY = "communicationCardBody"

    //Keys to store remote values for Maintenance Page
    const val MAINTENANCE_STATUS = "showMaintenancePage"
    const val MAINTENANCE_HEADING = "maintenancePageHeading"
    const val MAINTENANCE_BODY = "maintenancePageBody"

    // for student flutter
    const val IS_STUDENT_FLUTTER = "studentFlutter"
    //used by Teacher To decide whether to show homework landing or not
    const val AVAILABLE_HOMEWORK_TYPE_TEACHER_HOME_SCREEN = "availableHomeworkTypeTeacherHomeScreenRC"
    //to enable or disable oAuth email option
    const val EMAIL_OPTION_STATUS = "isEmailOptional"
    //to enable or disable TrueCaller login
    const val TRUECALLER_STATUS = "isTrueCallerEnabled"
    //to persist deferred events
    const val DEFERRED_EVENTS = "deferredEvents"
}
