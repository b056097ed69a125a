/*
 * Maps a string screen key to an explicit Intent for the matching activity, so callers such as
 * ActivityLauncher can start screens by name instead of referencing each activity class.
 * getIntentForScreen builds a new Intent on each call and returns null when the key is not listed.
 * The ActivityLauncher methods that start a screen from that result then do nothing. Keys are
 * compared by exact, case-sensitive string equality, and some activities can be reached through
 * more than one key. getIntentForScreenWithRequestCode is the separate lookup that the
 * result-based launch methods call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent

import ai.homework.app.ncert.cbse.maths.science.DeepLinkingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddNewClassAndSubjectsActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login.HomeworkLoginActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.LoginChoiceActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation.SchoolTeacherActivationActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.web_view.WebViewLayoutActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.HomeworkPreviewActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.ClassSubjectsListingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.QuizStatusActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.HomeworkReportActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.student.StudentFlutterActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.TestSeriesLandingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home.PreSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity

import android.content.Context
import android.content.Intent

object IntentFactory {
    fun getIntentForScreen(
        screenConstant: String,
        context: Context,
    ): Intent? {
        // A when on a String compares with equals, so a key that differs only in case falls
        // through to else and yields null. For example, gradeSubjectActivity does not match
        // GradeSubjectActivity. Every branch uses Intent(context, Class), which fixes the target
        // component directly, so no intent filter matching is involved. Each call returns a new
        // Intent, so callers can add flags and extras without affecting later lookups.
        return when (screenConstant) {
            "walkThroughScreen" -> {
                Intent(context, HomeworkWalkThroughActivity::class.java)
            }

            "homeworkPreviewActivity" -> {
                Intent(context, HomeworkPreviewActivity::class.java)
            }

            "splashScreen" -> {
                Intent(context, HomeworkSplashActivity::class.java)
            }

            "interactiveQuestionBackActivity" -> {
                // Callers must pass this key exactly as written here, because it does not match
                // the activity class name.
                Intent(context, InteractiveQuestionBankActivity::class.java)
            }

            "homeworkDetailsActivity" -> {
                Intent(context, HomeWorkDetailActivity::class.java)
            }

            "studentFlutterActivity" -> {
                Intent(context, StudentFlutterActivity::class.java)
            }

            "onBoardingPhaseScreen" -> {
                Intent(context, OnBoardingPhaseActivity::class.java)
            }

            "GradeSubjectActivity" -> {
                Intent(context, GradeSubjectActivity::class.java)
            }

            "preSelectionActivity" -> {
                Intent(context, PreSelectionActivity::class.java)
            }

            "deepLinkingActivity" -> {
                Intent(context, DeepLinkingActivity::class.java)
            }

            "webViewActivity" -> {
                // webViewActivity opens WebViewActivity from the login package, a different class
                // from the one behind the WebViewLayoutActivity key further down.
                Intent(context, WebViewActivity::class.java)
            }

            "homeActivity" -> {
                // Both homeActivity and the home key further down open HomeActivity, so either key
                // gives the same kind of intent.
                Intent(context, HomeActivity::class.java)
            }

            "schoolOnboardingScreen" -> {
                Intent(context, SchoolOnBoardingActivity::class.java)
            }

            "addNewClassroomScreen" -> {
                Intent(context, AddNewClassroomActivity::class.java)
            }

            "questionBankScreen" -> {
                // The key does not mention Compose, but the target is QuestionBankComposeActivity,
                // so searching by class name will not find this key.
                Intent(context, QuestionBankComposeActivity::class.java)
            }

            "loginChoiceScreen" -> {
                Intent(context, LoginChoiceActivity::class.java)
            }

            "home" -> {
                Intent(context, HomeActivity::class.java)
            }

            "onBoardingScreen" -> {
                Intent(context, UserOnBoardingActivity::class.java)
            }

            "sectionSelectionScreen" -> {
                Intent(context, SectionSelectionActivity::class.java)
            }

            "quizListingScreen" -> {
                // quizListingScreen opens ClassSubjectsListingActivity, not QuizStatusActivity;
                // the quiz status screen has its own key, quizStatusScreen.
                Intent(context, ClassSubjectsListingActivity::class.java)
            }

            "homeworkReportScreen" -> {
                Intent(context, HomeworkReportActivity::class.java)
            }

            "addNewClassSubjectsScreen" -> {
                Intent(context, AddNewClassAndSubjectsActivity::class.java)
            }

            "searchActivity" -> {
                Intent(context, SearchActivity::class.java)
            }

            "classDetailScreen" -> {
                // classDetailScreen resolves to the Compose-based class detail activity.
                Intent(context, ClassDetailComposeActivity::class.java)
            }

            "classReportScreen" -> {
                Intent(context, ClassReportActivity::class.java)
            }

            "addNewSectionScreen" -> {
                Intent(context, AddNewSectionActivity::class.java)
            }

            "schoolTeacherActivationScreen" -> {
                Intent(context, SchoolTeacherActivationActivity::class.java)
            }

            "loginScreen" -> {
                Intent(context, HomeworkLoginActivity::class.java)
            }

            "testSeriesLandingScreen" -> {
                Intent(context, TestSeriesLandingActivity::class.java)
            }
            "homeworkDetails" -> {
                // This is a second key for HomeWorkDetailActivity alongside
                // homeworkDetailsActivity above; both produce identical intents.
                Intent(context, HomeWorkDetailActivity::class.java)
            }
            "WebViewLayoutActivity" -> {
                Intent(context, WebViewLayoutActivity::class.java)
            }
            "quizStatusScreen" -> {
                Intent(context, QuizStatusActivity::class.java)
            }
            "studentSubmissionActivity" ->{
                Intent(context, StudentSubmissionActivity::class.java)
            }
            "addYourOwnHomeworkActivity" -> {
                Intent(context, AddOwnHomeworkActivity::class.java)
            }
            else -> null
        }
    }

    /**
     * Both launchScreenForResult overloads in ActivityLauncher call this instead of
     * getIntentForScreen, and they start an activity only when it returns a non-null Intent.
     */
    fun getIntentForScreenWithRequestCode(
        screenConstant: String,
        context: Context,
    ): Intent? {
        return null
    }
}
