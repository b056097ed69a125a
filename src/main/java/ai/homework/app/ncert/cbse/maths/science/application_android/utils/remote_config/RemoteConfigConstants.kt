/*
 * Lists the keys for looking up values in remote configuration, one constant per setting. Many
 * keys end in a version suffix such as _v1 or _v2, so moving a constant to a new suffix reads a
 * separate entry and leaves the old entry unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config

object RemoteConfigConstants {
    /**
     * The constant name and its key string do not always match, as with the trailing 2 here, so
     * trace a key by its string value rather than by the constant name.
     */
    const val SPLASH_DETAILS = "splash_details2"
    const val FORCE_UPDATE_CONFIG = "force_update_config_v2"
    const val STUDENT_CLASSES = "student_classes"
    const val ONBOARDING_SURVEY="onboarding_survey_v1"
    const val WALKTHROUGH_DATA = "walkthrough_data"
    const val HOME_CAROUSEL_CONFIG = "home_carousel_v10"
    const val HOMEWORK_INSTRUCTION = "android_homework_instructions_v1"
    const val HOMEWORK_PREVIEW = "android_homework_preview_v1"
    const val PRIVACY_POLICY_CONSENT = "android_privacy_policy_consent_v1"
    const val CLASSROOM_AVAILABLE_HOMEWORK_TYPE = "android_homework_flow_info_v5"
    const val TEACHER_HOME_SCREEN_AVAILABLE_HOMEWORK_TYPE = "teacher_home_fab_options_v2"
    const val LATEX_SYMBOL = "android_latex_symbols_v1"
    const val GENERATE_PDF_QUESTIONS_DETAILS = "generate_pdf_questions_details"
    const val HOMEWORK_SHARING_IMAGE_INFO = "hw_image_sharing_v3"
    const val SHARING_INFO = "homework_sharing_info_v3"
    const val APP_REVIEW = "app_review"
    const val EXTEND_DEADLINE_SHARING = "extend_deadline_sharing_info_v3"
    const val QUIZ_DURATION = "android_quiz_durations_v1"
    const val GENERATE_HOMEWORK_PDF = "android_generate_homework_pdf_v1"
    const val SEARCH_CONFIG = "teacher_search_config_v1"
    const val CLASSROOM_DETAILS_SCREEN_CONFIG = "android_classroom_details_screen_config_v1"
    const val LATE_SUBMISSION_CONFIG = "android_late_submit_config_v1"
    const val ADD_NEW_CLASSROOM_CONFIG = "android_classroom_creation_config_v1"
    const val REFERRAL_DATA_CONFIG = "android_referral_config_v1"
    const val REVISION_SERIES_CONFIG = "revision_series_v1"
    const val HOMEWORK_REPORT_CONFIG = "android_homework_report_config_v1"
    const val LOGIN_DETAILS = "android_login_details_v2"
    const val LOGIN_CHOICE_DATA = "android_login_choice_config_v1"
    const val HOME_EXPLORE_CONFIG = "home_explore_config_v1"


    /**
     * These two keys have no version suffix, unlike most of the keys above.
     */
    const val DESIGNATION = "designation"
    const val PLACES_FILTER = "places_filter"
}
