/*
 * Defines string constants in one object so the code that stores a value and the code that reads
 * it back can use the same name. Each entry is a const val, so the compiler copies its text into
 * every use site. Several names below look alike but hold different text, so writer and reader
 * must use the very same constant.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

object BundleConstants {
    const val TITLE = "title"

    const val FLOW = "flow"
    const val FLOW_FAB = "home_fab"
    /**
     * FLOW_HOME has the same text as ScreenConstants.HOME ("home"), so a comparison against either
     * one matches the same string.
     */
    const val FLOW_HOME = "home"
    const val FLOW_CLASSROOM = "classroom"
    const val MANAGE = "manage"
    const val FROM_CARD = "fromCard"
    const val FROM_NEW_FLOW = "fromNewFlow"
    const val FROM_HOME_FAB = "fromHomeFab"
    const val FROM_REFERRAL_CARD = "fromReferralCard"
    const val IS_NOTIFICATION = "isNotification"

    const val FROM = "from"
    const val CHILD_ID = "childId"
    const val IS_DEEPLINK = "isDeepLinking"
    const val NOTIFICATION_CONTEXT = "contextNotification"
    const val NOTIFICATION_DEEPLINK_CONTEXT = "deeplinkNotification"
    const val CHILD_TYPE = "childType"
    const val LAUNCH_SCREEN = "launchScreen"
    /**
     * DEEPLINK_CONTEXT is the short text "context". It is a separate key from NOTIFICATION_CONTEXT
     * ("contextNotification") and NOTIFICATION_DEEPLINK_CONTEXT ("deeplinkNotification").
     */
    const val DEEPLINK_CONTEXT = "context"

    const val SCHOOL = "school"
    const val STATE = "state"
    const val CLASS_NAME = "className"
    const val SECTION = "section"
    const val SUBJECT_NAME = "subjectName"
    const val USER_NAME = "userName"
    const val EMAIL = "email"
    const val PHONE_NUMBER = "phoneNumber"

    const val CLICKED_VIA = "clickedVia"

    const val PHOTO_URL = "photoUrl"

    const val WALKTHROUGH_LIMIT = "walkThroughLimit"
    const val URL_TERMS = "urlTerms"
    const val URL_PRIVACY = "urlPrivacy"
    /**
     * HOMEWORK_TYPE is "homework_type" while QUESTION_BANK_HOMEWORK_TYPE further down is
     * "homeworkType", so the two are separate keys.
     */
    const val HOMEWORK_TYPE = "homework_type"
    /**
     * HOMEWORKID ("homeworkId") and HOMEWORK_ID ("homework_id") further down are different keys; a
     * value stored under one is not found under the other.
     */
    const val HOMEWORKID = "homeworkId"

    // book id's
    const val BOOK_ID = "book_id"
    const val TOPIC_ID = "topic_id"
    const val COLLECTION_ID = "collectionId"

    const val BOOK_TYPE = "book_type"
    const val DOCUMENT_ID = "document_id"
    const val STUDENT_ID = "studentId"

    // board
    const val BOARD = "board"
    const val SUBJECT = "subject"
    const val FORMAT = "format"
    const val VERSION_ID = "version_id"

    const val SHOW_ONBOARDING_SCREEN = "showOnBoardingScreen"
    const val ACCESS_TOKEN = "accessToken"
    const val REFRESH_TOKEN = "refreshToken"
    const val REPORT_FILE_URL = "reportFileUrl"

    const val IS_TAB_NAVIGATION = "isTabNavigation"

    const val ALLOW_SKIP = "allowSkip"

    const val MESSAGE = "message"

    const val TO = "to"

    /**
     * The text is "uniqueId", with no homework prefix, so search for that text when tracing where
     * this value is read.
     */
    const val UNIQUE_HOMEWORK_ID = "uniqueId"

    const val NO_OF_STUDENTS = "noOfStudents"
    const val HOMEWORK_FILE = "homeworkFile"

    const val HOME_CLASSES_LIST = "home_classes_List"
    const val DESTINATION_URL = "destination_url"

    const val POLICY_CONSENT_VISIBILITY = "policyConsentVisibility"
    const val POLICY_CONSENT = "policyConsent"
    const val WHATSAPP_CONSENT = "whatsappConsent"
    const val WHATSAPP_PHONE_NUMBER = "whatsappPhoneNumber"

    const val CHILD_NAME = "childName"
    const val TEACHER_ID = "teacherId"
    const val ACADEMIC_YEAR = "academicYear"
    const val USER_ID = "userId"

    const val CLASSROOM_STATUS = "classroomStatus"

    const val TAB_ID = "tabId"
    const val TAB_NAME = "tabName"
    const val CLASS_CODE = "classCode"

    const val WALKTHROUGH_DATA = "walkThroughData"

    const val PARTIAL_SUBMISSION = "partialSubmission"

    /**
     * WALKTHOUGH_PASS_LIMIT ("walkThroughPassLimit") and WALKTHROUGH_LIMIT ("walkThroughLimit")
     * are distinct keys.
     */
    const val WALKTHOUGH_PASS_LIMIT = "walkThroughPassLimit"

    const val WORKSHEET_ID = "worksheet_id"
    const val IS_WORKSHEET = "is_worksheet"
    /**
     * IS_COMING_FROM_HOMEWORK_SHARING and COMING_FROM_HOMEWORK_SHARING hold different text, so
     * they are two separate keys, not aliases.
     */
    const val IS_COMING_FROM_HOMEWORK_SHARING = "commingFromHomeworkSharingActivity"

    const val COMING_FROM_HOMEWORK_SHARING = "comingFromHomeworkSharing"

    const val QUIZ_CLASS_STATUS = "classStatus"
    const val QUIZ_SUBJECT_STATUS = "subjectStatus"

    const val ROUTE = "route"

    const val FILE_URI = "fileUri"
    const val HOMEWORK_REQUEST = "homeworkCreationRequest"

    const val HOMEWORK_ID = "homework_id"

    const val HOME_CLASSES_TO_BOOK_MAP = "home_classes_to_book_map"

    /**
     * ORDINAL_TAG ("ordinal_tags") and QUESTION_BANK_ORDINAL_TAG ("ordinalTag") are distinct keys.
     */
    const val ORDINAL_TAG = "ordinal_tags"

    /**
     * The text "launchFlag" shares nothing with the constant's name, so any reader using the
     * literal must use "launchFlag".
     */
    const val AFTER_COMPLETION_ACTION = "launchFlag"

    const val BOOK_STATE = "book_state"
    const val WORKSHEET_SUBMISSION = "worksheet_submission"

    const val HOMEWORK_OBJECT = "homework_object"

    const val CLASSROOM_ID = "classroom_id"
    const val HOMEWORK_CTA = "homeworkCta"

    const val SELECTED_WORKSHEET = "selected_worksheet"

    // For Question Bank
    const val QUESTION_BANK_HOMEWORK_TYPE = "homeworkType"
    const val QUESTION_BANK_ORDINAL_TAG = "ordinalTag"

    const val HomeworkQuestionStat = "homeworkQuestionStat"

    const val FROM_SCREEN = "fromScreen"
    const val ACCORDION_LVL_1 = "accordion_lvl_1"

    const val REGISTRATION_FLOW_TYPE = "registrationFlowType"
    const val FLOW_TYPE = "flowType"
    /**
     * The text is "selectedHwType", distinct from FLOW_TYPE's "flowType" and
     * REGISTRATION_FLOW_TYPE's "registrationFlowType".
     */
    const val SELECTED_FLOW_TYPE = "selectedHwType"

    const val HEADER = "header"

    const val ALLOW_LATE_SUBMISSION = "allowLateSubmission"
    const val TAB_INDEX = "tabIndex"
    const val INCLUDE_WORKSHEET = "includeWorksheet"
    const val DUE_TIME_STRING = "due_time_string"
    const val DEADLINE = "deadline"
}
