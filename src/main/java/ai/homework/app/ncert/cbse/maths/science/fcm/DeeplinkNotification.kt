/*
 * Resolves app links and notification payloads into the Intent to open, or into an EventBus event
 * when an already running screen takes over the flow. A raw link first goes through
 * simplifyUriData, which strips the known hosts and splits the rest into path segments.
 * handleDeeplinkUrl then switches on segment 0, checks segment count, login status, user type and
 * the stored user state, and builds a bundle for ActivityLauncher. deeplinkHandle starts that
 * intent at once, and convertToPendingIntent wraps it for a notification. Logged-out users are
 * sent to onboarding with the link's values parked in AppConstants objects, and student routes may
 * instead pass an AppUser JSON payload to the Flutter activity.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.DeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.login.WebViewActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.gson.Gson

import io.paperdb.Paper

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns deep link segments and notification payloads into launch intents. Much of its effect is
 * global: it writes SessionManager and AppConstants fields that are read elsewhere, for example by
 * getFlutterRoute.
 */
open class DeeplinkNotification @Inject constructor(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository,
    private val application: HomeworkApplication
) {

    /**
     * Set through updateTaskRoot and read only when a Flutter payload is built, where it is sent
     * inverted as isAppAlreadyLaunched.
     */
    private var isRootInstance = false

    fun simplifyUriData(passedUri: String): List<String> {
        val uriList = ArrayList<String>()
        if (passedUri.contains("student")) uriList.add("student")
        AppConstants.DeepLinkStudentVariables.classroomUrl = passedUri
        // Strip the known hosts and split the remaining path into segments
        return uriList.plus(
            passedUri
                .replace("https://www.learnsite.example/", "")
                .replace("app://learnsite.example/", "")
                .replace("https://student.learnsite.example/", "")
                .replace("https://test-student.learnsite.example/", "")
                .replace("https://prod-student.learnsite.example/", "")
                .replace("https://learnsite.example/", "")
                .split("/")
                .dropLastWhile { it.isEmpty() }
        )
    }


    /**
     * Stores the flag that openFlutterDeeplink and saveAuthAndRoute copy into their payload. The
     * payload takes whatever value is held when the intent is built, so this must be set before a
     * link is resolved for it to have any effect on that link.
     */
    fun updateTaskRoot(isRoot:Boolean) {
        isRootInstance = isRoot
    }

    private fun openWebView(url: String,ctx:Context): Intent? {
        // The target address travels under the "url" key, and ActivityLauncher resolves the
        // "webViewActivity" screen name to the intent. Only the student classroom route calls
        // this, when Flutter is disabled.
        val bundle = bundleOf("url" to url)
        return ActivityLauncher.handleActivityLaunchScreen("webViewActivity", ctx, bundle)
    }



    /**
     * Entry point for links opened while the app is running. The Unit argument can never be null,
     * so handleDeeplinkUrl treats the call as the in-app path, which the "class-joined" route
     * requires; isNotification stays false, so homework and classroom routes publish to EventBus
     * instead of returning an intent.
     */
    fun deeplinkHandle(
        ctx:Context,
        context:String,
        urlPayload: List<String>,
        isSplashActivityLoaded: Unit,
    ) {
        // A null result means no screen is started here. It comes from the branches that publish
        // an EventBus event and fall out of the when, so a subscriber of that event has to carry
        // the flow on.
        val intent = handleDeeplinkUrl(ctx,context, urlPayload, isSplashActivityLoaded)
        if (intent != null) ctx.startActivity(intent)
    }

    fun convertToPendingIntent(
        ctx:Context,
        context:String,
        urlPayload: List<String>
    ): PendingIntent {
        // The intent is resolved when the notification is built, not when it is tapped. All the
        // SessionManager and AppConstants globals that handleDeeplinkUrl sets therefore change at
        // build time. isSplashActivityLoaded stays null here, so a "class-joined" notification
        // always takes the fallback. Each call draws a random request code, so every notification
        // keeps its own PendingIntent and extras.
        return PendingIntent.getActivity(
            ctx,
            (0..Int.MAX_VALUE).random(),
            handleDeeplinkUrl(ctx,context, urlPayload, isNotification = true),
            NotificationHandler.pendingIntentFlag
        )
    }

    /**
     * Maps the segments from simplifyUriData to an intent, with segment 0 choosing the route.
     * Callers mark the two entry points differently: isSplashActivityLoaded is non-null for a link
     * opened in the app, and isNotification is true for a notification. Most routes set
     * SessionManager.isFlowHandledByDeeplink before validating, so even a rejected link leaves it
     * true. A logged-out user gets sign-up, with the link parked in that route's AppConstants
     * object. Logged-in users of a type the route does not accept, malformed links and any
     * exception go to unhandledDeepLink.
     */
    fun handleDeeplinkUrl(
        ctx:Context,
        context: String,
        urlPayload: List<String>,
        isSplashActivityLoaded: Unit? = null,
        isNotification: Boolean = false
    ): Intent? {
        val rnds = (0..Int.MAX_VALUE).random()
        val key = "user_state"
        val defaultState = InitState.state
        // User state is read from Paper under "user_state" once per call, falling back to
        // InitState.state when nothing is stored. Only the student, homework_details,
        // all-india-revision-series and homework-completed routes consult it, and the student
        // route may write it back.
        val state = Paper.book().read<State>(key, defaultState)

        // An empty list, from an empty or host-only link, goes straight to the fallback; past this
        // check every route can read segment 0.
        if (urlPayload.isEmpty() || urlPayload.size < 1) return unhandledDeepLink(ctx,context)

        // Segment 0 picks the route. Routes that end with an EventBus publish do not return, so
        // they fall through to the null at the end of the method.
        when (urlPayload[0]) {
            "class-joined" -> {
                try {
                    // Only the in-app path opens the class; segment 1 is the classroom id and is
                    // also kept in DeepLinkStudentVariables. A logged-out user gets sign-up.
                    if (urlPayload.size > 1 && isSplashActivityLoaded != null) {
                        // The classroom id is stored before the login check, so it is kept in
                        // DeepLinkStudentVariables even when the user is sent to sign-up.
                        AppConstants.DeepLinkStudentVariables.classroomID = urlPayload[1]
                        if (!appRepository.getLoginStatus()) return showSignup(ctx)
                        // Both isDeepLinking and isNotification are true here even though this is
                        // the in-app path. HomeActivity receives the classroom id from segment 1
                        // and the "class-joined" context.
                        val bundle = bundleOf(
                            "isDeepLinking" to true,
                            "isNotification" to true,
                            "classroom_id" to urlPayload[1],
                            "context" to "class-joined"
                        )
                        return ActivityLauncher.handleActivityLaunchScreen(
                            "homeActivity",
                            ctx,
                            bundle
                        )
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "create-homework" -> {
                SessionManager.isFlowHandledByDeeplink = true
                try {
                    // Segment 1 is the classroom id, so a link that is only "create-homework" is
                    // rejected. Only a logged-in user of type 1 gets the homework flow.
                    if (urlPayload.size > 1) {
                        if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                            // A notification needs an intent at build time, so it opens the
                            // homework splash screen with the classroom id. The in-app path
                            // instead publishes "create_homework" for a screen that is already
                            // running, and the method then returns null from its end.
                            if (isNotification) {
                                return openHomeworkSplashActivity(
                                    ctx,
                                    "create-homework",
                                    urlPayload[1],
                                    true
                                )
                            } else {
                                EventBus.publish(
                                    "create_homework",
                                    ConsumableEvent(value = urlPayload[1]),
                                )
                            }
                        } else if (!appRepository.getLoginStatus()) {
                            // A logged-out user has the pending flag, the route name and the
                            // classroom id stored in DeepLinkHomeworkVariables before sign-up
                            // opens. A logged-in user of any type other than 1 goes to the else
                            // branch and the fallback.
                            AppConstants.DeepLinkHomeworkVariables.pendingLink = true
                            AppConstants.DeepLinkHomeworkVariables.context = "create-homework"
                            AppConstants.DeepLinkHomeworkVariables.classroomId = urlPayload[1]
                            return showSignup(ctx)
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "manage-homework" -> {
                // Same checks and segment layout as create-homework; only the splash context, the
                // event name "manage_homework" and the parked route name differ.
                SessionManager.isFlowHandledByDeeplink = true
                try {
                    if (urlPayload.size > 1) {
                        if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                            if (isNotification) {
                                return openHomeworkSplashActivity(
                                    ctx,
                                    "manage-homework",
                                    urlPayload[1],
                                    true
                                )
                            } else {
                                EventBus.publish(
                                    "manage_homework",
                                    ConsumableEvent(value = urlPayload[1]),
                                )
                            }
                        } else if (!appRepository.getLoginStatus()) {
                            // create-homework and manage-homework share DeepLinkHomeworkVariables,
                            // so a later link of either kind overwrites the values parked by the
                            // earlier one.
                            AppConstants.DeepLinkHomeworkVariables.pendingLink = true
                            AppConstants.DeepLinkHomeworkVariables.context = "manage-homework"
                            AppConstants.DeepLinkHomeworkVariables.classroomId = urlPayload[1]
                            return showSignup(ctx)
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "referral" -> {
                try {
                    // This route checks neither login nor segment count. It records the REFERRAL
                    // constant as SessionManager.deepLinkType and asks for HomeActivity opened on
                    // the profile tab; only an exception while building the intent reaches the
                    // fallback.
                    SessionManager.isFlowHandledByDeeplink = true
                    SessionManager.deepLinkType = AppConstants.DeepLinkReferralVariables.REFERRAL

                    val bundle = bundleOf(
                        "isDeepLinking" to true,
                        "isTabNavigation" to true,
                        "tabName" to "profile",
                    )
                    return ActivityLauncher.handleActivityLaunchScreen(
                        "homeActivity",
                        ctx,
                        bundle
                    )
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "student", "home" -> {
                // A host-derived "student" segment and a literal "home" segment share this
                // handler. Segment 1 must exist, since it chooses between daily practice, a token
                // link and the classroom path.
                if (urlPayload.size < 2) return unhandledDeepLink(ctx,context)
                if (urlPayload[1] == "daily-practice") {
                    try {
                        val listOfUrl = urlPayload
                        // Segment 2 counts as a teacher id only when the list has exactly three
                        // segments. Example: [student, daily-practice, T1] gives T1, while
                        // [student, daily-practice, a, b] gives an empty teacher id, and the later
                        // code then uses the remaining segments joined as a/b.
                        val teacherId = if (listOfUrl.size == 3) listOfUrl[2] else ""
                        // comingFromHWLinking is raised before the login check, so it stays true
                        // even for users who end in sign-up or the fallback.
                        AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true
                        SessionManager.isFlowHandledByDeeplink = true
                        // Only a logged-in user of type 3 whose stored flowState is
                        // "student_home", reached through the in-app or notification path, with
                        // Flutter enabled, gets the Flutter route. Each other case for a type 3
                        // user ends in the fallback.
                        if (appRepository.getLoginStatus() && appRepository.getUserType() == 3) {
                            if (state?.user?.flowState == "student_home") {
                                AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true
                                if (isSplashActivityLoaded != null || isNotification) {
                                    if (appRepository.isFlutterEnabled()) {
                                        val studentList = arrayListOf<Student?>()
                                        // Students come from the value getStudentsFromRoom holds
                                        // at this moment; a null value leaves the list empty, and
                                        // openFlutterDeeplink drops any null entries.
                                        val dbStudents = userRepository.getStudentsFromRoom().value
                                        if (dbStudents != null) {
                                            studentList.addAll(dbStudents)
                                        }
                                        if (teacherId != "") {
                                            return openFlutterDeeplink(
                                                ctx,
                                                "/interactive_gameplay/daily-practice/${teacherId}",
                                                studentList
                                            )
                                        } else {
                                            // With no single teacher id, every segment after the
                                            // second is joined back into the route. For a
                                            // two-segment link such as [student, daily-practice]
                                            // nothing is left to join, so the route ends in a bare
                                            // slash: /interactive_gameplay/daily-practice/.
                                            val url = urlPayload.drop(2)
                                            return openFlutterDeeplink(
                                                ctx,
                                                "/interactive_gameplay/daily-practice/${
                                                    url.joinToString(
                                                        "/"
                                                    )
                                                }",
                                                studentList
                                            )
                                        }
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } else {
                                return unhandledDeepLink(ctx,context)
                            }
                        } else {
                            // Users who are logged out, or logged in with a type other than 3, get
                            // the link tracked and the daily-practice values parked, then the
                            // fallback. The fallback gives logged-out users sign-up and other
                            // logged-in users HomeActivity.
                            trackTeacherRecommendedCourseLinkOpened(teacherId)
                            // idDailyPractice together with teacherId is what getFlutterRoute
                            // consumes; it clears both once it has built the daily-practice route.
                            AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice = true
                            if (teacherId != "") {
                                AppConstants.DeepLinkDailyPracticeVariables.teacherId =
                                    teacherId
                            } else {
                                // Without a single teacher id, the joined remaining path is stored
                                // as teacherId and nonTeacherDp is raised. Example: [student,
                                // daily-practice, x, y] stores x/y. [student, daily-practice]
                                // stores an empty string, which getFlutterRoute does not turn into
                                // a daily-practice route.
                                val url = urlPayload.drop(2)
                                AppConstants.DeepLinkDailyPracticeVariables.teacherId =
                                    url.joinToString("/")
                                AppConstants.DeepLinkDailyPracticeVariables.nonTeacherDp = true
                            }
                            return unhandledDeepLink(ctx,context)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return unhandledDeepLink(ctx,context)
                    }
                } else {
                    try {
                        // A token link such as [student, login?token=abc] is split on "=", and the
                        // text after the first "=" up to any second "=" becomes the token, here
                        // abc. A segment ending in "?token=" gives an empty token. The user type
                        // is set to 3 before otpless_token is published, and the method then
                        // returns null.
                        if (urlPayload[1].contains("?token=")) {
                            SessionManager.isFlowHandledByDeeplink = true
                            val tokens = urlPayload[1].split("=")
                            val token = tokens[1]
                            appRepository.setUserType(3)
                            EventBus.publish(
                                "otpless_token",
                                ConsumableEvent(value = token),
                            )
                        } else {
                            // Segment 2 is the classroom id. Example: [student, abc, C1] gives C1,
                            // while a two-segment link such as [student, abc] leaves it empty.
                            val classroomId = if (urlPayload.size > 2) urlPayload[2] else ""
                            AppConstants.DeepLinkStudentVariables.classroomID = classroomId
                            AppConstants.DeepLinkStudentVariables.comingFromHWLinking = true
                            SessionManager.isFlowHandledByDeeplink = true
                            // A logged-in type 3 user in the "student_home" flow state goes to the
                            // classroom. A type 3 user in any other flow state is routed to
                            // HomeActivity, and every other user gets the fallback.
                            if (appRepository.getLoginStatus() && appRepository.getUserType() == 3) {
                                if (state?.user?.flowState == "student_home") {
                                    // The profile address combines the stored user's id with the
                                    // classroom id, and the test flavor swaps in the test host.
                                    // The flowState comparison above only succeeds when user is
                                    // non-null, so the !! follows from it.
                                    var redirectUrl =
                                        "https://student.learnsite.example/profiles2/${state.user!!.id}/${classroomId}"
                                    if (BuildConfig.FLAVOR == "test") {
                                        redirectUrl =
                                            "https://test-student.learnsite.example/profiles2/${state.user!!.id}/${classroomId}"
                                    }
                                    AppConstants.DeepLinkStudentVariables.classroomID =
                                        classroomId
                                    AppConstants.DeepLinkStudentVariables.comingFromHWLinking =
                                        true
                                    // Only the in-app or notification paths continue; a call
                                    // carrying neither marker gets the fallback.
                                    if (isSplashActivityLoaded != null || isNotification) {
                                        if (appRepository.isFlutterEnabled()) {
                                            // Without Flutter, the branch below opens the profile
                                            // address in the web view instead.
                                            val studentList = arrayListOf<Student?>()
                                            val dbStudents =
                                                userRepository.getStudentsFromRoom().value
                                            if (dbStudents != null) {
                                                studentList.addAll(dbStudents)
                                            }

                                            // A notification needs an intent at build time, so it
                                            // opens the splash screen with context
                                            // "deeplinkNotification" and lowers
                                            // comingFromHWLinking, which was raised above. The
                                            // in-app path publishes classroom_deeplink and the
                                            // method returns null.
                                            if (isNotification) {
                                                AppConstants.DeepLinkStudentVariables.comingFromHWLinking =
                                                    false
                                                SessionManager.isFlowHandledByDeeplink = true
                                                return openHomeworkSplashActivity(
                                                    ctx,
                                                    context = "deeplinkNotification",
                                                    classroomId,
                                                    true
                                                )
                                            } else {
                                                EventBus.publish(
                                                    "classroom_deeplink",
                                                    ConsumableEvent(value = classroomId),
                                                )
                                            }
                                        } else {
                                            // The classroom opens in the web view at the profile
                                            // address built above, using the production or test
                                            // host.
                                            return openWebView(
                                                redirectUrl,
                                                ctx
                                            )
                                        }
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    // For type 3 users not yet in "student_home", the stored state
                                    // is written back under "user_state" exactly as it was read at
                                    // the start of this call. When nothing was stored, this
                                    // persists the InitState default.
                                    AppConstants.DeepLinkStudentVariables.comingFromHWLinking =
                                        true
                                    Paper.book().write("user_state", state)
                                    // Only the in-app path opens HomeActivity with the classroom
                                    // id and the "manage-homework" context; a notification gets
                                    // the fallback here.
                                    if (isSplashActivityLoaded != null) {
                                        val bundle = bundleOf(
                                            "isDeepLinking" to true,
                                            "classroom_id" to classroomId,
                                            "context" to "manage-homework"
                                        )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "homeActivity",
                                            ctx,
                                            bundle
                                        )
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                }
                            } else {
                                return unhandledDeepLink(ctx,context)
                            }
                        }
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                        return unhandledDeepLink(ctx,context)
                    }
                }
            }

            "register" -> {
                try {
                    // This route resolves to the fallback in every case.
                    return unhandledDeepLink(ctx,context)
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "explore" -> {
                SessionManager.isFlowHandledByDeeplink = true
                if (urlPayload.size > 1) {
                    try {
                        if (urlPayload.size > 1) {
                            // IQDeeplinkManager.isDeeplink is raised before the login check, so it
                            // stays set even when the link ends in sign-up or the fallback.
                            IQDeeplinkManager.isDeeplink = true
                            if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                // Segment 1 is passed as tabId with the "explore" context for a
                                // logged-in type 1 user. A logged-out user has it parked in
                                // DeepLinkExploreVariables before sign-up opens.
                                val bundle = bundleOf(
                                    "isDeepLinking" to true,
                                    "tabId" to urlPayload[1],
                                    "context" to "explore",
                                )
                                return ActivityLauncher.handleActivityLaunchScreen(
                                    "homeActivity",
                                    ctx,
                                    bundle
                                )
                            } else if (!appRepository.getLoginStatus()) {
                                AppConstants.DeepLinkExploreVariables.pendingLink = true
                                AppConstants.DeepLinkExploreVariables.tabId = urlPayload[1]
                                return showSignup(ctx)
                            } else {
                                return unhandledDeepLink(ctx,context)
                            }
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } catch (e: Exception) {
                        return unhandledDeepLink(ctx,context)
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "question-bank" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Four or more segments select the full form with class and subject; two or three
                // select the short form that opens the listing. Example: [question-bank, the
                // CREATE value, 6, maths] opens questionBankScreen for class 6 and maths, and
                // [question-bank, the CREATE value] opens quizListingScreen. In both forms segment
                // 1 must equal DeeplinkQuestionBankVariables.CREATE.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeeplinkQuestionBankVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    // deepLinkType records the route and the sub-route together,
                                    // as question-bank/ followed by the CREATE value, before the
                                    // user check.
                                    SessionManager.deepLinkType =
                                        "question-bank/${AppConstants.DeeplinkQuestionBankVariables.CREATE}"
                                    SessionManager.isFlowHandledByDeeplink = true
                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {

                                        // Segment 2 becomes the class and segment 3 the subject.
                                        // The bundle asks for manual homework with the manage CTA,
                                        // all books and the homework flow.
                                        val bundle =
                                            BundleProvider.getBundleForQuestionBankActivity(
                                                subjectName = urlPayload[3],
                                                className = urlPayload[2],
                                                ordinalTag = "",
                                                homeworkType = "manual",
                                                creationFlow = "deeplink",
                                                homeworkCta = "manage",
                                                flowType = "homework",
                                                fromNewFlow = true,
                                                academicYear = "",
                                                classRoomId = "",
                                                bookState = "all_books"
                                            )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "questionBankScreen",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        // A logged-out user has the pending flag, subject and
                                        // class stored in DeeplinkQuestionBankVariables before
                                        // sign-up opens.
                                        AppConstants.DeeplinkQuestionBankVariables.pendingLink =
                                            true
                                        AppConstants.DeeplinkQuestionBankVariables.subjectName =
                                            urlPayload[3]
                                        AppConstants.DeeplinkQuestionBankVariables.className =
                                            urlPayload[2]
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeeplinkQuestionBankVariables.CREATE -> {
                            try {
                                SessionManager.deepLinkType =
                                    "question-bank/${AppConstants.DeeplinkQuestionBankVariables.CREATE}"
                                SessionManager.isFlowHandledByDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    // The short form passes no class or subject; only the flow
                                    // markers reach the listing screen.
                                    val bundle = bundleOf(
                                        "flow" to "deeplink",
                                        "flowType" to "homework",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    // Only the pending flag is parked, since the short form has no
                                    // class or subject to keep.
                                    AppConstants.DeeplinkQuestionBankVariables.pendingLink =
                                        true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {
                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "quiz" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Same two forms and segment positions as question-bank, but logged-in users of
                // type 1 or type 2 are accepted.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkQuizVariables.CREATE -> {
                            try {
                                SessionManager.isFlowHandledByDeeplink = true

                                // Segment 2 is the class and segment 3 the subject. The bundle is
                                // built before the user check but is used only for accepted users.
                                val bundle = BundleProvider.getBundleForQuestionBankActivity(
                                    subjectName = urlPayload[3],
                                    className = urlPayload[2],
                                    creationFlow = "deeplink",
                                    flowType = "quiz",
                                    fromNewFlow = true,
                                    academicYear = "",
                                    classRoomId = ""
                                )
                                if (appRepository.getLoginStatus() && (appRepository.getUserType() == 1 || appRepository.getUserType() == 2)) {
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "questionBankScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkQuizVariables.pendingLink = true
                                    AppConstants.DeepLinkQuizVariables.subjectName = urlPayload[3]
                                    AppConstants.DeepLinkQuizVariables.className = urlPayload[2]
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkQuizVariables.CREATE -> {
                            try {
                                SessionManager.isFlowHandledByDeeplink = true

                                // fromCard carries UsageHomeFragment.TYPE_QUIZ next to the
                                // deeplink flow markers, since the short form has no class or
                                // subject.
                                val bundle = bundleOf(
                                    "fromCard" to UsageHomeFragment.TYPE_QUIZ,
                                    "flow" to "deeplink",
                                    "flowType" to "quiz",
                                    "isDeepLinking" to true,
                                )
                                if (appRepository.getLoginStatus() && (appRepository.getUserType() == 1 || appRepository.getUserType() == 2)) {
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkQuizVariables.pendingLink = true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "worksheet-homework" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Full form: segment 2 is the class and 3 the subject, then 4 the tab, 5 the
                // child, 6 the chapter, 7 the topic and 8 the worksheet id. Missing trailing
                // segments become empty strings. The short form of two or three segments opens the
                // worksheet_homework listing.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkWorksheetHomeworkVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    // IQDeeplinkManager is switched to CREATE before the login
                                    // check, so it stays set even when sign-up opens.
                                    IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                    IQDeeplinkManager.isDeeplink = true
                                    val worksheetId = urlPayload.getOrNull(8) ?: ""
                                    val topicId = urlPayload.getOrNull(7) ?: ""
                                    val accordionLvl1 = urlPayload.getOrNull(6) ?: ""
                                    var childId = urlPayload.getOrNull(5) ?: ""
                                    val tabId = urlPayload.getOrNull(4) ?: ""
                                    var childType = "book"
                                    // A non-numeric child id is the child type; the chapter id is used as child id then
                                    if (childId.toDoubleOrNull() == null) {
                                        // Example: segments 5 and 6 of xyz and 31 give childType
                                        // xyz and childId 31, while 42 and 31 keep childType book
                                        // and childId 42. Any text Kotlin parses as a Double, such
                                        // as 1.5, counts as numeric; an empty segment does not, so
                                        // it yields an empty childType with the chapter id as
                                        // childId.
                                        childType = childId
                                        childId = accordionLvl1
                                    }

                                    // In this route deepLinkType is set only for an accepted user,
                                    // after the segments are parsed.
                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                        SessionManager.deepLinkType =
                                            "worksheet-homework/${AppConstants.DeepLinkWorksheetHomeworkVariables.CREATE}"
                                        // The class and subject are read directly from segments 2
                                        // and 3, which the four-segment check guarantees;
                                        // is_worksheet is the string "true", not a Boolean.
                                        val bundle = bundleOf(
                                            "worksheet_id" to worksheetId,
                                            "topic_id" to topicId,
                                            "accordion_lvl_1" to accordionLvl1,
                                            "childId" to childId,
                                            "tabId" to tabId,
                                            "className" to urlPayload[2],
                                            "subject" to urlPayload[3],
                                            "is_worksheet" to "true",
                                            "flow" to "deeplink",
                                            "flowType" to "worksheet_homework",
                                            "childType" to childType
                                        )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "GradeSubjectActivity",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        // Every parsed id, the resolved childType and the class
                                        // and subject are stored in
                                        // DeepLinkWorksheetHomeworkVariables before sign-up opens.
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.pendingLink =
                                            true
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.worksheetId =
                                            worksheetId
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.topicId =
                                            topicId
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.chapterId =
                                            accordionLvl1
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.childId =
                                            childId
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.tabId =
                                            tabId
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.childType =
                                            childType
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.subjectName =
                                            urlPayload[3]
                                        AppConstants.DeepLinkWorksheetHomeworkVariables.className =
                                            urlPayload[2]
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkWorksheetHomeworkVariables.CREATE -> {
                            try {
                                IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                IQDeeplinkManager.isDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    val bundle = bundleOf(
                                        "flowType" to "worksheet_homework",
                                        "flow" to "deeplink",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkWorksheetHomeworkVariables.pendingLink =
                                        true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "worksheet" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Same layout as question-bank: four or more segments give class and subject for
                // questionBankScreen, and two or three open the worksheet listing.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkWorksheetVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    SessionManager.deepLinkType =
                                        "worksheet/${AppConstants.DeepLinkWorksheetVariables.CREATE}"
                                    SessionManager.isFlowHandledByDeeplink = true
                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                        // The outer check guarantees at least four segments, so
                                        // these getOrNull calls always find a value.
                                        val bundle =
                                            BundleProvider.getBundleForQuestionBankActivity(
                                                subjectName = urlPayload.getOrNull(3) ?: "",
                                                className = urlPayload.getOrNull(2) ?: "",
                                                creationFlow = "deeplink",
                                                flowType = "worksheet",
                                                fromNewFlow = true,
                                                academicYear = "",
                                                classRoomId = ""
                                            )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "questionBankScreen",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        AppConstants.DeepLinkWorksheetVariables.pendingLink =
                                            true
                                        AppConstants.DeepLinkWorksheetVariables.subjectName =
                                            urlPayload[3]
                                        AppConstants.DeepLinkWorksheetVariables.className =
                                            urlPayload[2]
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkWorksheetVariables.CREATE -> {
                            try {
                                SessionManager.deepLinkType =
                                    "worksheet/${AppConstants.DeepLinkWorksheetVariables.CREATE}"
                                SessionManager.isFlowHandledByDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    val bundle = bundleOf(
                                        "flowType" to "worksheet",
                                        "flow" to "deeplink",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkWorksheetVariables.pendingLink = true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "document" -> {
                SessionManager.isFlowHandledByDeeplink = true
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkDocumentVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                    IQDeeplinkManager.isDeeplink = true
                                    // Same segment layout as worksheet-homework, with segment 8 as
                                    // the document id; the bundle sends is_worksheet as "false"
                                    // and flowType explore_document.
                                    val documentId = urlPayload.getOrNull(8) ?: ""
                                    val topicId = urlPayload.getOrNull(7) ?: ""
                                    val accordionLvl1 = urlPayload.getOrNull(6) ?: ""
                                    var childId = urlPayload.getOrNull(5) ?: ""
                                    var childType = "book"
                                    // A non-numeric child id is the child type; the chapter id is used as child id then
                                    if (childId.toDoubleOrNull() == null) {
                                        childType = childId
                                        childId = accordionLvl1
                                    }
                                    val tabId = urlPayload.getOrNull(4) ?: ""
                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                        SessionManager.deepLinkType =
                                            "document/${AppConstants.DeepLinkDocumentVariables.CREATE}"
                                        val bundle = bundleOf(
                                            "document_id" to documentId,
                                            "topic_id" to topicId,
                                            "accordion_lvl_1" to accordionLvl1,
                                            "childId" to childId,
                                            "tabId" to tabId,
                                            "className" to urlPayload[2],
                                            "subject" to urlPayload[3],
                                            "is_worksheet" to "false",
                                            "flow" to "deeplink",
                                            "flowType" to "explore_document",
                                            "childType" to childType
                                        )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "GradeSubjectActivity",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        // A logged-out user has every parsed id, the resolved
                                        // childType and the class and subject stored in
                                        // DeepLinkDocumentVariables.
                                        AppConstants.DeepLinkDocumentVariables.pendingLink =
                                            true
                                        AppConstants.DeepLinkDocumentVariables.documentId =
                                            documentId
                                        AppConstants.DeepLinkDocumentVariables.topicId = topicId
                                        AppConstants.DeepLinkDocumentVariables.chapterId =
                                            accordionLvl1
                                        AppConstants.DeepLinkDocumentVariables.childId =
                                            childId
                                        AppConstants.DeepLinkDocumentVariables.tabId = tabId
                                        AppConstants.DeepLinkDocumentVariables.childType =
                                            childType
                                        AppConstants.DeepLinkDocumentVariables.subjectName =
                                            urlPayload[3]
                                        AppConstants.DeepLinkDocumentVariables.className =
                                            urlPayload[2]
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        // In this short form the segment is matched against the worksheet-homework
                        // CREATE value, the pending flag is parked in
                        // DeepLinkWorksheetHomeworkVariables, and the listing opens with flowType
                        // worksheet_homework.
                        AppConstants.DeepLinkWorksheetHomeworkVariables.CREATE -> {
                            try {
                                IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                IQDeeplinkManager.isDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    val bundle = bundleOf(
                                        "flowType" to "worksheet_homework",
                                        "flow" to "deeplink",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkWorksheetHomeworkVariables.pendingLink =
                                        true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "interactive-question-bank" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // The full form needs four segments but reads the ordinal tag, class and subject
                // from segments 4, 5 and 6, so a four-segment link passes empty strings for all
                // three. Example: [interactive-question-bank, the CREATE value, a, b, o1, 6,
                // maths] gives ordinalTag o1, class 6 and subject maths; segments 2 and 3 are not
                // read.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkInteractiveVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                    IQDeeplinkManager.isDeeplink = true
                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                        val bundle =
                                            BundleProvider.getBundleForInteractiveQuestionBankActivity(
                                                subjectName = urlPayload.getOrNull(6) ?: "",
                                                className = urlPayload.getOrNull(5) ?: "",
                                                ordinalTag = urlPayload.getOrNull(4) ?: "",
                                                creationFlow = "deeplink",
                                                flowType = "interactive_quiz",
                                                academicYear = "",
                                                fromNewFlow = true,
                                                classRoomId = "",
                                            )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "interactiveQuestionBackActivity",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        // A logged-out user has the same segment 6 and 5 values,
                                        // or empty strings, stored as subject and class.
                                        AppConstants.DeepLinkInteractiveVariables.pendingLink =
                                            true
                                        AppConstants.DeepLinkInteractiveVariables.subjectName =
                                            urlPayload.getOrNull(6) ?: ""
                                        AppConstants.DeepLinkInteractiveVariables.className =
                                            urlPayload.getOrNull(5) ?: ""
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkInteractiveVariables.CREATE -> {
                            try {
                                IQDeeplinkManager.type = IQDeeplinkTypes.CREATE
                                IQDeeplinkManager.isDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    val bundle = bundleOf(
                                        "flowType" to "interactive_quiz",
                                        "flow" to "deeplink",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkInteractiveVariables.pendingLink =
                                        true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {

                    return unhandledDeepLink(ctx,context)
                }
            }

            "rapid-quiz" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Full form as in question-bank, with flowType interactive_rapid_quiz sent to
                // questionBankScreen; the short form opens the listing with the same flowType.
                if (urlPayload.size > 3) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkInteractiveRapidQuizVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    SessionManager.deepLinkType =
                                        "rapid-quiz/${AppConstants.DeepLinkInteractiveRapidQuizVariables.CREATE}"
                                    SessionManager.isFlowHandledByDeeplink = true

                                    if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {

                                        val bundle =
                                            BundleProvider.getBundleForQuestionBankActivity(
                                                subjectName = urlPayload[3],
                                                className = urlPayload[2],
                                                creationFlow = "deeplink",
                                                flowType = "interactive_rapid_quiz",
                                                fromNewFlow = true,
                                                academicYear = "",
                                                classRoomId = ""
                                            )
                                        return ActivityLauncher.handleActivityLaunchScreen(
                                            "questionBankScreen",
                                            ctx,
                                            bundle
                                        )
                                    } else if (!appRepository.getLoginStatus()) {
                                        // A logged-out user has the pending flag, subject and
                                        // class stored in DeepLinkInteractiveRapidQuizVariables
                                        // before sign-up opens.
                                        AppConstants.DeepLinkInteractiveRapidQuizVariables.pendingLink =
                                            true
                                        AppConstants.DeepLinkInteractiveRapidQuizVariables.subjectName =
                                            urlPayload[3]
                                        AppConstants.DeepLinkInteractiveRapidQuizVariables.className =
                                            urlPayload[2]
                                        return showSignup(ctx)
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else if (urlPayload.size > 1) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkInteractiveRapidQuizVariables.CREATE -> {
                            try {
                                SessionManager.deepLinkType =
                                    "rapid-quiz/${AppConstants.DeepLinkQuizVariables.CREATE}"
                                SessionManager.isFlowHandledByDeeplink = true
                                if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                    val bundle = bundleOf(
                                        "flowType" to "interactive_rapid_quiz",
                                        "flow" to "deeplink",
                                        "isDeepLinking" to true,
                                    )
                                    return ActivityLauncher.handleActivityLaunchScreen(
                                        "quizListingScreen",
                                        ctx,
                                        bundle
                                    )
                                } else if (!appRepository.getLoginStatus()) {
                                    AppConstants.DeepLinkInteractiveRapidQuizVariables.pendingLink =
                                        true
                                    return showSignup(ctx)
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {
                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {

                    return unhandledDeepLink(ctx,context)
                }
            }

            "book" -> {
                // Segments 1 to 3 are class, subject and book id, so at least four segments are
                // needed. Example: [book, 6, science, B9] gives header 6-science and book_id B9
                // with book_state single_book.
                if (urlPayload.size > 3) {
                    try {
                        SessionManager.isFlowHandledByDeeplink = true

                        // flow is "search" only when the caller's context is "search", and an
                        // empty context is sent as "book".
                        val bundle = bundleOf(
                            "flowType" to "homework",
                            "type" to "homework",
                            "homeworkType" to "manual",
                            "isAutoGenerateHomeworkFlow" to false,
                            "isSubjectiveQuestionsAllowed" to true,
                            "board" to "CBSE",
                            "flow" to if (context == "search") "search" else "deeplink",
                            "className" to urlPayload[1],
                            "subject" to urlPayload[2],
                            "header" to urlPayload[1] + '-' + urlPayload[2],
                            "homeworkCta" to "manage",
                            "ordinalTag" to "",
                            "fromNewFlow" to true,
                            "book_id" to urlPayload[3],
                            "book_state" to "single_book",
                            "isDeepLinking" to true,
                            "context" to context.ifEmpty { "book" }
                        )
                        // Logged-in users of type 1 or 2 open the question bank for the single
                        // book. A logged-out user has the class, subject and book id stored in
                        // DeepLinkBookVariables before sign-up opens.
                        if (appRepository.getLoginStatus() && (appRepository.getUserType() == 1 || appRepository.getUserType() == 2)) {
                            return ActivityLauncher.handleActivityLaunchScreen(
                                "questionBankScreen",
                                ctx,
                                bundle
                            )
                        } else if (!appRepository.getLoginStatus()) {
                            AppConstants.DeepLinkBookVariables.className = urlPayload[1]
                            AppConstants.DeepLinkBookVariables.subjectName = urlPayload[2]
                            AppConstants.DeepLinkBookVariables.bookId = urlPayload[3]
                            return showSignup(ctx)
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } catch (e: Exception) {
                        return unhandledDeepLink(ctx,context)
                    }
                } else {

                    return unhandledDeepLink(ctx,context)
                }
            }

            "homework_details" -> {
                try {
                    // Exactly five segments and an initialized stored state are required. Example:
                    // [homework_details, quiz, C1, H1, N] opens homework H1 of type quiz in
                    // classroom C1 with notification context N.
                    if (urlPayload.size == 5 && state?.isInitialized == true) {
                        SessionManager.isFlowHandledByDeeplink = true
                        val homeworkType = urlPayload[1]
                        val classroomId = urlPayload[2]
                        val homeworkId = urlPayload[3]
                        val notificationContext = urlPayload[4]
                        return classDetailsActivity(
                            ctx,
                            classroomId = classroomId,
                            context = notificationContext,
                            homeworkId = homeworkId,
                            homeworkType = homeworkType,
                        )
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "all-india-revision-series" -> {
                try {
                    // This route checks that the stored state is initialized but does no login or
                    // user-type check before asking for HomeActivity with the test-series-landing
                    // context.
                    if (state != null && urlPayload.size >= 1 && state.isInitialized == true) {
                        SessionManager.isFlowHandledByDeeplink = true
                        val bundle = bundleOf(
                            "isDeepLinking" to true,
                            "context" to "test-series-landing"
                        )
                        return ActivityLauncher.handleActivityLaunchScreen(
                            "homeActivity",
                            ctx,
                            bundle
                        )
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "class-setup" -> {
                try {
                    SessionManager.isFlowHandledByDeeplink = true
                    // No segment, login or state check is made; every class-setup link asks for
                    // the add-classroom screen with a bundle built from the
                    // launchNewScreenAfterCompletion and homeActivity values.
                    val firstBundle = BundleProvider.getBundleForAddNewClassroomScreen(
                        "launchNewScreenAfterCompletion",
                        "homeActivity"
                    )
                    return ActivityLauncher.handleActivityLaunchScreen(
                        "addNewClassroomScreen",
                        ctx,
                        firstBundle
                    )
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "collection" -> {
                if (urlPayload.size > 1) {
                    try {
                        if (urlPayload.size > 1) {
                            SessionManager.isFlowHandledByDeeplink = true
                            // Segment 1 is the collection id. A logged-in type 1 user opens
                            // questionBankScreen for it, and a logged-out user has it stored in
                            // DeepLinkCollectionVariables.
                            val collectionId = urlPayload[1]
                            if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {
                                val bundle =
                                    BundleProvider.getBundleForQuestionBankActivity(
                                        homeworkType = "manual",
                                        creationFlow = "deeplink",
                                        flowType = "homework",
                                        fromNewFlow = true,
                                        isDeepLink = true,
                                        collectionId = collectionId,
                                        academicYear = "",
                                        classRoomId = ""
                                    )
                                return ActivityLauncher.handleActivityLaunchScreen(
                                    "questionBankScreen",
                                    ctx,
                                    bundle
                                )
                            } else if (!appRepository.getLoginStatus()) {
                                AppConstants.DeepLinkCollectionVariables.collectionId =
                                    collectionId
                                return showSignup(ctx)
                            } else {
                                return unhandledDeepLink(ctx,context)
                            }
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } catch (e: Exception) {
                        return unhandledDeepLink(ctx,context)
                    }
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "otpless:" -> {
                if (urlPayload.size > 2) {
                    SessionManager.isFlowHandledByDeeplink = true
                    val tokens = urlPayload[2].split("=")
                    val token = tokens.getOrNull(1) ?: return unhandledDeepLink(ctx,context)
                    // After publishing, this branch has no return, so the method returns null and
                    // no screen is started here; no login check is made.
                    EventBus.publish(
                        "otpless_token",
                        ConsumableEvent(value = token),
                    )
                } else {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "homework-completed" -> {
                try {
                    if (urlPayload.size > 5) {
                        // Opens only when segment 1 equals the teacher id of the stored user
                        // state. Segments 2 to 5 are homework id, student id, student homework id
                        // and name.
                        if (urlPayload[1] == state?.user?.teacherId) {
                            val notificationContext = "homework-completed"
                            // Example: [homework-completed, T7, H1, S2, SH3, N] opens the
                            // submission of student S2 for homework H1 when the stored teacher id
                            // is T7; homework_type is sent empty.
                            val urlBundle = bundleOf(
                                "homeworkId" to urlPayload[2],
                                "context" to notificationContext,
                                "studentId" to urlPayload[3],
                                "studentHomeworkId" to urlPayload[4],
                                "name" to urlPayload[5],
                                "homework_type" to "",
                                "isNotification" to true
                            )
                            return ActivityLauncher.handleActivityLaunchScreen(
                                "studentSubmissionActivity",
                                ctx,
                                urlBundle
                            )
                        } else {
                            return unhandledDeepLink(ctx,context)
                        }
                    } else {
                        return unhandledDeepLink(ctx,context)
                    }
                } catch (e: Exception) {
                    return unhandledDeepLink(ctx,context)
                }
            }

            "homework" -> {
                SessionManager.isFlowHandledByDeeplink = true
                // Segment 2 is the source id and segment 3 the homework type; a three-segment link
                // passes this check but is rejected by the four-segment check further in.
                if (urlPayload.size > 2) {
                    when (urlPayload[1]) {
                        AppConstants.DeepLinkHomeworkVariables.CREATE -> {
                            try {
                                if (urlPayload.size > 2) {
                                    SessionManager.isFlowHandledByDeeplink = true

                                    if (urlPayload.size > 3) {

                                        if (appRepository.getLoginStatus() && appRepository.getUserType() == 1) {

                                            // A fresh uniqueId is drawn each time this bundle is
                                            // built, and isNotification is false here even when
                                            // called for a notification.
                                            val bundle = bundleOf(
                                                "isSubjectiveQuestionsAllowed" to true,
                                                "isWorksheet" to "quiz",
                                                "school" to "school",
                                                "homeworkCta" to "create",
                                                "ordinalTag" to "ordinalTag",
                                                "isNotification" to false,
                                                "classCode" to "",
                                                "selectedHwType" to "quiz",
                                                "school" to "school",
                                                "isAutoGenerateHomeworkFlow" to false,
                                                "board" to "CBSE",
                                                "uniqueId" to UUID.randomUUID().toString(),
                                                "sourceId" to urlPayload[2],
                                                "fromNewFlow" to true,
                                                "creationFlow" to "deeplink",
                                                "flowType" to "homework",
                                                "homeworkType" to urlPayload[3]
                                            )
                                            // isDeepLinking is added to the Bundle that bundleOf
                                            // returned, after the other keys.
                                            bundle.putBoolean("isDeepLinking", true)
                                            return ActivityLauncher.handleActivityLaunchScreen("questionBankScreen",
                                                ctx, bundle)
                                        } else if (!appRepository.getLoginStatus()) {
                                            // A logged-out user has the source id and homework
                                            // type stored in DeepLinkHomeworkVariables, the object
                                            // the create-homework and manage-homework routes also
                                            // fill.
                                            AppConstants.DeepLinkHomeworkVariables.sourceId =
                                                urlPayload[2]
                                            AppConstants.DeepLinkHomeworkVariables.sourceType =
                                                urlPayload[3]
                                            return showSignup(ctx)
                                        } else {
                                            return unhandledDeepLink(ctx,context)
                                        }
                                    } else {
                                        return unhandledDeepLink(ctx,context)
                                    }
                                } else {
                                    return unhandledDeepLink(ctx,context)
                                }
                            } catch (e: Exception) {
                                return unhandledDeepLink(ctx,context)
                            }
                        }

                        else -> {

                            return unhandledDeepLink(ctx,context)
                        }
                    }
                } else {

                    return unhandledDeepLink(ctx,context)
                }
            }

            else -> {
                return unhandledDeepLink(ctx,context)
            }
        }
        // Reached only by the branches that publish an EventBus event instead of returning: in-app
        // create-homework and manage-homework, the student token and classroom paths, and otpless.
        return null
    }

    /**
     * Every caller passes isNotification as true: the two homework routes and the student
     * classroom route when resolving a notification.
     */
    private fun openHomeworkSplashActivity(
        ctx:Context,
        context: String,
        classroomId: String,
        isNotification: Boolean = false
    ): Intent? {
        val firstBundle = BundleProvider.getBundleForHomeworkSplashActivity(
            context = context,
            classroomId = classroomId,
            isNotification = isNotification
        )
        // BundleProvider packs the context, classroom id and notification flag, and
        // ActivityLauncher resolves the "splashScreen" name to the intent.
        return ActivityLauncher.handleActivityLaunchScreen("splashScreen", ctx, firstBundle)
    }

    /**
     * Sends phone, tokens, students and route to the Flutter activity as one AppUser JSON string.
     * isAppAlreadyLaunched is the inverse of the flag set by updateTaskRoot.
     */
    private fun openFlutterDeeplink(
        ctx:Context,
        route: String,
        students: ArrayList<Student?>
    ): Intent {
        // Phone number and tokens are read when the intent is built, so a notification's intent
        // carries the values current at build time rather than at tap time.
        val model = AppUser(
            phoneNumber = appRepository.getPhoneNumber(),
            refreshToken = userRepository.getRefreshToken(),
            accessToken = userRepository.getToken(),
            students = ArrayList(students.filterNotNull()),
            route = route,
            isAppAlreadyLaunched = isRootInstance.not(),
            extraData = ExtraData(215)
        )

        // Gson serializes the whole AppUser into one string for the Flutter activity bundle; the
        // !! throws NullPointerException if ActivityLauncher returns no intent for
        // studentFlutterActivity.
        val jsonData = Gson().toJson(model)
        return ActivityLauncher.getIntent(
            "studentFlutterActivity",
            ctx,
            BundleProvider.getBundleForStudentFlutterActivity(jsonData)
        )!!
    }

    /**
     * Builds the same AppUser as openFlutterDeeplink, plus optional classroom data, but sends it
     * to the Flutter engine's method channel as saveAuthDataAndNavigate instead of returning an
     * intent. The application parameter shadows the injected field and is cast to
     * HomeworkApplication, which throws ClassCastException for any other Application.
     */
    private fun saveAuthAndRoute(
        route: String,
        students: ArrayList<Student?>,
        application: Application,
        classroomData: DeeplinkClassroomData? = null
    ) {
        val model = AppUser(
            phoneNumber = appRepository.getPhoneNumber(),
            refreshToken = userRepository.getRefreshToken(),
            accessToken = userRepository.getToken(),
            students = ArrayList(students.filterNotNull()),
            route = route,
            isAppAlreadyLaunched = isRootInstance.not(),
            classroomDeeplinkData = classroomData,
            extraData = ExtraData(215)
        )
        val jsonString = Gson().toJson(model)
        (application as HomeworkApplication).flutterEngine.invokeMethodChannel(
            "saveAuthDataAndNavigate",
            jsonString
        )
    }


    /**
     * Wraps the homework_details segments into the homeworkDetailsActivity bundle; the
     * notification context travels under contextNotification, not context, and both isNotification
     * and isDeepLinking are true.
     */
    private fun classDetailsActivity(
        ctx:Context,
        classroomId: String,
        context: String,
        homeworkId: String,
        homeworkType: String,
    ): Intent? {
        val bundle = bundleOf(
            "homeworkId" to homeworkId,
            "contextNotification" to context,
            "classroom_id" to classroomId,
            "isNotification" to true,
            "isDeepLinking" to true,
            "homework_type" to homeworkType
        )
        return ActivityLauncher.handleActivityLaunchScreen("homeworkDetailsActivity", ctx, bundle)
    }

    /**
     * This is the fallback for every rejected or failed link. Logged-out users always get sign-up.
     * A logged-in user of type 3 with Flutter enabled gets daily practice with no teacher id. For
     * type 3 without Flutter, the web view at "/root" is returned as a new cleared task. For the
     * remaining logged-in cases, the fallback opens HomeActivity with the given context.
     */
    private fun unhandledDeepLink(ctx:Context,context: String) : Intent? {
        if (appRepository.getLoginStatus()) {
            // User type is consulted only for logged-in users; type 3 never reaches the
            // HomeActivity intent below.
            if (appRepository.getUserType()==3) {
                if(appRepository.isFlutterEnabled()) {
                    val studentList = arrayListOf<Student?>()
                    // The students list is whatever the repository value holds now; a null value
                    // leaves it empty.
                    val dbStudents = userRepository.getStudentsFromRoom().value
                    if(dbStudents!= null) {
                        studentList.addAll(dbStudents)
                    }
                    return openFlutterDeeplink(ctx,"/interactive_gameplay/daily-practice/", studentList)
                } else {
                    val intent = Intent(ctx, WebViewActivity::class.java)
                    intent.putExtra("url", "/root")
                    // NEW_TASK with CLEAR_TASK starts the web view as the only activity of a
                    // cleared task, and NEW_TASK also lets a context that is not an activity start
                    // it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    return intent
                }
            }
            // CLEAR_TOP closes the activities above an existing HomeActivity in the task instead
            // of stacking a new one, and the caller's context string travels as the "context"
            // extra with isNotification true.
            return Intent(ctx, HomeActivity::class.java).apply {
                putExtra("isNotification", true)
                putExtra("context", context)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            return showSignup(ctx)
        }
    }

    private fun showSignup(ctx:Context): Intent? {
        // The flag is raised here as well, so every route that ends in sign-up marks the flow as
        // handled by the link, including routes that do not set it themselves.
        SessionManager.isFlowHandledByDeeplink = true
        // Onboarding gets an empty bundle; the link's values survive only in the AppConstants
        // objects that each route fills before calling this.
        return ActivityLauncher.handleActivityLaunchScreen("onBoardingScreen", ctx, Bundle())
    }

    private fun trackTeacherRecommendedCourseLinkOpened(teacherId: String) {
        val params = HashMap<String, String>()
        // The properties always name the onboarding_page landing and ask for teacher parameters;
        // the id itself goes under one of two keys decided below.
        params["course_referrer_id"] = teacherId
        params["landing_on"] = "onboarding_page"
        params["log_event_with_teacher_params"] = "true"
        // A numeric id is treated as the teacher's phone number
        try {
            // Example: 9876543210 parses, so it goes under teacher_phone_number, while T1 throws
            // and goes under teacher_id. An empty id also throws and lands under teacher_id, but
            // the event is then not sent.
            teacherId.toFloat()
            params["teacher_phone_number"] = teacherId
        } catch (e: Exception) {
            params["teacher_id"] = teacherId
        }

        if (teacherId != "") {
            val body = MixPanelEventTeacherReqBody(
                MixPanelEventTeacherReqBody.RequestData(
                    event = "teacher_recommended_course_link_opened",
                    properties = params,
                    plugins = listOf("mixpanel")
                )
            )
            // The request runs on a fresh IO coroutine scope and this method returns without
            // waiting; its result is not read here.
            CoroutineScope(Dispatchers.IO).launch {
                appRepository.fireMixpanelEventsOnTeacherAccount(
                    body

                )
            }
        }
    }



    companion object {

        /**
         * Picks the Flutter start route from values that handleDeeplinkUrl parked, and clears the
         * AppConstants fields it consumes. Daily practice with a non-empty teacherId comes first,
         * then a non-blank classroomId, else /profiles. Example: idDailyPractice true and
         * teacherId T1 give /interactive_gameplay/daily-practice/T1; only classroomId C1 gives
         * /home/C1; a classroomId of spaces gives /profiles.
         */
        fun getFlutterRoute(
            isNonTeacherDp: Boolean = false,
            idDailyPractice: Boolean = false,
            teacherId: String = "",
            classroomId: String = ""
        ): String {
            return when {
                idDailyPractice && teacherId.isNotEmpty() -> {
                    // Clearing both fields means code that reads them afterwards sees no pending
                    // daily-practice link.
                    AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice = false
                    AppConstants.DeepLinkDailyPracticeVariables.teacherId = ""
                    return "/interactive_gameplay/daily-practice/$teacherId"
                }

                isNonTeacherDp && idDailyPractice && teacherId.isNotEmpty() -> {
                    AppConstants.DeepLinkDailyPracticeVariables.idDailyPractice = false
                    AppConstants.DeepLinkDailyPracticeVariables.teacherId = ""
                    return "/interactive_gameplay/daily-practice/$teacherId"
                }

                classroomId.isNotEmpty() && classroomId.isNotBlank() -> {
                    // Only classroomID is cleared on this branch; the daily-practice fields keep
                    // whatever values they hold.
                    AppConstants.DeepLinkStudentVariables.classroomID = ""
                    return "/home/$classroomId"
                }

                else -> {
                    // No pending daily-practice or classroom value was passed, so the profiles
                    // route is returned and no AppConstants field changes.
                    return "/profiles"
                }
            }
        }
    }
}
