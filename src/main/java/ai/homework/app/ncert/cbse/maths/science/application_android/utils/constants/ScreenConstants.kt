/*
 * Lists camelCase screen identifier strings in one object so every caller compares against the
 * same text. Values do not always follow the constant names, and several entries share stems, so
 * match on the exact text when looking for where a screen is recognised.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

object ScreenConstants {
    const val SPLASH_SCREEN = "splashScreen"
    const val ONBOARDING_SCREEN = "onBoardingScreen"

    const val ONBOARDING_SCREEN_PHASE = "onBoardingPhaseScreen"
    const val SCHOOL_ONBOARDING_SCREEN = "schoolOnboardingScreen"
    const val SCHOOL_TEACHER_ACTIVATION_SCREEN = "schoolTeacherActivationScreen"
    const val ADD_NEW_CLASS_SUBJECTS = "addNewClassSubjectsScreen"
    const val GET_STARTED_SCREEN = "getStartedScreen"
    const val LOGIN_SCREEN = "loginScreen"
    const val LOGIN_CHOICE_SCREEN = "loginChoiceScreen"
    /**
     * HOME_SCREEN ("homeScreen"), HOME_ACTIVITY ("homeActivity") and HOME ("home") are three
     * different strings. HOME also equals BundleConstants.FLOW_HOME.
     */
    const val HOME_SCREEN = "homeScreen"
    const val WALK_THROUGH_SCREEN = "walkThroughScreen"
    const val DEEPLINKING_ACTIVITY_SCREEN = "deepLinkingActivity"
    const val CLASS_REPORT_SCREEN = "classReportScreen"
    const val HOME_ACTIVITY = "homeActivity"
    const val CLASSROOM_DETAIL_SCREEN = "classDetailScreen"
    const val ADD_NEW_CLASSROOM_SCREEN = "addNewClassroomScreen"
    const val WEBVIEW_ACTIVITY_SCREEN = "webViewActivity"
    const val HOMEWORK_DETAILS_ACTIVITY = "homeworkDetailsActivity"
    /**
     * The text "homeworkDetails" differs from HOMEWORK_DETAILS_ACTIVITY's
     * "homeworkDetailsActivity", so the two never match each other.
     */
    const val HOMEWORK_DETAILS = "homeworkDetails"

    const val HOME = "home"
    const val SEARCH = "searchActivity"
    const val ADD_YOUR_OWN_HOMEWORK_ACTIVITY = "addYourOwnHomeworkActivity"
    const val ADD_NEW_SECTION_SCREEN = "addNewSectionScreen"
    const val STUDENT_FLUTTER_ACTIVITY = "studentFlutterActivity"
    const val SECTION_SELECTION_SCREEN = "sectionSelectionScreen"
    /**
     * The text is "GradeSubjectActivity", not derived from the constant's name, and like
     * WEBVIEW_LAYOUT_ACTIVITY it starts with a capital letter.
     */
    const val EXPLORE_FLOW_ACTIVITY = "GradeSubjectActivity"
    const val TEST_SERIES_LANDING_SCREEN = "testSeriesLandingScreen"
    const val WEBVIEW_LAYOUT_ACTIVITY = "WebViewLayoutActivity"
    const val HOMEWORK_PREVIEW_ACTIVITY = "homeworkPreviewActivity"
    const val PRE_SELECTION_ACTIVITY = "preSelectionActivity"
    const val STUDENT_SUBMISSION_ACTIVITY_SCREEN = "studentSubmissionActivity"
    /**
     * Shares its name with EventBusConstants.INTERACTIVE_QUESTION_BANK but not its text, so the
     * two are not interchangeable.
     */
    const val INTERACTIVE_QUESTION_BANK = "interactiveQuestionBackActivity"
    const val HOMEWORK_REPORT_SCREEN = "homeworkReportScreen"
    const val QUIZ_STATUS_SCREEN = "quizStatusScreen"
    const val QUIZ_LISTING_SCREEN = "quizListingScreen"
    const val QUESTION_BANK_SCREEN = "questionBankScreen"
}
